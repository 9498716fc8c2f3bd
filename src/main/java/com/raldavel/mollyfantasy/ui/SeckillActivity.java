/*
 * Hosts two fragments in one content area and switches between them with two radio buttons,
 * showing one and hiding the other. On first creation both fragments are added under fixed tags
 * and the package fragment is shown. After a recreate, the fragments are looked up by those tags,
 * so they are not added a second time. From then on onCheckedChanged only toggles which of the two
 * is visible.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.ui.fragment.SeckillPackageFragment;
import com.raldavel.mollyfantasy.ui.fragment.SeckillStoreFragment;

import org.droidparts.annotation.inject.InjectView;

public class SeckillActivity extends CustomTitleBarActivity implements CompoundButton.OnCheckedChangeListener {
    @InjectView(id = R.id.rb_package)
    private RadioButton         mRbPackage;
    @InjectView(id = R.id.rb_gift)
    private RadioButton         mRbGift;

    private SeckillStoreFragment seckillStoreFragment;
    private SeckillPackageFragment seckillPackageFragment;

    /**
     * These tags are how onCreate finds the already added fragments again when a saved state
     * exists.
     */
    private static final String TAG_STORE = "seckill_store";
    private static final String TAG_PACKAGE = "seckill_package";

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, SeckillActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a saved state, the fragment manager already holds the fragments, so they are
        // fetched by tag rather than built anew.
        if (savedInstanceState != null) {
            seckillStoreFragment = (SeckillStoreFragment) getSupportFragmentManager().findFragmentByTag(TAG_STORE);
            seckillPackageFragment = (SeckillPackageFragment) getSupportFragmentManager().findFragmentByTag(TAG_PACKAGE);
        }
        // If either lookup fails, or on first launch, both fragments are created and added in one
        // transaction. This keeps both fields non-null before the listeners below can fire.
        if (seckillStoreFragment == null || seckillPackageFragment == null) {
            seckillStoreFragment = new SeckillStoreFragment();
            seckillPackageFragment = new SeckillPackageFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Both fragments are added once on first creation; later switches only show or hide them and
            // never add or replace them.
            ft.add(R.id.content_view, seckillStoreFragment, TAG_STORE).add(R.id.content_view, seckillPackageFragment, TAG_PACKAGE);
            // The package fragment starts visible and the store fragment hidden.
            ft.show(seckillPackageFragment);
            ft.hide(seckillStoreFragment);
            ft.commit();
        }

        mRbGift.setOnCheckedChangeListener(this);
        // Both buttons share this one listener, and buttonView tells them apart.
        mRbPackage.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_seckill);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button that becomes checked acts; a call with isChecked false does nothing.
        if (isChecked) {
            // The gift button shows the store fragment. Any other button, which here is only the
            // package button, shows the package fragment.
            if (buttonView == mRbGift) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.show(seckillStoreFragment);
                ft.hide(seckillPackageFragment);
                ft.commit();
            } else {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.show(seckillPackageFragment);
                ft.hide(seckillStoreFragment);
                ft.commit();
            }
        }
    }
}
