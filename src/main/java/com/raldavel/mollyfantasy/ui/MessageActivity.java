/*
 * Message centre with three tabs (system, platform and old-time), each backed by a fragment
 * declared in the layout. initView looks the three fragments up by id and, in one transaction,
 * shows only the platform fragment. Tapping a tab label calls changeFra with 0, 1 or 2. changeFra
 * highlights that label, resets the other two, and shows the matching fragment while hiding the
 * rest in a single transaction. Nothing is loaded here: initData is empty, and each fragment
 * handles its own content.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallaria.router.RouterActivity;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.ui.fragment.OldTimeMessageFragment;
import com.raldavel.mollyfantasy.ui.fragment.PlatformMessageFragment;
import com.raldavel.mollyfantasy.ui.fragment.SystemMessageFragment;

@RouterActivity("message_center")
public class MessageActivity extends BaseToolBarActivity {

    /**
     * These fragments are looked up from the layout, not created here, so their types must match
     * the fragments declared under those ids.
     */
    private SystemMessageFragment systemMessageFragment;
    private PlatformMessageFragment platformMessageFragment;
    private OldTimeMessageFragment oldTimeMessageFragment;

    @BindView(R.id.tv_system_message)
    TextView tvSystemMessage;
    @BindView(R.id.tv_platform_message)
    TextView tvPlatformMessage;
    @BindView(R.id.tv_old_message)
    TextView tvOldMessage;


    /**
     * Only forwards to the base class; the views are set up in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // findFragmentById returns null for an id with no fragment, and the show and hide calls
        // below would then receive null.
        systemMessageFragment = (SystemMessageFragment) getSupportFragmentManager().findFragmentById(R.id.fra_system_message);
        platformMessageFragment = (PlatformMessageFragment) getSupportFragmentManager().findFragmentById(R.id.fra_platform_message);
        oldTimeMessageFragment = (OldTimeMessageFragment) getSupportFragmentManager().findFragmentById(R.id.fra_old_message);
        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        // Tab switches are kept off the back stack, so Back leaves the activity instead of undoing
        // tab changes.
        transition.disallowAddToBackStack();
        transition.hide(systemMessageFragment);
        transition.hide(oldTimeMessageFragment);
        // The platform tab is the starting one; the label styling is not changed here.
        transition.show(platformMessageFragment);
        transition.commit();
    }

    @OnClick({R.id.tv_old_message, R.id.tv_platform_message, R.id.tv_system_message})
    public void onClick(View view) {
        // Maps each label to its tab index: old-time is 2, platform is 1, system is 0.
        switch (view.getId()) {
            case R.id.tv_old_message:
                changeFra(2);
                break;
            case R.id.tv_platform_message:
                changeFra(1);
                break;
            case R.id.tv_system_message:
                changeFra(0);
                break;
        }
    }

    /**
     * Selects one tab by index: 0 is system, 1 is platform, 2 is old-time. Any other value changes
     * nothing but still commits an empty transaction.
     */
    private void changeFra(int type) {
        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        transition.disallowAddToBackStack();
        switch (type) {
            case 0:
                // The selected label gets the blue-line background and the tv5 colour; the other
                // two get a white background and the tv1 colour.
                tvSystemMessage.setBackgroundResource(R.drawable.item_blue_line);
                tvSystemMessage.setTextColor(getResources().getColor(R.color.tv5));

                tvPlatformMessage.setBackgroundResource(R.color.white);
                tvPlatformMessage.setTextColor(getResources().getColor(R.color.tv1));

                tvOldMessage.setBackgroundResource(R.color.white);
                tvOldMessage.setTextColor(getResources().getColor(R.color.tv1));

                transition.show(systemMessageFragment);
                transition.hide(platformMessageFragment);
                transition.hide(oldTimeMessageFragment);
                break;
            case 1:
                tvPlatformMessage.setBackgroundResource(R.drawable.item_blue_line);
                tvPlatformMessage.setTextColor(getResources().getColor(R.color.tv5));

                tvSystemMessage.setBackgroundResource(R.color.white);
                tvSystemMessage.setTextColor(getResources().getColor(R.color.tv1));

                tvOldMessage.setBackgroundResource(R.color.white);
                tvOldMessage.setTextColor(getResources().getColor(R.color.tv1));

                transition.show(platformMessageFragment);
                transition.hide(systemMessageFragment);
                transition.hide(oldTimeMessageFragment);
                break;
            case 2:
                tvOldMessage.setBackgroundResource(R.drawable.item_blue_line);
                tvOldMessage.setTextColor(getResources().getColor(R.color.tv5));

                tvPlatformMessage.setBackgroundResource(R.color.white);
                tvPlatformMessage.setTextColor(getResources().getColor(R.color.tv1));

                tvSystemMessage.setBackgroundResource(R.color.white);
                tvSystemMessage.setTextColor(getResources().getColor(R.color.tv1));

                transition.show(oldTimeMessageFragment);
                transition.hide(platformMessageFragment);
                transition.hide(systemMessageFragment);
                break;
        }
        // One commit applies all three show and hide calls together, so there is never a moment
        // with two fragments shown.
        transition.commit();
    }
}
