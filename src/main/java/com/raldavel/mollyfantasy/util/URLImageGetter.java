/*
 * Html.fromHtml calls getDrawable once for each image source. It gets back an empty placeholder at
 * once while Glide starts loading the bitmap. When the bitmap arrives, its size is scaled down to
 * fit the text view's content width, the real drawable is placed inside the placeholder with the
 * same bounds, and setting the text again makes the view lay it out and draw it with those bounds.
 */
package com.raldavel.mollyfantasy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of Html.fromHtml text from their urls: each &lt;img&gt; first takes no
 * room, and once its picture has arrived it is shown at the text view's width (never enlarged)
 * and the text is laid out again.
 */
public class URLImageGetter implements Html.ImageGetter {
    private final Context context;
    private final TextView textView;

    public URLImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder starts with empty bounds, so the image takes no room until its bitmap is
        // ready.
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                // This is the content width; it is 0 before the view is laid out, and then the
                // bitmap keeps its own size.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Example: a 1200x900 bitmap with a content width of 600 gives height
                    // 900*600/1200 = 450 and width 600; integer division rounds down.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                Drawable drawable = new BitmapDrawable(context.getResources(), resource);
                drawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                // The placeholder's bounds decide the room the span takes, so they must match the
                // drawable it draws.
                urlDrawable.setBounds(0, 0, width, height);
                // Setting the same text again makes the view lay out once more using the
                // placeholder's new bounds.
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        /**
         * Null until the bitmap arrives, and until then draw paints nothing.
         */
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
