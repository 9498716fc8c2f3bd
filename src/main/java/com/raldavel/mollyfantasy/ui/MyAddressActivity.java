/*
 * Lists the member's saved addresses in one of two modes, chosen by whether an order came in the
 * launch Intent. With an order, tapping a row marks it as the single chosen address, and the next
 * button writes that address into the order before opening order confirmation. Without one,
 * tapping a row opens the address editor. A long press asks for confirmation, deletes the address
 * on the server and reloads the list on success. The screen stays registered with EventBus while
 * it exists, so an AddressEvent posted elsewhere reloads the list.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.AddressAdapter;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.MyAddressResult;
import com.raldavel.mollyfantasy.api.result.entity.AddressItemEntity;
import com.raldavel.mollyfantasy.api.task.DeleteAddressAsyncTask;
import com.raldavel.mollyfantasy.api.task.MyAddressAsyncTask;
import com.raldavel.mollyfantasy.event.AddressEvent;
import com.raldavel.mollyfantasy.model.MallOrderEntity;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshListActivity;
import com.raldavel.mollyfantasy.widget.CustomDialog;
import com.raldavel.mollyfantasy.widget.LoadMoreListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class MyAddressActivity extends BasePullRefreshListActivity implements View.OnClickListener, AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    /**
     * Intent key for the Serializable order passed by the second luanch overload.
     */
    public static final String EXTRA_BUY_INFO = "extra_buy_info";

    @InjectView(id = R.id.list_view)
    private LoadMoreListView listView;

    @InjectView(id = R.id.btn_add, click = true)
    private Button btnAdd;

    @InjectView(id = R.id.btn_next, click = true)
    private Button btnNext;

    /**
     * Created once in onCreate with an empty list; loadData later replaces or extends its items.
     */
    private AddressAdapter adapter;

    /**
     * The address picked in order mode. It stays null until a row is tapped, and the next button
     * checks for that.
     */
    private AddressItemEntity chooseAddress;

    /**
     * The order read from the launch Intent. Null means plain address management; non-null turns
     * on selection mode and the next button.
     */
    private MallOrderEntity buyInfo;

    public static void luanch(Context ctx) {
        Intent intent = new Intent(ctx, MyAddressActivity.class);
        ctx.startActivity(intent);
    }

    public static void luanch(Context ctx, MallOrderEntity buyInfo) {
        Intent intent = new Intent(ctx, MyAddressActivity.class);
        intent.putExtra(EXTRA_BUY_INFO, buyInfo);
        ctx.startActivity(intent);
    }

    /**
     * EventBus subscriber, found by its name and parameter type. Any AddressEvent triggers a full
     * reload through onRefresh.
     */
    public void onEvent(AddressEvent event) {
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so events are received only while the
        // activity exists.
        EventBus.getDefault().register(this);

        buyInfo = (MallOrderEntity) getIntent().getSerializableExtra(EXTRA_BUY_INFO);
        // The next button is shown only when there is an order to attach an address to.
        if (buyInfo == null) {
            btnNext.setVisibility(View.GONE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
        }

        ArrayList<AddressItemEntity> list = new ArrayList<>();
        adapter = new AddressAdapter(mActivity, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        // The first load goes through onRefresh, so it takes the same path as a pull-to-refresh
        // and its result replaces the empty list.
        onRefresh();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();

        setContentView(R.layout.activity_my_address);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        loadData();
    }

    private void loadData() {
        new MyAddressAsyncTask(mActivity, new AsyncTaskResultListener<MyAddressResult>() {
            @Override
            public void onAsyncTaskSuccess(MyAddressResult myAddressResult) {
                stopRefreshOrLoadMore();
                // A refresh replaces the rows and any other load appends them;
                // notifyDataSetChanged then redraws the list.
                if (isRefresh()) {
                    adapter.setItems(myAddressResult.list);
                } else {
                    adapter.addItems(myAddressResult.list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                stopRefreshOrLoadMore();


            }
        }, appContext.getMemberInfo().getToken()).execute();
    }

    /**
     * Does nothing for a null item. Otherwise it shows a wait message, then deletes by
     * addressBookId with the member's token. Success reloads the list and shows a deleted message,
     * a server refusal shows the server's own text, and a network failure shows a network error
     * message.
     */
    private void delAddress(final AddressItemEntity item) {
        if (item != null) {
            showLoadingMessage("请稍候...", true);
            new DeleteAddressAsyncTask(mActivity, new AsyncTaskResultListener<BaseResult>() {
                @Override
                public void onAsyncTaskSuccess(BaseResult baseResult) {
                    if (baseResult.isSuccess()) {
                        MyAddressActivity.this.onRefresh();
                        MyAddressActivity.this.showSuccessMessage("删除成功");
                    } else {
                        MyAddressActivity.this.showInfoMessage(baseResult.getRetString());
                    }
                }

                @Override
                public void onAsyncTaskFailure(Exception e) {
                    MyAddressActivity.this.showErrorMessage("网络异常");
                }
            }, appContext.getMemberInfo().getToken(), item.addressBookId).execute();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row comes from the parent, which maps the position through the adapter.
        AddressItemEntity item = (AddressItemEntity) parent.getItemAtPosition(position);
        if (buyInfo != null) {
            // Clearing every flag first keeps at most one address marked. For rows A, B and C with
            // B marked, tapping C leaves only C marked.
            for (AddressItemEntity addressBean : adapter.getList()) {
                addressBean.isChooseed = false;
            }
            item.isChooseed = true;
            chooseAddress = item;
            adapter.notifyDataSetChanged();
        } else {
            EditAddressActivity.luanch(mActivity, item);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Declared final so the dialog's confirm listener can still reach it after this method
        // returns.
        final AddressItemEntity item = (AddressItemEntity) parent.getItemAtPosition(position);

        CustomDialog.Builder customBuilder = new CustomDialog.Builder(mActivity);
        customBuilder.setTitle("删除地址").setMessage("确定删除该地址？").setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        delAddress(item);
                    }
                });
        Dialog dialog = customBuilder.creates();
        dialog.show();
        // Returning true consumes the long press, so the click listener does not also fire.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == btnAdd) {
            EditAddressActivity.luanch(mActivity);
        } else if (v == btnNext) {
            // Next requires a chosen address. The order's receive is then set to mail and its
            // addressBookId to the chosen address before ConfirmOrderActivity receives it.
            if (chooseAddress == null) {
                showInfoMessage("请选择收货地址");
            } else {
                buyInfo.receive = "mail";
                buyInfo.addressBookId = chooseAddress.addressBookId;
                ConfirmOrderActivity.launch(mActivity, buyInfo);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate, so the bus stops delivering AddressEvent to this
        // screen once it is destroyed.
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
