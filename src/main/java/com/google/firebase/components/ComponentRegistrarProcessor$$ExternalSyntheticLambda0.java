/*
 * Gathers three unrelated callbacks and a static helper in one stateless class, so each method
 * works only on its arguments. One maps event-store cursor rows to transport contexts, one
 * configures carousel tabs, and one hands back a registrar's components.
 */
package com.google.firebase.components;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.soltezo.app.ui.discover.viewholders.ContainerProductImageCarouselViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared implementation of several unrelated callbacks; the {@link ComponentRegistrarProcessor}
 * part simply returns the components of each registrar.
 */
public final class ComponentRegistrarProcessor$$ExternalSyntheticLambda0 implements SQLiteEventStore.Function, ComponentRegistrarProcessor, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Ends the owner's group, opens a replaceable group under ownerKey, reads the color for resId
     * through composer2, and then ends that group. This keeps group starts and ends paired around
     * the lookup.
     */
    public static long readColorResource(

            ComposerImpl composer,
            boolean ownerRestartable,
            int ownerKey,
            int resId,
            ComposerImpl composer2,
            boolean isRestartGroup) {
        composer.end(ownerRestartable);
        composer.startReplaceableGroup(ownerKey);
        long color = ColorResources_androidKt.colorResource(resId, composer2);
        composer.end(isRestartGroup);
        return color;
    }

    @Override
    public Object apply(Object input) {
        // Turns every remaining row into a TransportContext: column 1 is the backend name, column
        // 2 is mapped to a priority, and column 3 holds the optional extras. An empty cursor gives
        // an empty list.
        android.database.Cursor cursor = (android.database.Cursor) input;
        Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
        List arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            AutoValue_TransportContext.Builder builder = TransportContext.builder();
            builder.setBackendName(cursor.getString(1));
            builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
            String string = cursor.getString(3);
            // A null column leaves extras null; otherwise the text is Base64-decoded with the
            // default flags (0).
            builder.extras = string == null ? null : android.util.Base64.decode(string, 0);
            arrayList.add(builder.build());
        }
        return arrayList;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab) {
        // Leaves the tab unchanged; reading this static field only ensures the view holder class
        // is initialized.
        int i = ContainerProductImageCarouselViewHolder.$r8$clinit;
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        // Returns the registrar's component list exactly as the registrar supplies it.
        return registrar.getComponents();
    }
}
