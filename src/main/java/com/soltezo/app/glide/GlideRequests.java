/*
 * A RequestManager subclass whose builder methods return GlideRequest instead of plain
 * RequestBuilder. The overridden as is where each typed builder is created, and the superclass
 * bitmap and load methods reach it through that override, which makes their casts hold.
 * setRequestOptions keeps the stored options as GlideOptions.
 */
package com.soltezo.app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequests extends RequestManager {
   public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @Override
   @NonNull
   public final RequestBuilder as(@NonNull Class resourceClass) {
      // Passing this manager and its context ties each new request to this manager's lifecycle.
      return new GlideRequest(this.glide, this, resourceClass, this.context);
   }

   @Override
   @NonNull
   public final RequestBuilder asBitmap() {
      // The superclass builds this through the overridden as, so the result is already a
      // GlideRequest.
      return (GlideRequest)super.asBitmap();
   }

   @Override
   @NonNull
   public final RequestBuilder asDrawable() {
      return (GlideRequest)this.as(Drawable.class);
   }

   @Override
   @NonNull
   public final RequestBuilder load(Drawable drawable) {
      return (GlideRequest)super.load(drawable);
   }

   @Override
   public final void setRequestOptions(@NonNull RequestOptions toSet) {
      // Options that are already GlideOptions are kept as they are; any other options are copied
      // onto a new GlideOptions through apply.
      if (toSet instanceof GlideOptions) {
         super.setRequestOptions(toSet);
      } else {
         super.setRequestOptions((new GlideOptions()).apply(toSet));
      }
   }

   @Override
   @NonNull
   public final RequestBuilder load(String string) {
      return (GlideRequest)super.load(string);
   }

   @NonNull
   public final RequestBuilder load(GlideUrl glideUrl) {
      // There is no @Override because the superclass has no GlideUrl overload, so this call
      // resolves to its load(Object).
      return (GlideRequest)super.load(glideUrl);
   }
}
