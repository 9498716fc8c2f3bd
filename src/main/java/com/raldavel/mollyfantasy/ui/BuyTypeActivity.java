/*
 * Lets a member choose how to receive a mall order item (mail or store pickup) and how many to
 * buy, then passes the order to the next step. The order arrives as a serializable extra set by
 * launch. onCreate labels both options with their stock and checks pickup by default, and onResume
 * reloads the member's points and card details each time the screen is shown. onClick writes the
 * shown count into the shared buyInfo order, then opens order confirmation for pickup or address
 * selection for mail.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.GetIntegralLogResult;
import com.raldavel.mollyfantasy.api.result.MemberCardInfoResult;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.MemberCardInfoAsyncTask;
import com.raldavel.mollyfantasy.api.task.StoreIntegralAsyncTask;
import com.raldavel.mollyfantasy.model.MallOrderEntity;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class BuyTypeActivity extends CustomTitleBarActivity implements View.OnClickListener{

    public static final String EXTRA_BUY_INFO = "extra_buy_info"; //购买商品的信息

    @InjectView(id = R.id.rb_post, click = false)
    private RadioButton rbPost;

    @InjectView(id = R.id.rb_packup, click = false)
    private RadioButton rbPackup;

    @InjectView(id = R.id.btn_next, click = true)
    private Button btnNext;

    @InjectView(id = R.id.iv_add, click = true)
    private ImageView mIvAdd;

    @InjectView(id = R.id.iv_reduce, click = true)
    private ImageView mIvReduce;

    @InjectView(id = R.id.tv_count)
    private TextView mTvCount;

    @InjectView(id = R.id.btn_exchange, click=true)
    private Button btnExchange;

    @InjectView(id = R.id.tv_integral)
    private TextView tvIntegral;

    /**
     * Holds the last points response, stored whether or not it reported success.
     */
    private GetIntegralLogResult integralDetail;

    private MallOrderEntity buyInfo;

    /**
     * Set only on a successful card response, in the same step that makes the exchange button
     * visible; that button's click reads the score from here.
     */
    private MemberCardInfoResult memberCardInfoResult;


    /**
     * onCreate reads the order back from the same EXTRA_BUY_INFO key and dereferences it, so
     * callers must pass a non-null order.
     */
    public static void launch(Context ctx, MallOrderEntity order) {
        Intent intent = new Intent(ctx, BuyTypeActivity.class);
        intent.putExtra(EXTRA_BUY_INFO, order);
        ctx.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buyInfo = (MallOrderEntity) getIntent().getSerializableExtra(EXTRA_BUY_INFO);

        rbPost.setText(String.format("邮寄方式  库存:%s", buyInfo.mallQuantity));
        rbPackup.setText(String.format("到门店领取 库存:%s", buyInfo.storeStockEntity.stock));

        // Pickup is checked just below, so when mail is disabled here, the selected option is
        // pickup.
        if(buyInfo.payMethod == 3){
            //该支付方式不能选邮寄方式
            rbPost.setEnabled(false);
            rbPost.setTextColor(Color.parseColor("#c8c8c8"));
        }

        rbPackup.setChecked(true);
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_buy_type);
    }

    @Override
    protected void onResume() {
        // Both requests run again on every resume, so returning from the points transfer screen
        // shows current points and card data.
        super.onResume();
        getIntegralLog();
        loadMemberCardInfo();
    }

    //获取积分信息
    private void getIntegralLog() {
        // Uses the logged-in member's token and the current store. A failure is ignored, so the
        // points label keeps its previous text.
        new StoreIntegralAsyncTask(mActivity, new BaseAsyncTaskResultListener<GetIntegralLogResult>(mActivity) {
            @Override
            public void onAsyncTaskSuccess(GetIntegralLogResult result) {
                integralDetail = result;
                if (result.isSuccess()) {
                    tvIntegral.setText(String.format("当前积分:%s", result.integral));
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {

            }
        }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, 1, 1).execute();
    }

    //获取会员卡信息
    public void loadMemberCardInfo() {
        // The loading message is dismissed on both success and failure, so neither path leaves it
        // on screen.
        showLoadingMessage("请稍候...", true);

        new MemberCardInfoAsyncTask(mActivity, new AsyncTaskResultListener<MemberCardInfoResult>() {
            @Override
            public void onAsyncTaskSuccess(MemberCardInfoResult result) {
                dismissMessage();
                // A failed result hides the exchange button but keeps any card result stored
                // earlier.
                if(result.isSuccess()){
                    memberCardInfoResult = result;
                    btnExchange.setVisibility(View.VISIBLE);
                }else{
                    btnExchange.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                dismissMessage();
            }
        }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId).execute();
    }

    //增加数量
    private void addCount() {
        // Parses the shown count and adds one, with no upper limit; for example "3" becomes "4".
        String count = mTvCount.getText().toString();
        int c = Integer.valueOf(count);
        mTvCount.setText(String.valueOf(c + 1));
    }


    //减少数量
    private void reduceCount() {
        String count = mTvCount.getText().toString();
        int c = Integer.valueOf(count);
        // Keeps the count at 1 or more: "2" becomes "1", while "1" stays "1".
        if (c > 1) {
            mTvCount.setText(String.valueOf(c - 1));
        }
    }

    @Override
    public void onClick(View v) {

        if (v == btnNext) {  //下一步
            String count = mTvCount.getText().toString();
            int c = Integer.valueOf(count);
            // The quantity is written before the delivery checks, so whichever screen opens next
            // receives it.
            buyInfo.quantity = c; //设置购买数量

            if (rbPackup.isChecked()) { //门店自提
                // Checks the same store stock shown in the pickup label; a value of zero or less
                // blocks the order with a message.
                if (buyInfo.storeStockEntity.stock <= 0) {

                    showInfoMessage("库存为0，暂不能购买");
                } else {
                    buyInfo.receive = "pickup";
                    ConfirmOrderActivity.launch(mActivity, buyInfo);
                }
            } else if (rbPost.isChecked()) { //邮寄
                if (buyInfo.mallQuantity <= 0) {  //库存为0
                    showInfoMessage("库存为0，暂不能购买");
                } else { //设置送货信息 配送方式
                    // Only the pickup branch sets receive here; the mail branch passes buyInfo on
                    // without setting it.
                    MyAddressActivity.luanch(mActivity, buyInfo);
                }
            } else { //未选择配送方式

                showInfoMessage("请选择取货方式");
            }

        } else if (v == mIvAdd) { //+
            addCount();

        } else if (v == mIvReduce) { //-
            reduceCount();
        } else if(v == btnExchange){ //积分转积分券
            // Passes the card score loaded by loadMemberCardInfo to the transfer screen.
            startActivity(ScoreTransferOutActivity.getIntent(mActivity, memberCardInfoResult.score));
        }
    }

}
