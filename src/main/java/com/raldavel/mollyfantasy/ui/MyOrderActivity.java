/*
 * Hosts two MyOrderFragment instances, one for payment orders and one for refund orders, in the
 * same container and switches between them with two tabs. initView adds both once, with payment
 * shown and refund hidden. The tab clicks call changeFra, which restyles the tabs and shows one
 * fragment while hiding the other.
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
import com.raldavel.mollyfantasy.ui.fragment.MyOrderFragment;

@RouterActivity("my_order")
public class MyOrderActivity extends BaseToolBarActivity {

    /**
     * Bound to the payment tab; tvPlatformMessage below is bound to the refund tab.
     */
    @BindView(R.id.tv_payment)
    TextView tvSystemMessage;
    @BindView(R.id.tv_refund)
    TextView tvPlatformMessage;

    private MyOrderFragment paymentFragment;
    private MyOrderFragment refundFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // After recreation the FragmentManager has already restored fragments under the "payment"
        // and "refund" tags, and reusing them avoids adding a second copy of each. It returns
        // early only when both are found; otherwise two new fragments are created and added.
        if (savedInstanceState != null) {
            paymentFragment = (MyOrderFragment) getSupportFragmentManager().findFragmentByTag("payment");
            refundFragment = (MyOrderFragment) getSupportFragmentManager().findFragmentByTag("refund");
            if (paymentFragment != null && refundFragment != null) {
                return;
            }
        }
        paymentFragment = MyOrderFragment.newInstance(MyOrderFragment.TYPE_PAMENT);
        refundFragment = MyOrderFragment.newInstance(MyOrderFragment.TYPE_REFUND);
        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        // Tab switches are not back-stack entries, so Back leaves the screen instead of undoing a
        // switch.
        transition.disallowAddToBackStack();
        // Both fragments share content_view; hiding refund at once makes payment the visible
        // default.
        transition.add(R.id.content_view, paymentFragment, "payment").add(R.id.content_view, refundFragment, "refund").hide(refundFragment).commit();
    }

    @OnClick({R.id.tv_payment, R.id.tv_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_payment: {
                changeFra(0);
                break;
            }
            case R.id.tv_refund: {
                changeFra(1);
                break;
            }
        }

    }

    /**
     * type 0 selects payment and 1 selects refund. The selected tab gets the blue underline and
     * tv5 text, the other a white background and tv1 text. Any other value commits an empty
     * transaction.
     */
    private void changeFra(int type) {
        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        transition.disallowAddToBackStack();
        switch (type) {
            case 0:
                tvSystemMessage.setBackgroundResource(R.drawable.item_blue_line);
                tvSystemMessage.setTextColor(getResources().getColor(R.color.tv5));
                tvPlatformMessage.setBackgroundResource(R.color.white);
                tvPlatformMessage.setTextColor(getResources().getColor(R.color.tv1));
                transition.show(paymentFragment);
                transition.hide(refundFragment);
                break;

            case 1:
                tvPlatformMessage.setBackgroundResource(R.drawable.item_blue_line);
                tvPlatformMessage.setTextColor(getResources().getColor(R.color.tv5));
                tvSystemMessage.setBackgroundResource(R.color.white);
                tvSystemMessage.setTextColor(getResources().getColor(R.color.tv1));
                transition.show(refundFragment);
                transition.hide(paymentFragment);
                break;
        }
        transition.commit();
    }
}
