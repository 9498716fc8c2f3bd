/*
 * Switches between a store-prize fragment and a platform-prize fragment with two radio buttons.
 * Both fragments are declared in the layout and injected by id after onPreInject sets that layout.
 * onCreate shows the store list and hides the platform list before any tap. onCheckedChanged
 * repeats the same show/hide pair for whichever button became checked, so exactly one list is
 * visible at a time.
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
import com.raldavel.mollyfantasy.ui.fragment.PlatformPrizesFragment;
import com.raldavel.mollyfantasy.ui.fragment.StorePrizesFragment;

import org.droidparts.annotation.inject.InjectFragment;
import org.droidparts.annotation.inject.InjectView;

/**
 * 我的奖券页
 */
public class MyLotteryActivity extends CustomTitleBarActivity implements CompoundButton.OnCheckedChangeListener {
    @InjectView(id = R.id.rb_store_prizes)
    private RadioButton mRbStorePrizes;
    @InjectView(id = R.id.rb_platform_prizes)
    private RadioButton mRbPlatformPrizes;
    /**
     * Injected from fragments declared in the layout, so no add transaction is needed, unlike a
     * screen that creates its fragments in code.
     */
    @InjectFragment(id = R.id.fragment_store_prizes)
    private StorePrizesFragment storePrizesFragment;
    @InjectFragment(id = R.id.fragment_platform_prizes)
    private PlatformPrizesFragment platformPrizesFragment;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, MyLotteryActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every create, including after a restore, so the store list is the one shown when
        // the screen opens.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(storePrizesFragment);
        ft.hide(platformPrizesFragment);
        ft.commit();
        // Listeners are attached after the initial show/hide, which therefore does not pass
        // through onCheckedChanged.
        mRbStorePrizes.setOnCheckedChangeListener(this);
        mRbPlatformPrizes.setOnCheckedChangeListener(this);

    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_my_lottery);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button acts; an unchecked notification is ignored so each switch
        // commits one transaction.
        if (isChecked) {
            if (buttonView == mRbStorePrizes) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.show(storePrizesFragment);
                ft.hide(platformPrizesFragment);
                ft.commit();
            } else if (buttonView == mRbPlatformPrizes) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.hide(storePrizesFragment);
                ft.show(platformPrizesFragment);
                ft.commit();
            }
        }
    }
}
