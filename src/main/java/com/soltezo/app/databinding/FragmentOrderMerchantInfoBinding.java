/*
 * Holds typed references to one layout's views: two image buttons, an explainer and a title text,
 * a tab strip and a view pager, under a ConstraintLayout root. bind is the only code here that
 * fills them: it looks up each child by id in a fixed order, and only when all six are found does
 * it cast the root and call the constructor. The first lookup that returns null stops the chain
 * and leads to a NullPointerException naming that id.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.soltezo.app.R;

public final class FragmentOrderMerchantInfoBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView explainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentOrderMerchantInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull ImageView closeButton, @NonNull TextView explainer, @NonNull TabLayout tabLayout,
            @NonNull TextView title, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.explainer = explainer;
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentOrderMerchantInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can still read the id. Each
        // step sets id before its lookup, so on failure it holds the missing view's id: if
        // backButton and closeButton are found but explainer is not, the error reports explainer.
        int id;
        missingId: {
            id = R.id.backButton;
            // A view that exists under this id but has another type throws ClassCastException at
            // this cast, not the missing-view error; the same holds for each lookup below.
            ImageView backButton = (ImageView) rootView.findViewById(id);
            if (backButton != null) {
                id = R.id.closeButton;
                ImageView closeButton = (ImageView) rootView.findViewById(id);
                if (closeButton != null) {
                    id = R.id.explainer;
                    TextView explainer = (TextView) rootView.findViewById(id);
                    if (explainer != null) {
                        id = R.id.tabLayout;
                        TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
                        if (tabLayout != null) {
                            id = R.id.title;
                            TextView title = (TextView) rootView.findViewById(id);
                            if (title != null) {
                                id = R.id.viewPager;
                                ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
                                if (viewPager != null) {
                                    // This cast throws ClassCastException if the root passed in is
                                    // not a ConstraintLayout.
                                    return new FragmentOrderMerchantInfoBinding((ConstraintLayout) rootView, backButton, closeButton, explainer, tabLayout, title, viewPager);
                                }
                            }
                        }
                    }
                }
            }
            // Success never reaches this break, because the return above exits first.
            break missingId;
        }
        // Reached only when a lookup returned null. getResourceName gives the full name, in the
        // form com.soltezo.app:id/tabLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
