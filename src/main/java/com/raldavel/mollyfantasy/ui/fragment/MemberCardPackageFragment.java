/*
 * Lists the membership card packages of the current store and lets the member buy one. After the
 * activity is created it hides the empty text and loads the list behind a loading message. A
 * result that is not successful, or a network failure, shows a message in the empty text instead.
 * Tapping a package opens a confirmation dialog, and confirming creates an order on the server. On
 * success the order id and price go to the payment screen. Both requests carry the member's token
 * and the current store id.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.raldavel.mollyfantasy.ui.PayActivity;
import com.raldavel.mollyfantasy.ui.base.BaseFragment;
import com.raldavel.mollyfantasy.widget.CustomDialog;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * @ Description: 会员卡套餐
 */

public class MemberCardPackageFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Filled by view injection from the layout inflated in onCreateView, before onActivityCreated
     * uses it.
     */
    @InjectView(id = R.id.list_view)
    private ListView mListView;
    /**
     * Hidden at the start and shown only to carry an error text: either the server's message or a
     * fixed network-error text.
     */
    @InjectView(id = R.id.tv_empty)
    private TextView mTvEmpty;

    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_member_card_package, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListView.setOnItemClickListener(this);

        mTvEmpty.setVisibility(View.GONE);
        loadPackageList();
    }

    private void loadPackageList() {
        // The loading message is dismissed first in both callbacks, so it closes on success, on a
        // result that is not successful, and on an exception.
        showLoadingMessage("请稍候...", true);

        MemberCardPackageListAsyncTask getStoreListAsyncTask =
                new MemberCardPackageListAsyncTask(mParentActivity, new AsyncTaskResultListener<MemberCardPackageListResult>() {
                    @Override
                    public void onAsyncTaskSuccess(MemberCardPackageListResult result) {
                        dismissMessage();

                        if (result.isSuccess()) {
                            MemberCardPackageAdapter adapter = new MemberCardPackageAdapter(mParentActivity, result.list);
                            mListView.setAdapter(adapter);
                        } else {
                            mTvEmpty.setVisibility(View.VISIBLE);
                            mTvEmpty.setText(result.getRetString());
                        }
                    }

                    @Override
                    public void onAsyncTaskFailure(Exception e) {
                        dismissMessage();
                        mTvEmpty.setVisibility(View.VISIBLE);
                        mTvEmpty.setText("网络异常");
                    }
                }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId);
        getStoreListAsyncTask.execute();
    }

    /**
     * item is final because the success callback reads its description after the request returns.
     */
    private void buyPackage(final MemberCardPackageEntity item) {
        showLoadingMessage("请稍候...", true);

        CreateMemberCardPackageOrderAsyncTask getStoreListAsyncTask =
                new CreateMemberCardPackageOrderAsyncTask(mParentActivity, new AsyncTaskResultListener<CreateMemberCardPackageOrderResult>() {
                    @Override
                    public void onAsyncTaskSuccess(CreateMemberCardPackageOrderResult result) {
                        dismissMessage();
                        if (result.isSuccess()) {
                            // The title embeds the current store's name, read when the order
                            // succeeds rather than when the package was tapped.
                            String title = String.format("购买会员卡套餐[%s]",
                                    appContext.getCurrentStoreInfoModel().name);
                            // The payment screen gets a fixed type string, the server's order id
                            // and price, the title, the package description, and two notification
                            // addresses.
                            startActivity(PayActivity.getIntent(getActivity(), "Card", result.orderId, title,
                                    item.desc, result.price,
                                    "https://pay.example/cardApi.php/PayNotice/alipay",
                                    "http://api.example/cardApi.php/PayNotice/wxpayNotice"));
                        } else {
                            showInfoMessage(result.getRetString());
                        }
                    }

                    @Override
                    public void onAsyncTaskFailure(Exception e) {
                        // A failed order request only closes the loading message; no error is
                        // shown.
                        dismissMessage();
                    }
                }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId,item.packageId);
        getStoreListAsyncTask.execute();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MemberCardPackageEntity item = (MemberCardPackageEntity) parent.getItemAtPosition(position);
        // A null item opens no dialog. Otherwise an order is placed only after the positive button
        // is pressed, and cancel just closes the dialog.
        if (item != null) {
            CustomDialog.Builder customBuilder = new CustomDialog.Builder(mParentActivity);
            customBuilder.setTitle("温馨提示")
                    .setMessage("购买后不能退换，确定购买套餐？\n币(票)将直接冲到您的会员卡。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        // The dialog is closed first, then the order request starts with the
                        // tapped package and shows its own loading message.
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            buyPackage(item);
                        }
                    });
            Dialog dialog = customBuilder.creates();
            dialog.show();
        }
    }
}
