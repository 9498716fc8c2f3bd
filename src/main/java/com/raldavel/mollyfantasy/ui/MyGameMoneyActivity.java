/*
 * Shows the member's game coin balance above a paged log of coin changes, with a recharge button.
 * onRefresh and onLoad share getGameMoneyLog, which rebuilds or extends the log adapter and sets
 * the balance from each successful page. Recharge is started for a result, and a successful return
 * reloads the log so the balance can show the new amount.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.GameMoneyLogAdapter;
import com.raldavel.mollyfantasy.api.result.GameMoneyLogResult;
import com.raldavel.mollyfantasy.api.task.GameMoneyAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyGameMoneyActivity extends BasePullRefreshListActivity implements View.OnClickListener {

    private GameMoneyLogAdapter adapter;

    @InjectView(id = R.id.tv_total_money)
    private TextView mTvTotalMoney;

    /**
     * With click = true, taps are routed to onClick, where this button is matched by reference.
     */
    @InjectView(click = true, id = R.id.btn_recharge)
    private Button mBtnRecharge;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, MyGameMoneyActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onRefresh();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();

        setContentView(R.layout.activity_my_game_money);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        getGameMoneyLog();
    }

    @Override
    public void onLoad() {
        super.onLoad();

        getGameMoneyLog();
    }

    private void getGameMoneyLog() {
        new GameMoneyAsyncTask(mActivity, new AsyncTaskResultListener<GameMoneyLogResult>() {
            @Override
            public void onAsyncTaskSuccess(GameMoneyLogResult gameMoneyLogResult) {
                stopRefreshOrLoadMore();

                if (gameMoneyLogResult.isSuccess()) {
                    if (isRefresh()) {
                        // The balance is taken from every successful response, on refresh and
                        // load-more alike, so the latest page sets the total shown.
                        mTvTotalMoney.setText(String.valueOf(gameMoneyLogResult.coin));
                        adapter = new GameMoneyLogAdapter(mActivity, gameMoneyLogResult.list);
                        getListView().setAdapter(adapter);
                    } else if (isLoadMore()) {
                        mTvTotalMoney.setText(String.valueOf(gameMoneyLogResult.coin));
                        adapter.addItems(gameMoneyLogResult.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                stopRefreshOrLoadMore();
            }
        }, appContext.getMemberInfo().getToken(), page, num).execute();
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnRecharge) {
            // 13232 is the request code that onActivityResult checks, so the two values must
            // change together.
            startActivityForResult(MoneyRechargeActivity.getIntent(mActivity), 13232);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The log reloads only when this request code returns with RESULT_OK; a cancel or any
        // other code leaves the screen as it is. The reload uses whatever page and refresh state
        // the base class holds at that moment.
        if (requestCode == 13232 && resultCode == RESULT_OK) {
            getGameMoneyLog();
        }
    }
}
