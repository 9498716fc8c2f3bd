/*
 * Lists the member-card packages offered by the current store and buys one after the user
 * confirms. onCreate wires the list and loads the packages once, behind a loading message. Tapping
 * a package opens a confirmation dialog, and its confirm button calls buyPackage. buyPackage
 * creates an order on the server. On success it opens PayActivity with that order's id and price.
 * A feedback link opens FeedbackActivity.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MemberCardPackageAdapter;
import com.raldavel.mollyfantasy.api.result.CreateMemberCardPackageOrderResult;
import com.raldavel.mollyfantasy.api.result.MemberCardPackageListResult;
import com.raldavel.mollyfantasy.api.result.entity.MemberCardPackageEntity;
import com.raldavel.mollyfantasy.api.task.CreateMemberCardPackageOrderAsyncTask;
import com.raldavel.mollyfantasy.api.task.MemberCardPackageListAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.widget.CustomDialog;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MemberCardPackageActivity extends CustomTitleBarActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    @InjectView(id = R.id.list_view)
    private ListView mListView;
    @InjectView(click = true, id = R.id.tv_feedback)
    private TextView tvFeedback;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, MemberCardPackageActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView.setOnItemClickListener(this);
        // Loads the packages once on creation; the list is filled only when that request succeeds.
        loadPackageList();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_member_card_package);
    }

    private void loadPackageList() {
        // The loading message is dismissed in both the success and failure callbacks.
        showLoadingMessage("请稍候...", true);
        new MemberCardPackageListAsyncTask(mActivity, new AsyncTaskResultListener<MemberCardPackageListResult>() {
            @Override
            public void onAsyncTaskSuccess(MemberCardPackageListResult result) {
                dismissMessage();
                if (result.isSuccess()) {
                    // A new adapter is built from each successful result and set on the list,
                    // replacing any earlier one.
                    MemberCardPackageAdapter adapter = new MemberCardPackageAdapter(mActivity, result.list);
                    mListView.setAdapter(adapter);
                } else {
                    // A reply the server marks unsuccessful shows its message string instead of a
                    // list.
                    showInfoMessage(result.getRetString());
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                // A failed request only clears the loading message, leaving the list as it was.
                dismissMessage();
            }
        }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId).execute();
    }

    /**
     * Creates an order for the given package in the current store; item is final so the callback
     * can read its desc for the pay screen.
     */
    private void buyPackage(final MemberCardPackageEntity item) {
        showLoadingMessage("请稍候...", true);
        new CreateMemberCardPackageOrderAsyncTask(mActivity, new AsyncTaskResultListener<CreateMemberCardPackageOrderResult>() {
            @Override
            public void onAsyncTaskSuccess(CreateMemberCardPackageOrderResult result) {
                dismissMessage();
                if (result.isSuccess()) {
                    // The pay title embeds the current store's name in the format string.
                    String title = String.format("购买会员卡套餐[%s]", appContext.getCurrentStoreInfoModel().name);
                    // Passes the "Card" type, the server's order id and price, the title, the
                    // package description and two payment notify URLs.
                    startActivity(PayActivity.getIntent(mActivity, "Card", result.orderId, title, item.desc, result.price,
                            "https://shop-pay.example/cardApi.php/PayNotice/alipay",
                            "http://shop-api.example/cardApi.php/PayNotice/wxpayNotice"));
                } else {
                    showInfoMessage(result.getRetString());
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                dismissMessage();
            }
        }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, item.packageId).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MemberCardPackageEntity item = (MemberCardPackageEntity) parent.getItemAtPosition(position);
        // A null item opens no dialog.
        if (item != null) {
            CustomDialog.Builder customBuilder = new
                    CustomDialog.Builder(mActivity);
            customBuilder.setTitle("温馨提示")
                    .setMessage("购买后不能退换，确定购买套餐？\n币(票)将直接冲到您的会员卡。")
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The dialog is dismissed before the purchase request starts, and the
                            // cancel button only dismisses.
                            buyPackage(item);
                        }
                    });
            Dialog dialog = customBuilder.creates();
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the feedback link is handled here; other views fall through without action.
        if (tvFeedback == view) {
            startActivity(FeedbackActivity.getIntent(mActivity));
        }
    }
}
