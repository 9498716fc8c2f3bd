/*
 * Shows one image full-screen with pinch zoom. The image comes from the "extra_url" extra when it
 * is non-empty, fetched through the injected ImageFetcher. Otherwise it comes from the static
 * bitmap field, which a caller sets before starting the screen with the one-argument getIntent. A
 * PhotoViewAttacher wraps the ImageView to provide zoom. For URLs, a second fetch with a listener
 * calls update on the attacher when the bitmap arrives, so its zoom bounds match the loaded image.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.net.image.ImageFetchListener;
import org.droidparts.net.image.ImageFetcher;
import org.droidparts.util.Strings;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ZoomPhotoActivity extends CustomTitleBarActivity {

	@InjectView(id = R.id.iv_photo)
	private ImageView ivPhoto;

	@InjectBundleExtra(key = "extra_url", optional = true)
	private String url;

	@InjectDependency
	protected ImageFetcher imageFetcher;

	private PhotoViewAttacher mAttacher;

	/**
	 * Hand-off slot for callers that already hold a bitmap; it is read only when no URL extra is
	 * present.
	 */
	public static Bitmap bitmap;

	public static Intent getIntent(Context ctx, String url) {
		Intent intent = new Intent(ctx, ZoomPhotoActivity.class);
		intent.putExtra("extra_url", url);
		return intent;
	}

	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, ZoomPhotoActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A non-empty URL wins over the static bitmap; with neither, the view keeps whatever the
		// layout gives it.
		if (Strings.isNotEmpty(url)) {
			imageFetcher.attachImage(url, ivPhoto);
		} else if (bitmap != null) {
			ivPhoto.setImageBitmap(bitmap);
		}
		// Created after the first image is set, so the attacher starts from the current drawable.
		mAttacher = new PhotoViewAttacher(ivPhoto);
		if (Strings.isNotEmpty(url)) this.imageFetcher.attachImage(url, ivPhoto, null, 300, new ImageFetchListener() {

			@Override
			public void onFetchAdded(ImageView imageView, String imgUrl) {
			}

			@Override
			public void onFetchProgressChanged(ImageView imageView, String imgUrl, int kBTotal, int kBReceived) {
			}

			@Override
			public void onFetchFailed(ImageView imageView, String imgUrl, Exception e) {
			}

			@Override
			public void onFetchCompleted(ImageView imageView, String imgUrl, Bitmap bm) {
				// The image arrives after the attacher was built, so its matrix must be recomputed
				// for the new drawable size.
				mAttacher.update();
			}
		});

	}

	@Override
	public void onPreInject() {
		super.onPreInject();
		// The layout is set here so the annotated views exist when injection runs.
		setContentView(R.layout.activity_zoom_photo);
	}
}
