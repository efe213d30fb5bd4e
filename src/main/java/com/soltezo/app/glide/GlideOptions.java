package com.soltezo.app.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

/**
 * RequestOptions subclass whose overrides cast each superclass result back to GlideOptions. The
 * cast holds only while the superclass returns this instance or a clone of it; anything else would
 * throw ClassCastException.
 */
public final class GlideOptions extends RequestOptions {
    @Override
    @NonNull
    public final BaseRequestOptions apply(@NonNull BaseRequestOptions other) {
        return (GlideOptions) super.apply(other);
    }

    @Override
    @NonNull
    public final BaseRequestOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    /**
     * Object.clone keeps the runtime class, so this cast holds.
     */
    @Override
    public final BaseRequestOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    @NonNull
    public final BaseRequestOptions decode(@NonNull Class clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @Override
    @NonNull
    public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    public final BaseRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @NonNull
    public final BaseRequestOptions error(Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    /**
     * Sets the flag on this instance rather than delegating. No copy is made, so every holder of
     * this reference sees it locked.
     */
    @Override
    @NonNull
    public final BaseRequestOptions lock() {
        isLocked = true;
        return this;
    }

    @Override
    @NonNull
    public final BaseRequestOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    public final BaseRequestOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    public final BaseRequestOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @NonNull
    public final BaseRequestOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    public final BaseRequestOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @NonNull
    public final BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @NonNull
    public final BaseRequestOptions signature(@NonNull ObjectKey signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    @NonNull
    public final BaseRequestOptions skipMemoryCache() {
        return (GlideOptions) super.skipMemoryCache();
    }

    /**
     * Uses the two-argument overload with true, which marks the transformation as required.
     */
    @Override
    @NonNull
    public final BaseRequestOptions transform(@NonNull Transformation transformation) {
        return (GlideOptions) transform(transformation, true);
    }

    @Override
    @NonNull
    public final BaseRequestOptions useAnimationPool() {
        return (GlideOptions) super.useAnimationPool();
    }

    /**
     * This is an overload, not an override. A RequestOptions argument resolves here and gets a
     * GlideOptions result; other BaseRequestOptions go to the override above.
     */
    @NonNull
    public final GlideOptions apply(@NonNull RequestOptions other) {
        return (GlideOptions) super.apply(other);
    }

    @Override
    @NonNull
    public final BaseRequestOptions error() {
        return (GlideOptions) super.error();
    }

    @Override
    @NonNull
    public final BaseRequestOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }
}
