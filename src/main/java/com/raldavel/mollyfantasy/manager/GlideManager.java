package com.raldavel.mollyfantasy.manager;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raldavel.mollyfantasy.R;

import java.io.File;

/**
 * Image loading through Glide: plain images with the default thumbnail while loading or on
 * failure, and round (circle-cropped) images such as avatars.
 */
public class GlideManager {

    /**
     * The default thumbnail serves as both placeholder and error drawable, so the view shows it
     * while loading and still shows it when the load fails.
     */
    public static void loadImg(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.default_thumb).error(R.drawable.default_thumb))
                .into(imageView);
    }

    /**
     * The placeholder also stands in when the url is empty or fails to load.
     */
    public static void loadRoundImg(String url, ImageView imageView, int placeholderResId) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholderResId).error(placeholderResId))
                .into(imageView);
    }

    /**
     * A local file gets no placeholder or error drawable, unlike the url variant, so nothing is
     * shown in its place while the file is loading.
     */
    public static void loadRoundImg(File file, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(file)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }
}
