/*
 * Shows the shipping details of one order: recipient name, phone, address, courier company and
 * tracking number. launch puts the order id into the intent, onCreate reads it back and calls
 * loadData. loadData sends the member token and the order id through OrderExpressInfoAsyncTask and
 * fills the five text views when the result succeeds.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.OrderExpressInfoResult;
import com.raldavel.mollyfantasy.api.task.OrderExpressInfoAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.util.Strings;

public class GiftPostInfoActivity extends CustomTitleBarActivity {

    public static final String EXTRA_ORDER_ID = "extra_order_id";
    @InjectView(id = R.id.tv_name)
    private TextView tvName;
    @InjectView(id = R.id.tv_tel)
    private TextView tvTel;
    @InjectView(id = R.id.tv_address)
    private TextView tvAddress;
    @InjectView(id = R.id.tv_exp_name)
    private TextView tvExpName;
    @InjectView(id = R.id.tv_exp_no)
    private TextView tvExpNo;
    private String orderId;

    /**
     * Starts the activity from the given context; the order id is the only extra the screen reads.
     */
    public static void launch(Context ctx, String orderId) {
        Intent intent = new Intent(ctx, GiftPostInfoActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        loadData();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_gift_post_info);
    }

    /**
     * An empty order id shows a "no such order" message and sends no request.
     */
    private void loadData(){
        if (Strings.isEmpty(orderId)){
            showInfoMessage("订单不存在");
        }else{
            showLoadingMessage("请稍候...",true);
            // A plain AsyncTaskResultListener is used here, so network failures are handled by
            // this class's own onAsyncTaskFailure, which shows a generic network error.
            new OrderExpressInfoAsyncTask(mActivity, new AsyncTaskResultListener<OrderExpressInfoResult>() {
                @Override
                public void onAsyncTaskSuccess(OrderExpressInfoResult result) {
                    if (result.isSuccess()){
                        dismissMessage();
                        tvName.setText(result.name);
                       tvTel.setText(result.tel);
                        tvAddress.setText(result.address);
                        tvExpName.setText(result.expressCompany);
                        tvExpNo.setText(result.courierNumber);
                    }else{
                        showInfoMessage(result.getRetString());
                    }
                }

                @Override
                public void onAsyncTaskFailure(Exception e) {
                    showErrorMessage("网络异常");
                }
            },appContext.getMemberInfo().getToken(),orderId).execute();
        }
    }
}
