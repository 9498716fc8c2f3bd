/*
 * Shows the user's tickets on three tabs: available, used and invalid. The three fragments are
 * declared in the layout and looked up by id in initView, which starts with the available one
 * shown. Tab clicks go to changeFra, which restyles the three tabs and shows exactly one fragment.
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
import com.raldavel.mollyfantasy.ui.fragment.MyTicketAvailableFragment;
import com.raldavel.mollyfantasy.ui.fragment.MyTicketInvalidFragment;
import com.raldavel.mollyfantasy.ui.fragment.MyTicketUsedFragment;

@RouterActivity("my_ticket")
public class MyTicketActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_able)
    TextView tvAble;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    /**
     * Bound to the invalid-tickets tab, whose fragment is myTicketInvalidFragment.
     */
    @BindView(R.id.tv_path)
    TextView tvPath;

    private MyTicketAvailableFragment myTicketAvailableFragment;
    private MyTicketUsedFragment myTicketUsedFragment;
    private MyTicketInvalidFragment myTicketInvalidFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_ticket;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The fragments come from the layout by id, so nothing is added here, and each cast
        // assumes its id holds the matching fragment class. The transactions below need all three
        // lookups to be non-null.
        myTicketAvailableFragment = (MyTicketAvailableFragment) getSupportFragmentManager().findFragmentById(R.id.fra_card_able);
        myTicketUsedFragment = (MyTicketUsedFragment) getSupportFragmentManager().findFragmentById(R.id.fra_card_used);
        myTicketInvalidFragment = (MyTicketInvalidFragment) getSupportFragmentManager().findFragmentById(R.id.fra_card_path);

        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        // Tab switches are kept off the back stack, so Back leaves the screen rather than stepping
        // through earlier tabs.
        transition.disallowAddToBackStack();
        //默认选中 未使用
        transition.show(myTicketAvailableFragment);
        transition.hide(myTicketUsedFragment);
        transition.hide(myTicketInvalidFragment);
        transition.commit();
    }

    @OnClick({R.id.tv_able, R.id.tv_path, R.id.tv_used})
    public void onClick(View view) {
        // Click ids map to changeFra indices: tv_able 0, tv_used 1, tv_path 2.
        switch (view.getId()) {
            // 未使用
            case R.id.tv_able: {
                changeFra(0);
                break;
            }

            // 已使用
            case R.id.tv_used: {
                changeFra(1);
                break;
            }
            // 失效
            case R.id.tv_path: {
                changeFra(2);
                break;
            }
        }

    }

    /**
     * Restyles the tabs and swaps fragments in one committed transaction. The chosen tab gets the
     * blue underline and tv5 text, the other two a white background and tv1. The matching fragment
     * is shown and the other two hidden. Each case sets all three tabs and all three fragments, so
     * the result does not depend on which tab was selected before. An index outside 0 to 2 commits
     * an empty transaction and changes nothing.
     */
    private void changeFra(int type) {
        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        transition.disallowAddToBackStack();
        switch (type) {
            // 未使用
            case 0:
                tvAble.setBackgroundResource(R.drawable.item_blue_line);
                tvAble.setTextColor(getResources().getColor(R.color.tv5));
                tvUsed.setBackgroundResource(R.color.white);
                tvUsed.setTextColor(getResources().getColor(R.color.tv1));
                tvPath.setBackgroundResource(R.color.white);
                tvPath.setTextColor(getResources().getColor(R.color.tv1));

                transition.show(myTicketAvailableFragment);
                transition.hide(myTicketUsedFragment);
                transition.hide(myTicketInvalidFragment);
                break;
            // 已使用
            case 1:
                tvUsed.setBackgroundResource(R.drawable.item_blue_line);
                tvUsed.setTextColor(getResources().getColor(R.color.tv5));
                tvAble.setBackgroundResource(R.color.white);
                tvAble.setTextColor(getResources().getColor(R.color.tv1));
                tvPath.setBackgroundResource(R.color.white);
                tvPath.setTextColor(getResources().getColor(R.color.tv1));

                transition.hide(myTicketAvailableFragment);
                transition.show(myTicketUsedFragment);
                transition.hide(myTicketInvalidFragment);
                break;

            // 失效
            case 2:
                tvPath.setBackgroundResource(R.drawable.item_blue_line);
                tvPath.setTextColor(getResources().getColor(R.color.tv5));
                tvUsed.setBackgroundResource(R.color.white);
                tvUsed.setTextColor(getResources().getColor(R.color.tv1));
                tvAble.setBackgroundResource(R.color.white);
                tvAble.setTextColor(getResources().getColor(R.color.tv1));

                transition.hide(myTicketAvailableFragment);
                transition.hide(myTicketUsedFragment);
                transition.show(myTicketInvalidFragment);
                break;
        }
        transition.commit();
    }
}
