/*
 * Adapts the album picker's image-loading callback to Glide, so the picker's thumbnails, whether
 * given as an AlbumFile or a path string, are fetched and shown in the given ImageView.
 */
package com.hc360.nahuomall.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class AlbumImageLoader implements AlbumLoader
{

    @Override
    public void load(ImageView imageView, AlbumFile albumFile)
    {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url)
    {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
