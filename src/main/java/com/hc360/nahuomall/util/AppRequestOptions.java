/*
 * Glide request options whose every override calls the same method on RequestOptions and casts the
 * result back to AppRequestOptions, so a chain of option calls keeps this type and can go on with
 * methods declared here. The casts rely on the superclass returning this instance or a copy of the
 * same runtime class, which holds for clone because Object.clone keeps the class. None of the
 * methods adds behavior; each option's meaning and checks come from Glide.
 */
package com.hc360.nahuomall.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Final and Cloneable, so clone, which copies through Object.clone, yields another
 * AppRequestOptions.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
  @Override
  public AppRequestOptions lock() {
    return (AppRequestOptions) super.lock();
  }

  @Override
  public AppRequestOptions onlyRetrieveFromCache(boolean onlyFromCache) {
    return (AppRequestOptions) super.onlyRetrieveFromCache(onlyFromCache);
  }

  @Override
  public AppRequestOptions optionalCenterCrop() {
    return (AppRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public AppRequestOptions optionalCenterInside() {
    return (AppRequestOptions) super.optionalCenterInside();
  }

  @Override
  public AppRequestOptions optionalCircleCrop() {
    return (AppRequestOptions) super.optionalCircleCrop();
  }

  @Override
  public AppRequestOptions optionalFitCenter() {
    return (AppRequestOptions) super.optionalFitCenter();
  }

  @Override
  public AppRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
    return (AppRequestOptions) super.optionalTransform(transformation);
  }

  @Override
  public <Y> AppRequestOptions optionalTransform(Class<Y> resourceClass,
                                                 Transformation<Y> transformation) {
    return (AppRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  public AppRequestOptions override(int width) {
    return (AppRequestOptions) super.override(width);
  }

  @Override
  public AppRequestOptions override(int width, int height) {
    return (AppRequestOptions) super.override(width, height);
  }

  @Override
  public AppRequestOptions placeholder(int resourceId) {
    return (AppRequestOptions) super.placeholder(resourceId);
  }

  @Override
  public AppRequestOptions placeholder(Drawable drawable) {
    return (AppRequestOptions) super.placeholder(drawable);
  }

  @Override
  public AppRequestOptions priority(Priority priority) {
    return (AppRequestOptions) super.priority(priority);
  }

  @Override
  public <Y> AppRequestOptions set(Option<Y> option, Y value) {
    return (AppRequestOptions) super.set(option, value);
  }

  @Override
  public AppRequestOptions signature(Key signature) {
    return (AppRequestOptions) super.signature(signature);
  }

  @Override
  public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public AppRequestOptions theme(Resources.Theme theme) {
    return (AppRequestOptions) super.theme(theme);
  }

  @Override
  public AppRequestOptions timeout(int timeout) {
    return (AppRequestOptions) super.timeout(timeout);
  }

  @Override
  public AppRequestOptions transform(Transformation<Bitmap> transformation) {
    return (AppRequestOptions) super.transform(transformation);
  }

  @Override
  public <Y> AppRequestOptions transform(Class<Y> resourceClass,
                                         Transformation<Y> transformation) {
    return (AppRequestOptions) super.transform(resourceClass, transformation);
  }

  @SafeVarargs
  @Override
  public final AppRequestOptions transform(Transformation<Bitmap>... transformations) {
    return (AppRequestOptions) super.transform(transformations);
  }

  @java.lang.Deprecated
  @SafeVarargs
  @Override
  public final AppRequestOptions transforms(Transformation<Bitmap>... transformations) {
    return (AppRequestOptions) super.transforms(transformations);
  }

  @Override
  public AppRequestOptions useAnimationPool(boolean useAnimationPool) {
    return (AppRequestOptions) super.useAnimationPool(useAnimationPool);
  }

  @Override
  public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  public AppRequestOptions apply(BaseRequestOptions<?> toApply) {
    return (AppRequestOptions) super.apply(toApply);
  }

  @Override
  public AppRequestOptions autoClone() {
    return (AppRequestOptions) super.autoClone();
  }

  @Override
  public AppRequestOptions centerCrop() {
    return (AppRequestOptions) super.centerCrop();
  }

  @Override
  public AppRequestOptions centerInside() {
    return (AppRequestOptions) super.centerInside();
  }

  @Override
  public AppRequestOptions circleCrop() {
    return (AppRequestOptions) super.circleCrop();
  }

  @Override
  public AppRequestOptions clone() {
    return (AppRequestOptions) super.clone();
  }

  @Override
  public AppRequestOptions decode(Class<?> clazz) {
    return (AppRequestOptions) super.decode(clazz);
  }

  @Override
  public AppRequestOptions disallowHardwareConfig() {
    return (AppRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (AppRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public AppRequestOptions dontAnimate() {
    return (AppRequestOptions) super.dontAnimate();
  }

  @Override
  public AppRequestOptions dontTransform() {
    return (AppRequestOptions) super.dontTransform();
  }

  @Override
  public AppRequestOptions downsample(DownsampleStrategy strategy) {
    return (AppRequestOptions) super.downsample(strategy);
  }

  @Override
  public AppRequestOptions encodeFormat(Bitmap.CompressFormat format) {
    return (AppRequestOptions) super.encodeFormat(format);
  }

  @Override
  public AppRequestOptions encodeQuality(int quality) {
    return (AppRequestOptions) super.encodeQuality(quality);
  }

  @Override
  public AppRequestOptions error(int id) {
    return (AppRequestOptions) super.error(id);
  }

  @Override
  public AppRequestOptions error(Drawable drawable) {
    return (AppRequestOptions) super.error(drawable);
  }

  @Override
  public AppRequestOptions fallback(int id) {
    return (AppRequestOptions) super.fallback(id);
  }

  @Override
  public AppRequestOptions fallback(Drawable drawable) {
    return (AppRequestOptions) super.fallback(drawable);
  }

  @Override
  public AppRequestOptions fitCenter() {
    return (AppRequestOptions) super.fitCenter();
  }

  @Override
  public AppRequestOptions format(DecodeFormat format) {
    return (AppRequestOptions) super.format(format);
  }

  @Override
  public AppRequestOptions frame(long value) {
    return (AppRequestOptions) super.frame(value);
  }
}
