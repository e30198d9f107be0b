/*
 * Subclasses Glide's RequestBuilder so that each chainable option returns AppRequestBuilder rather
 * than the base type, letting a call chain stay on this class from load to into. Every override
 * only calls the base implementation and casts its result. The cast holds because the base methods
 * hand back this builder or a clone of it, and clone keeps the runtime class. Instances come from
 * AppRequestManager.as, which is why the constructor is package-private.
 */
package com.hc360.nahuomall.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * TranscodeType is the resource class the load finally delivers, such as Bitmap, Drawable or
 * GifDrawable.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable
{
    /**
     * Package-private, so only same-package code such as AppRequestManager.as creates builders,
     * passing the manager that ties the request to its lifecycle.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context)
    {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Appends a listener to those already set, unlike listener(), which replaces them all.
     */
    @Override
    public AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener)
    {
        return (AppRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * Merges the given options into this builder's own; a setting given later in the chain wins
     * over the same setting given earlier.
     */
    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options)
    {
        return (AppRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * Scales to fill the target size and cuts off whatever overflows.
     */
    @Override
    public AppRequestBuilder<TranscodeType> centerCrop()
    {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * Shrinks the image to fit inside the target when it is larger and leaves smaller images at
     * their own size.
     */
    @Override
    public AppRequestBuilder<TranscodeType> centerInside()
    {
        return (AppRequestBuilder<TranscodeType>) super.centerInside();
    }

    /**
     * Crops to a circle inscribed in the target size, leaving the corners transparent.
     */
    @Override
    public AppRequestBuilder<TranscodeType> circleCrop()
    {
        return (AppRequestBuilder<TranscodeType>) super.circleCrop();
    }

    /**
     * Copies the builder with its options, so one configured base can be cloned for many loads
     * without later changes leaking between them.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone()
    {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Forces decoding to the given resource class before transcoding to TranscodeType.
     */
    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass)
    {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    /**
     * Keeps decoded bitmaps out of the hardware config, for images whose pixels must be read or
     * drawn in software.
     */
    @Override
    public AppRequestBuilder<TranscodeType> disallowHardwareConfig()
    {
        return (AppRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    /**
     * Chooses what is written to and read from the disk cache: source data, transformed results,
     * both or neither.
     */
    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy)
    {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    /**
     * Turns off the transition when the image arrives, so it appears at once.
     */
    @Override
    public AppRequestBuilder<TranscodeType> dontAnimate()
    {
        return (AppRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    /**
     * Drops every transformation set so far, including any crop.
     */
    @Override
    public AppRequestBuilder<TranscodeType> dontTransform()
    {
        return (AppRequestBuilder<TranscodeType>) super.dontTransform();
    }

    /**
     * Sets how the source is scaled down while decoding to approach the target size.
     */
    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy)
    {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    /**
     * Picks the compression format used when Glide encodes bitmaps, for example into its disk
     * cache.
     */
    @Override
    public AppRequestBuilder<TranscodeType> encodeFormat(Bitmap.CompressFormat format)
    {
        return (AppRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * Compression quality from 0 to 100 for that same encoding step.
     */
    @Override
    public AppRequestBuilder<TranscodeType> encodeQuality(int quality)
    {
        return (AppRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * Shown when the load fails; the int overload takes a drawable resource id.
     */
    @Override
    public AppRequestBuilder<TranscodeType> error(Drawable drawable)
    {
        return (AppRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> error(int resourceId)
    {
        return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    /**
     * Shown when the model passed to load is null, in place of the error image.
     */
    @Override
    public AppRequestBuilder<TranscodeType> fallback(Drawable drawable)
    {
        return (AppRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> fallback(int resourceId)
    {
        return (AppRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    /**
     * Scales up or down so the whole image fits the target with its aspect ratio kept.
     */
    @Override
    public AppRequestBuilder<TranscodeType> fitCenter()
    {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }

    /**
     * Sets the preferred bitmap pixel format, trading color depth against memory.
     */
    @Override
    public AppRequestBuilder<TranscodeType> format(DecodeFormat format)
    {
        return (AppRequestBuilder<TranscodeType>) super.format(format);
    }

    /**
     * For video sources, takes the frame at this time, given in microseconds.
     */
    @Override
    public AppRequestBuilder<TranscodeType> frame(long frameTimeMicros)
    {
        return (AppRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    /**
     * Replaces any listeners added earlier with this single one.
     */
    @Override
    public AppRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> targetListener)
    {
        return (AppRequestBuilder<TranscodeType>) super.listener(targetListener);
    }

    /**
     * The load overloads set the model; the Uri, resource-id and String forms are typed versions
     * of the Object one.
     */
    @Override
    public AppRequestBuilder<TranscodeType> load(Uri uri)
    {
        return (AppRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Integer resourceId)
    {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model)
    {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String model)
    {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * With true, a miss in both memory and disk caches fails the load instead of fetching from the
     * source.
     */
    @Override
    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache)
    {
        return (AppRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * The optional variants apply their crop only to resource types that support it and skip the
     * rest instead of failing.
     */
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop()
    {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside()
    {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCircleCrop()
    {
        return (AppRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter()
    {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * Applies a custom bitmap transformation under the same skip-if-unsupported rule.
     */
    @Override
    public AppRequestBuilder<TranscodeType> optionalTransform(Transformation<Bitmap> transformation)
    {
        return (AppRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * Registers the transformation for one resource class only.
     */
    @Override
    public <Y> AppRequestBuilder<TranscodeType> optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation)
    {
        return (AppRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Loads at size by size pixels; the two-argument form sets width and height separately instead
     * of taking them from the target view.
     */
    @Override
    public AppRequestBuilder<TranscodeType> override(int size)
    {
        return (AppRequestBuilder<TranscodeType>) super.override(size);
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height)
    {
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    /**
     * Shown while the load is in progress; the int overload takes a drawable resource id.
     */
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(Drawable drawable)
    {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int resourceId)
    {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * Orders this request among others still waiting to start.
     */
    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority priority)
    {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Sets one typed decode or encode option; the option key's type decides what value fits.
     */
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(Option<Y> option, Y value)
    {
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    /**
     * Mixed into the cache key, so changing it makes earlier cached copies miss.
     */
    @Override
    public AppRequestBuilder<TranscodeType> signature(Key signature)
    {
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * Loads at this fraction of the target size, which must lie between 0 and 1 or Glide throws.
     */
    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier)
    {
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * With true, bypasses the in-memory cache for this load; disk caching is unaffected.
     */
    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache)
    {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * Theme used when resolving drawables from resources for this load.
     */
    @Override
    public AppRequestBuilder<TranscodeType> theme(Resources.Theme theme)
    {
        return (AppRequestBuilder<TranscodeType>) super.theme(theme);
    }

    /**
     * Timeout in milliseconds for network fetches.
     */
    @Override
    public AppRequestBuilder<TranscodeType> timeout(int timeout)
    {
        return (AppRequestBuilder<TranscodeType>) super.timeout(timeout);
    }

    /**
     * Unlike the optional form, a resource type this transformation cannot handle makes the load
     * fail.
     */
    @Override
    public AppRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation)
    {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * Several transformations run in the given order, each on the previous result; the varargs
     * warning is suppressed because the array is only passed through.
     */
    @SuppressWarnings({"unchecked", "varargs"})
    @Override
    public AppRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations)
    {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> transform(Class<Y> resourceClass, Transformation<Y> transformation)
    {
        return (AppRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * Deprecated alias of the varargs transform, kept with the same cast.
     */
    @SuppressWarnings({"unchecked", "varargs"})
    @Deprecated
    @Override
    public AppRequestBuilder<TranscodeType> transforms(Transformation<Bitmap>... transformations)
    {
        return (AppRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    /**
     * Sets the animation played as the loaded resource replaces the placeholder.
     */
    @Override
    public AppRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions)
    {
        return (AppRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * Lets animated resources such as GIFs decode their frames on a separate executor reserved for
     * them.
     */
    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool)
    {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    /**
     * Runs source fetches on an unbounded thread pool instead of the default bounded one.
     */
    @Override
    public AppRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool)
    {
        return (AppRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }
}
