/*
 * Compound view that shows the current store's logo, brand name and store name from a
 * StoreInfoModel. Its layout is inflated into itself during construction, and setCurrentStore then
 * fills the child views.
 */
package com.raldavel.mollyfantasy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.model.StoreInfoModel;

import org.droidparts.Injector;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.net.image.ImageFetcher;

public class CurrentStoreView extends LinearLayout {
	@InjectDependency
	protected ImageFetcher imageFetcher;
	private ImageView ivLogo;
	private TextView tvBrandName, tvStoreName;

	public CurrentStoreView(Context context) {
		super(context);
		initWidthContext(context);
	}

	public CurrentStoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWidthContext(context);
	}

	protected void initWidthContext(Context context) {
		// Injection runs first so imageFetcher is set before setCurrentStore can use it.
		Injector.inject(context, this);
		// With attachToRoot true the children become part of this view, so the findViewById calls
		// below find them.
		LayoutInflater.from(context).inflate(R.layout.current_store, this, true);
		ivLogo = (ImageView) findViewById(R.id.iv_logo);
		tvBrandName = (TextView) findViewById(R.id.tv_brand_name);
		tvStoreName = (TextView) findViewById(R.id.tv_store_name);
	}
	
	/**
	 * The store is used directly, so it must not be null.
	 */
	public void setCurrentStore(StoreInfoModel store) {
		imageFetcher.attachImage(store.logo, ivLogo);
		tvBrandName.setText(store.brandName);
		tvStoreName.setText(store.name);
	}
}
