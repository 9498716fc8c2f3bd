/*
 * Shows two gift lists in one container and switches between them with two radio buttons. After a
 * restore, onCreate looks up both fragments by their "post" and "pickup" tags; otherwise it adds
 * fresh ones, with the post list shown first. onCheckedChanged then flips visibility with
 * show/hide transactions instead of replacing fragments, so each list keeps its state. The layout
 * is set in onPreInject so the injected buttons exist when onCreate attaches listeners.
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
import com.raldavel.mollyfantasy.ui.fragment.MyPickupGiftFragment;
import com.raldavel.mollyfantasy.ui.fragment.MyPostGiftFragment;

import org.droidparts.annotation.inject.InjectView;

/**
 * 我的礼品
 */
public class MyGiftActivity extends CustomTitleBarActivity implements CompoundButton.OnCheckedChangeListener {
    @InjectView(id = R.id.rb_platform_gift)
    private RadioButton mRbPlatformGift;
    @InjectView(id = R.id.rb_store_gift)
    private RadioButton mRbStoreGift;

    /**
     * Both fragments sit in R.id.content_view at the same time; only their visibility changes.
     */
    private MyPostGiftFragment myPostGiftFragment;
    private MyPickupGiftFragment myPickupGiftFragment;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, MyGiftActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRbPlatformGift.setOnCheckedChangeListener(this);
        mRbStoreGift.setOnCheckedChangeListener(this);

        // After recreation the fragment manager re-adds the fragments itself, so they are found by
        // tag instead of added again, which would stack a second pair in the container.
        if (savedInstanceState != null) {
            myPostGiftFragment = (MyPostGiftFragment) getSupportFragmentManager().findFragmentByTag("post");
            myPickupGiftFragment = (MyPickupGiftFragment) getSupportFragmentManager().findFragmentByTag("pickup");
        }
        // If either lookup fails, both are recreated together so the pair stays matched; this also
        // covers a first launch, when savedInstanceState is null and both fields are still null.
        if (myPostGiftFragment == null || myPickupGiftFragment == null) {
            myPostGiftFragment = new MyPostGiftFragment();
            myPickupGiftFragment = new MyPickupGiftFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content_view, myPostGiftFragment, "post").add(R.id.content_view, myPickupGiftFragment, "pickup");
            ft.show(myPostGiftFragment);
            ft.hide(myPickupGiftFragment);
            ft.commit();
        }

    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_my_gift);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change can also report a button being unchecked; only the checked call acts. The
        // platform button reveals the pickup fragment and the store button reveals the post
        // fragment.
        if(isChecked){
            if(buttonView==mRbPlatformGift){
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.show(myPickupGiftFragment);
                ft.hide(myPostGiftFragment);
                ft.commit();
            }else if(buttonView==mRbStoreGift){
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.show(myPostGiftFragment);
                ft.hide(myPickupGiftFragment);
                ft.commit();
            }
        }
    }
}
