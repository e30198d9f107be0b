/*
 * Glide helpers that load a URL, Uri or bundled resource into an ImageView, each with its own
 * placeholder, error image and transformations. The URL helpers load their placeholder resource
 * instead when the url is null or empty, and the Activity helpers start no load once the activity
 * is destroyed or finishing. Their options keep memory caching on and use DiskCacheStrategy.ALL,
 * caching both fetched data and transformed results.
 */
package com.hc360.nahuomall.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;

public class ImageLoader
{
    public static void loadContextImage(Context context, String url, ImageView imageView)
    {
        // The circle crop also applies to the icon_head resource loaded for an empty url, so the
        // fallback avatar is round too.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
        // A null context starts no load and leaves the view as it is.
        if (context != null)
        {
            if (TextUtils.isEmpty(url))
            {
                Glide.with(context).load(R.mipmap.icon_head).apply(options).into(imageView);
            }
            else
            {
                Glide.with(context).load(url).apply(options).into(imageView);
            }
        }
    }

    public static void loadUriImage(Activity activity, Uri uri, ImageView imageView)
    {
        // Glide.with throws for an already destroyed Activity, so these checks skip the load
        // instead.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing())
        {
            Glide.with(activity).load(uri).into(imageView);
        }
    }

    public static void loadActivityImage(Activity activity, String url, ImageView imageView)
    {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.place_holder_default).error(R.mipmap.place_holder_default)
                .dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing())
        {
            if (TextUtils.isEmpty(url))
            {
                Glide.with(activity).load(R.mipmap.place_holder_default).apply(options).into(imageView);
            }
            else
            {
                Glide.with(activity).load(url).apply(options).into(imageView);
            }
        }
    }

    public static void loadTransformedContextImage(Context context, String url, ImageView imageView)
    {
        // CenterCrop runs first to fill the view, then RoundedCorners rounds the cropped bitmap by
        // App.imageCornerRadius pixels; in the reverse order the crop could cut the rounded
        // corners away.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.place_holder_default).error(R.mipmap.place_holder_default)
                .dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new RoundedCorners(App.imageCornerRadius));
        if (TextUtils.isEmpty(url))
        {
            Glide.with(context).load(R.mipmap.place_holder_default).apply(options).into(imageView);
        }
        else
        {
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    public static void loadTransformedActivityImage(Activity activity, String url, ImageView imageView)
    {
        // Same crop and rounding, but the evaluation_camera image serves as placeholder, error
        // image and empty-url image.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.evaluation_camera).error(R.mipmap.evaluation_camera)
                .dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new RoundedCorners(App.imageCornerRadius));
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing())
        {
            if (TextUtils.isEmpty(url))
            {
                Glide.with(activity).load(R.mipmap.evaluation_camera).apply(options).into(imageView);
            }
            else
            {
                Glide.with(activity).load(url).apply(options).into(imageView);
            }
        }
    }

    public static void loadLogoImage(Activity activity, ImageView imageView)
    {
        // Loads the bundled logo itself, center-cropped and rounded by 20 pixels, with that same
        // logo as placeholder and error image.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.nahuologo1024).error(R.mipmap.nahuologo1024).dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop(), new RoundedCorners(20));
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing())
        {
            Glide.with(activity).load(R.mipmap.nahuologo1024).apply(options).into(imageView);
        }
    }
}
