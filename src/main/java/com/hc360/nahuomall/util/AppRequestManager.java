/*
 * Plugs AppRequestBuilder into Glide's request manager so loads started through it return the
 * app's builder type, and keeps the manager's default options in AppRequestOptions form. The typed
 * entry points cast their base results, relying on the base class creating its builders through
 * as(), which is overridden here.
 */
package com.hc360.nahuomall.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager
{

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Builds the subclass directly; asBitmap, asDrawable, asGif and the load overloads reach this
     * method through the base class, which makes their casts hold.
     */
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass)
    {
        return new AppRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap()
    {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable()
    {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public AppRequestBuilder<GifDrawable> asGif()
    {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public AppRequestBuilder<Drawable> load(Uri uri)
    {
        return (AppRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public AppRequestBuilder<Drawable> load(Integer resourceId)
    {
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder<Drawable> load(String string)
    {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    /**
     * A plain RequestOptions is copied into a new AppRequestOptions through apply, so the stored
     * defaults always have the app type; options already of that type pass through unchanged.
     */
    @Override
    protected void setRequestOptions(RequestOptions requestOptions)
    {
        if (requestOptions instanceof AppRequestOptions)
        {
            super.setRequestOptions(requestOptions);
        }
        else
        {
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }
}
