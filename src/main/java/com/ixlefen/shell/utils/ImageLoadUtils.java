package com.ixlefen.shell.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixlefen.shell.R;

/**
 * Image loading through Glide, and the checks of the profile form.
 */
public class ImageLoadUtils {

    /** The placeholder shows while the image loads and stays when it fails. */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.job_placeholder)
                .error(R.drawable.job_placeholder).into(imageView);
    }

    /** Eleven digits starting with 1. */
    public static boolean isValidPhone(String phone) {
        // matches needs the whole string, so "13800000000" passes while "2345678901" and
        // "+8613800000000" fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    /** A whole number of years that a person can have. */
    public static boolean isValidAge(String age) {
        // The regex runs first, so parseInt sees only one to three digits: "150" passes, while
        // "151" and "twenty" fail.
        return age != null && age.matches("\\d{1,3}") && Integer.parseInt(age) <= 150;
    }
}
