/*
 * Hosts two gift fragments, a points-redeem list and a seckill list, in one container, switches
 * between them with two radio buttons, and shows the member's points. On first creation both
 * fragments are added under the tags "gift" and "seckill", with the seckill one hidden. After
 * recreation they are looked up by tag, so the restored instances are reused instead of being
 * added again. The title bar category button opens a category picker for a result, and the chosen
 * category is passed to both fragments so they filter alike.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.PlatformGiftCategoryEntity;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.ui.fragment.PlatformGiftSeckillFragment;
import com.raldavel.mollyfantasy.ui.fragment.PlatformGiftStoreFragment;

import org.droidparts.annotation.inject.InjectView;

public class PlatformStoreActivity extends CustomTitleBarActivity implements CompoundButton.OnCheckedChangeListener {

    private PlatformGiftStoreFragment giftFragment;
    private PlatformGiftSeckillFragment giftSeckillFragment;
    @InjectView(id = R.id.rb_integral)
    private RadioButton mRbIntegral;
    @InjectView(id = R.id.rb_seckill)
    private RadioButton mRbSeckill;
    @InjectView(id = R.id.tv_platform_integral)
    private TextView mTvPlatformIntegral;

    public static Intent getIntent(Context ctx){
        Intent intent = new Intent(ctx,PlatformStoreActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addTitleBarCategoryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the value that onActivityResult matches.
                startActivityForResult(PlatformStormCategoryActivity.getIntent(mActivity),1);
            }
        });

        mTvPlatformIntegral.setText(String.valueOf(appContext.getMemberInfo().getYybIntegration()));

        mRbIntegral.setOnCheckedChangeListener(this);
        mRbSeckill.setOnCheckedChangeListener(this);

        FragmentManager fragmentManager  = this.getSupportFragmentManager();
        // After recreation, the fragment manager restores fragments that were already added, so
        // the existing ones are found by tag rather than duplicated.
        if (savedInstanceState != null) {
            giftFragment = (PlatformGiftStoreFragment) fragmentManager.findFragmentByTag("gift");
            giftSeckillFragment = (PlatformGiftSeckillFragment) fragmentManager.findFragmentByTag("seckill");
        }
        // If either fragment is missing, both are created and added together, keeping the pair
        // consistent.
        if (giftFragment == null || giftSeckillFragment == null) {
            giftFragment = new PlatformGiftStoreFragment();
            giftSeckillFragment = new PlatformGiftSeckillFragment();

            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Both fragments share content_view and are switched with show and hide rather than
            // replace, so each keeps its loaded state.
            ft.add(R.id.content_view,giftFragment,"gift").add(R.id.content_view,giftSeckillFragment,"seckill");
            ft.show(giftFragment);
            ft.hide(giftSeckillFragment);
            ft.commit();
        }
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_platform_store);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request 1 with RESULT_OK is handled; a cancelled picker leaves both fragments' data
        // unchanged. The category is read from the "selected_category" extra.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK){

            PlatformGiftCategoryEntity item  = (PlatformGiftCategoryEntity) data.getSerializableExtra("selected_category");
            giftFragment.getDataByCategoryId(item.categoryId);
            giftSeckillFragment.getDataByCategoryId(item.categoryId);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Both radio buttons report every change, so the callback for the button losing its check
        // is ignored, and each switch commits a single transaction.
        if (isChecked){
            if (buttonView == mRbIntegral){
                FragmentManager fragmentManager  = this.getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.show(giftFragment);
                ft.hide(giftSeckillFragment);
                ft.commit();
            }else if(buttonView == mRbSeckill){
                FragmentManager fragmentManager  = this.getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.show(giftSeckillFragment);
                ft.hide(giftFragment);
                ft.commit();
            }
        }
    }
}
