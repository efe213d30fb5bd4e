/*
 * Wraps RequestBuilder so option calls can be chained on a GlideRequest: every override calls the
 * same superclass method and casts what it returns to GlideRequest. The declared return types stay
 * the raw RequestBuilder or BaseRequestOptions, so a caller sees the wider type at compile time
 * even though the object is a GlideRequest. The cast holds only while the superclass returns this
 * builder or a clone of it. A usable instance needs the four-argument constructor; a load call
 * then sets the model, and the option calls shape how it is fetched and shown.
 */
package com.soltezo.app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.Key;

/**
 * {@link com.bumptech.glide.RequestBuilder} whose option methods return a {@link GlideRequest}.
 */
public final class GlideRequest<TranscodeType> extends RequestBuilder {
	@Override
	@NonNull
	public final RequestBuilder addListener(RequestListener listener) {
		// Adds the listener alongside any already set, whereas listener(...) replaces them.
		return (GlideRequest) super.addListener(listener);
	}

	@Override
	@NonNull
	public final RequestBuilder apply(@NonNull BaseRequestOptions requestOptions) {
		return (GlideRequest) super.apply(requestOptions);
	}

	@Override
	@NonNull
	public final BaseRequestOptions centerCrop() {
		return (GlideRequest) super.centerCrop();
	}

	@Override
	public final RequestBuilder clone() {
		// Object.clone keeps the runtime class, so the copied builder casts back to GlideRequest.
		return (GlideRequest) super.clone();
	}

	@Override
	@NonNull
	public final BaseRequestOptions decode(@NonNull Class cls) {
		return (GlideRequest) super.decode(cls);
	}

	@Override
	@NonNull
	public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
		return (GlideRequest) super.diskCacheStrategy(diskCacheStrategy);
	}

	@Override
	@NonNull
	public final BaseRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
		return (GlideRequest) super.downsample(downsampleStrategy);
	}

	@Override
	@NonNull
	public final BaseRequestOptions error(Drawable drawable) {
		return (GlideRequest) super.error(drawable);
	}

	@Override
	@NonNull
	public final BaseRequestOptions fitCenter() {
		return (GlideRequest) super.fitCenter();
	}

	@Override
	@NonNull
	public final RequestBuilder listener(RequestListener listener) {
		// Replaces earlier listeners with this one; use addListener to keep them.
		return (GlideRequest) super.listener(listener);
	}

	@Override
	@NonNull
	public final RequestBuilder load(Object obj) {
		// Records the object as the model for this request through the superclass.
		return (GlideRequest) super.load(obj);
	}

	@Override
	@NonNull
	public final BaseRequestOptions lock() {
		// Locks the builder's options through the superclass and returns the same object as a
		// GlideRequest.
		return (GlideRequest) super.lock();
	}

	@Override
	@NonNull
	public final BaseRequestOptions optionalCenterCrop() {
		return (GlideRequest) super.optionalCenterCrop();
	}

	@Override
	@NonNull
	public final BaseRequestOptions optionalCenterInside() {
		return (GlideRequest) super.optionalCenterInside();
	}

	@Override
	@NonNull
	public final BaseRequestOptions optionalFitCenter() {
		return (GlideRequest) super.optionalFitCenter();
	}

	@Override
	@NonNull
	public final BaseRequestOptions override(int width, int height) {
		// Width and height are target pixel sizes handed straight to the superclass.
		return (GlideRequest) super.override(width, height);
	}

	@Override
	@NonNull
	public final BaseRequestOptions placeholder(Drawable drawable) {
		return (GlideRequest) super.placeholder(drawable);
	}

	@Override
	@NonNull
	public final BaseRequestOptions priority(@NonNull Priority priority) {
		return (GlideRequest) super.priority(priority);
	}

	@Override
	@NonNull
	public final BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
		// Raw Option and Object types, so the value's type is not checked against the option at
		// compile time.
		return (GlideRequest) super.set(option, value);
	}

	@Override
	@NonNull
	public final BaseRequestOptions signature(@NonNull Key objectKey) {
		return (GlideRequest) super.signature(objectKey);
	}

	@Override
	@NonNull
	public final BaseRequestOptions skipMemoryCache(boolean skip) {
		return (GlideRequest) super.skipMemoryCache(skip);
	}

	@Override
	@NonNull
	public final BaseRequestOptions transform(@NonNull Transformation[] transformationArr) {
		// Takes several transformations at once for the superclass to apply to the resource
		// together.
		return (GlideRequest) super.transform(transformationArr);
	}

	@Override
	@NonNull
	public final RequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
		// Sets how the loaded resource appears when it replaces the placeholder.
		return (GlideRequest) super.transition(transitionOptions);
	}

	@Override
	@NonNull
	public final BaseRequestOptions useAnimationPool(boolean flag) {
		return (GlideRequest) super.useAnimationPool(flag);
	}

	@Override
	@NonNull
	public final BaseRequestOptions error(int id) {
		return (GlideRequest) super.error(id);
	}

	@Override
	@NonNull
	public final BaseRequestOptions placeholder(int id) {
		return (GlideRequest) super.placeholder(id);
	}

	@Override
	@NonNull
	public final BaseRequestOptions transform(@NonNull Transformation transformation) {
		// The superclass passes true, marking the transformation as required.
		return (GlideRequest) super.transform(transformation);
	}

	@Override
	@NonNull
	public final RequestBuilder load(Drawable drawable) {
		// Unlike the String and Object overloads, the superclass adds options for a Drawable model.
		return (GlideRequest) super.load(drawable);
	}

	@Override
	@NonNull
	public final RequestBuilder load(String str) {
		// The superclass hands it straight to loadGeneric, like load(Object).
		return (GlideRequest) super.load(str);
	}

	// Not meant to be used: the null arguments make the super constructor fail.
	public GlideRequest() {
		super(null, null, null, null);
	}

	/**
	 * The constructor to use: the class argument is the resource type the request produces, passed
	 * with the Glide instance, manager and context to the superclass.
	 */
	public GlideRequest(Glide glide, RequestManager requestManager, Class cls, Context context) {
		super(glide, requestManager, cls, context);
	}
}
