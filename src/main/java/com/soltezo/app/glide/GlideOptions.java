/*
 * Gives RequestOptions a chaining API that stays typed as GlideOptions: each method calls the same
 * superclass method and casts the result back, so a chain like
 * placeholder(...).override(...).lock() keeps reaching these overrides. The cast succeeds only
 * while the superclass returns an object whose runtime class is GlideOptions, meaning this
 * instance or a clone of it. No state of its own is added, and all option values live in the
 * superclass.
 */
package com.soltezo.app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Key;

/**
 * Final, so no further subclass can narrow the return types again.
 */
public final class GlideOptions extends RequestOptions {
    @Override
    @NonNull
    public final GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
        // Merges the other options into this one through the superclass and returns the merged
        // object under this type.
        return (GlideOptions) super.apply(other);
    }

    @Override
    @NonNull
    public final GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public final GlideOptions clone() {
        // Object.clone keeps the runtime class, so the copy casts back to GlideOptions.
        return (GlideOptions) super.clone();
    }

    @Override
    @NonNull
    public final GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @Override
    @NonNull
    public final GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    public final GlideOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @NonNull
    public final GlideOptions error(Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    /**
     * Locks this instance itself. No copy is made, so every holder of
     * this reference sees it locked.
     */
    @Override
    @NonNull
    public final GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    @Override
    @NonNull
    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    public final GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    public final GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    public final GlideOptions override(int width, int height) {
        // The width and height are target sizes in pixels, passed to the superclass unchanged.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @NonNull
    public final GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    public final GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @NonNull
    public final <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Generic in Y, so the value's type must match the Option's declared type at compile time.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @NonNull
    public final GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    @NonNull
    public final GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    /**
     * The superclass applies the two-argument overload with true, which marks the transformation as required.
     */
    @Override
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @NonNull
    public final GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @NonNull
    public final GlideOptions apply(@NonNull RequestOptions other) {
        return (GlideOptions) super.apply(other);
    }

    @Override
    @NonNull
    public final GlideOptions error(int resourceId) {
        // Resource id form of error(Drawable); the superclass resolves the id, so nothing is
        // loaded here.
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    @NonNull
    public final GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }
}
