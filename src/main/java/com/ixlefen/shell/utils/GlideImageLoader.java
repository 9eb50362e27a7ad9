/*
 * Plugs Glide into the banner library's ImageLoader hook. The path is whatever the banner was
 * given, and the placeholder shows until the image arrives.
 */
package com.ixlefen.shell.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixlefen.shell.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Shows each banner image through Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.drawable.job_placeholder).into(imageView);
    }
}
