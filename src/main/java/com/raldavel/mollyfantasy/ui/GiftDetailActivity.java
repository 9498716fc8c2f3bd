/*
 * Shows one gift's details and lets the user order it. onCreate reads the type extra and loads the
 * details through either the store or the platform detail task, and both hand the result to
 * showDetail, which fills the views and keeps the result in detail and its limit in limitNum. The
 * plus and minus buttons change the quantity held as text in mTvCount. The exchange button opens a
 * confirmation dialog, and confirming calls exchange, which picks the store purchase, the platform
 * points exchange or the platform purchase; each of these reads the quantity back from mTvCount.
 * The share button in the title bar also uses the stored detail.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BuyPlatformGiftResult;
import com.raldavel.mollyfantasy.api.result.BuyStoreGiftResult;
import com.raldavel.mollyfantasy.api.result.ExchangePlatformGiftResult;
import com.raldavel.mollyfantasy.api.result.StoreGiftDetailResult;
import com.raldavel.mollyfantasy.api.result.entity.StoreGiftItemEntity;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.BuyPlatformGiftAsyncTask;
import com.raldavel.mollyfantasy.api.task.BuyStoreGiftAsyncTask;
import com.raldavel.mollyfantasy.api.task.ExchangePlatformGiftAsyncTask;
import com.raldavel.mollyfantasy.api.task.PlatformGiftDetailAsyncTask;
import com.raldavel.mollyfantasy.api.task.StoreGiftDetailAsyncTask;
import com.raldavel.mollyfantasy.helper.DateTimeHelper;
import com.raldavel.mollyfantasy.helper.ShareHelper;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.URLImageGetter;
import com.raldavel.mollyfantasy.widget.CustomDialog;
import com.raldavel.mollyfantasy.widget.TimeTextView;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.net.image.ImageFetcher;

/**
 * Clicks on the views injected with click = true reach this activity through onClick, because the
 * activity is their View.OnClickListener.
 */
public class GiftDetailActivity extends CustomTitleBarActivity implements View.OnClickListener {
    @InjectDependency
    private ImageFetcher imageFetcher;
    /**
     * Set only after a successful detail load; exchange() and showShare() do nothing while it is
     * still null.
     */
    private StoreGiftDetailResult detail;
    /**
     * Upper bound for the quantity counter, taken from the loaded detail; 0 means no cap, and
     * addCount only enforces it when it is positive.
     */
    private int limitNum = 0;

    public static final int TYPE_STORE = 1;
    public static final int TYPE_PLATFORM = 2;
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_GIFT_ID = "extra_gift_id";

    /**
     * The extra stored under EXTRA_GIFT_ID is a whole StoreGiftItemEntity rather than an id; both
     * detail requests read giftId and isSeckill from it.
     */
    @InjectBundleExtra(key = EXTRA_GIFT_ID)
    private StoreGiftItemEntity giftItem;
    @InjectBundleExtra(key = EXTRA_TYPE)
    private int type;

    @InjectView(id = R.id.iv_image)
    private ImageView mIvImage;
    @InjectView(id = R.id.tv_name)
    private TextView mTvName;
    @InjectView(id = R.id.tv_time, click = false)
    private TimeTextView mTvSysj;
    @InjectView(id = R.id.tv_price)
    private TextView mTvPrice;
    @InjectView(id = R.id.tv_inventory)
    private TextView mTvInventory;
    @InjectView(id = R.id.tv_detail)
    private TextView mTvDetail;
    @InjectView(id = R.id.tv_date)
    private TextView mTvTime;
    @InjectView(id = R.id.tv_limit_num)
    private TextView mTvLimitNum;
    @InjectView(id = R.id.btn_exchange, click = true)
    private Button mBtnExchange;
    @InjectView(id = R.id.tv_count)
    private TextView mTvCount;
    @InjectView(id = R.id.iv_add, click = true)
    private ImageView mIvAdd;
    @InjectView(id = R.id.iv_reduce, click = true)
    private ImageView mIvReduce;

    /**
     * The type passed here should be TYPE_STORE or TYPE_PLATFORM, since onCreate, exchange and
     * showShare only act on those two values.
     */
    public static Intent getIntent(Context ctx, StoreGiftItemEntity item, int type) {
        Intent intent = new Intent(ctx, GiftDetailActivity.class);
        intent.putExtra(EXTRA_GIFT_ID, item);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addTitleBarShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        // Only TYPE_STORE and TYPE_PLATFORM trigger a load; any other extra value leaves the
        // screen empty and detail null, so a later exchange or share tap does nothing.
        switch (type) {
            case TYPE_STORE:
                getDetail();
                break;
            case TYPE_PLATFORM:
                getPlatformDetail();
                break;
        }
    }

    /**
     * The content view is set here, before injection runs, so the InjectView fields can find their
     * views in the layout.
     */
    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_gift_detail);
    }

    /**
     * If the request succeeds but the result reports an error, only its message is shown; detail
     * stays null, and the exchange and share actions stay inert.
     */
    private void getDetail() {
        showLoadingMessage("加载中...", true);
        new StoreGiftDetailAsyncTask(mActivity, new BaseAsyncTaskResultListener<StoreGiftDetailResult>(mActivity) {
            @Override
            public void onAsyncTaskSuccess(StoreGiftDetailResult result) {
                if (result.isSuccess()) {
                    dismissMessage();
                    showDetail(result);
                } else {
                    showInfoMessage(result.getRetString());
                }
            }
        }, giftItem.giftId, giftItem.isSeckill).execute();
    }

    /**
     * Same flow as getDetail but with the platform task; both produce a StoreGiftDetailResult, so
     * showDetail does not need to know which source was used.
     */
    private void getPlatformDetail() {
        showLoadingMessage("加载中...", true);
        new PlatformGiftDetailAsyncTask(mActivity, new BaseAsyncTaskResultListener<StoreGiftDetailResult>(mActivity) {
            @Override
            public void onAsyncTaskSuccess(StoreGiftDetailResult result) {
                if (result.isSuccess()) {
                    dismissMessage();
                    showDetail(result);
                } else {
                    showInfoMessage(result.getRetString());
                }
            }
        }, giftItem.giftId, giftItem.isSeckill).execute();
    }

    private void showDetail(StoreGiftDetailResult result) {
        detail = result;
        limitNum = result.limitNum;
        imageFetcher.attachImage(result.image, mIvImage);
        mTvName.setText(result.name);
        // The button label and price line are chosen from cost and integral; for example, cost
        // 12.5 with integral 100 gives the buy label and "售价 ￥12.50 + 100积分". When both are 0, the
        // button keeps its label from the layout.
        if (result.cost > 0 && result.integral > 0) {
            mBtnExchange.setText("立即购买");
            mTvPrice.setText(String.format("售价 ￥%.2f + %s积分", result.cost, result.integral));
        } else if (result.cost == 0 && result.integral > 0) {
            mBtnExchange.setText("立即兑换");
            mTvPrice.setText(String.format("需要积分 %s", result.integral));
        } else if (result.cost > 0 && result.integral == 0) {
            mBtnExchange.setText("立即购买");
            mTvPrice.setText(String.format("售价 ￥%.2f", result.cost));
        } else {
            mTvPrice.setText(String.format("需要积分: %s", "0"));
        }
        mTvInventory.setText(String.format("库存 %s", result.count));
        mTvDetail.setMovementMethod(LinkMovementMethod.getInstance());
        URLImageGetter ReviewImgGetter = new URLImageGetter(mActivity, mTvDetail);
        mTvDetail.setText(Html.fromHtml(result.introduction, ReviewImgGetter, null));
        // exchangeDeadline is read as Unix seconds and multiplied by 1000 for milliseconds, so
        // "86400" becomes 86,400,000 ms. A value that is not a number makes Long.valueOf throw,
        // and the raw string is shown instead.
        try {
            mTvTime.setText(String.format("兑换截止日期:%s", DateTimeHelper.toyyyyMMdd(Long.valueOf(result.exchangeDeadline) * 1000)));
        } catch (Exception e) {
            mTvTime.setText(String.format("兑换截止日期:%s", result.exchangeDeadline));
        }
        // A limit of 0 or less hides the limit label, which matches addCount treating such values
        // as "no cap".
        if (result.limitNum > 0) {
            mTvLimitNum.setVisibility(TextView.VISIBLE);
            mTvLimitNum.setText(String.format("限%s件", result.limitNum));
        } else {
            mTvLimitNum.setVisibility(TextView.GONE);
        }
        // For seckill gifts, the countdown gets the server time and the start time from the
        // result; run is only called when isRun reports false, so a running timer is not started
        // again.
        if (result.isSeckill()) {
            mTvSysj.setVisibility(TextView.VISIBLE);
            mTvSysj.setTimes(Long.valueOf(result.serverTime), Long.valueOf(result.startTime));
            if (!mTvSysj.isRun()) {
                mTvSysj.run();
            }
        } else {
            mTvSysj.setVisibility(TextView.GONE);
        }

    }

    /**
     * Store gifts always go through buyStore, whatever their price. Platform gifts must be either
     * points only or cash only; a mix of cash and points, or neither, only shows a toast.
     */
    private void exchange() {
        if (detail == null) {
            return;
        }
        switch (type) {
            case TYPE_STORE:
                buyStore();
                break;
            case TYPE_PLATFORM:
                if (detail.cost == 0 && detail.integral > 0) {
                    exchangePlatform();
                } else if (detail.cost > 0 && detail.integral == 0) {
                    buyPlatform();
                } else {
                    Toast.makeText(mActivity, "无法购买", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The quantity is parsed from the counter text, which starts from the layout value and is only
     * changed by addCount and reduceCount. On success the receipt screen opens with the returned
     * orderId.
     */
    private void exchangePlatform() {
        int num = Integer.valueOf(mTvCount.getText().toString());
        showLoadingMessage("请稍候...", true);
        new ExchangePlatformGiftAsyncTask(mActivity, new BaseAsyncTaskResultListener<ExchangePlatformGiftResult>(mActivity) {
            @Override
            public void onAsyncTaskSuccess(ExchangePlatformGiftResult result) {
                if (result.isSuccess()) {
                    showSuccessMessage("兑换成功");
                    mActivity.startActivity(GiftReceiptInfoActivity.getIntent(mActivity, result.orderId));
                } else {
                    showInfoMessage(result.getRetString());
                }
            }
        }, appContext.getMemberInfo().getToken(), detail.giftId, num, detail.isSeckill).execute();
    }

    /**
     * The price returned by the server decides the next step. A price of 0 or less means the order
     * is already settled and only a success message is shown. Otherwise the pay screen opens on
     * the "Shop" channel with the title "[store name]gift name", so store "A" and gift "B" give
     * "[A]B".
     */
    private void buyStore() {
        int num = Integer.valueOf(mTvCount.getText().toString());
        showLoadingMessage("请稍候...", true);
        new BuyStoreGiftAsyncTask(mActivity, new BaseAsyncTaskResultListener<BuyStoreGiftResult>(mActivity) {
            @Override
            public void onAsyncTaskSuccess(BuyStoreGiftResult result) {
                if (result.isSuccess()) {
                    if (result.price <= 0) {
                        showSuccessMessage("兑换成功");
                    } else {
                        dismissMessage();
                        String title = String.format("[%s]%s", appContext.getCurrentStoreInfoModel().name, detail.name);
                        startActivity(PayActivity.getIntent(mActivity, "Shop", result.orderId, title, detail.name, result.price,
                                "https://payhost.example/businessApi.php/MlStoreIntegralMall/alipayNotice",
                                "http://backend.example/businessApi.php/storeIntegralMall/wxpayNotice"));
                    }
                } else {
                    showInfoMessage(result.getRetString());
                }
            }
        }, appContext.getMemberInfo().getToken(), detail.giftId, num, detail.isSeckill).execute();
    }

    /**
     * Unlike the other two order paths, no loading message is shown here. Success always leads to
     * the pay screen, on the "YybGift" channel.
     */
    private void buyPlatform() {
        int num = Integer.valueOf(mTvCount.getText().toString());
        new BuyPlatformGiftAsyncTask(mActivity, new BaseAsyncTaskResultListener<BuyPlatformGiftResult>(mActivity) {
            @Override
            public void onAsyncTaskSuccess(BuyPlatformGiftResult result) {
                if (result.isSuccess()) {
                    String title = String.format("[%s]%s", appContext.getCurrentStoreInfoModel().name, detail.name);
                    startActivity(PayActivity.getIntent(mActivity, "YybGift", result.orderId, title, detail.name, result.price,
                            "https://payhost.example/businessApi.php/YybIntegralMall/alipayNotice",
                            "http://backend.example/businessApi.php/YybIntegralMall/wxpayNotice"));
                } else {
                    showInfoMessage(result.getRetString());
                }
            }
        }, appContext.getMemberInfo().getToken(), detail.giftId, num, detail.isSeckill).execute();
    }

    /**
     * With limitNum 3, the counter goes 1, 2, 3 and then stays at 3; with limitNum 0 it grows
     * without bound.
     */
    private void addCount() {
        int count = Integer.valueOf(mTvCount.getText().toString());
        if (limitNum > 0) {
            if (count != limitNum) {
                mTvCount.setText(String.valueOf(count + 1));
            }
        } else {
            mTvCount.setText(String.valueOf(count + 1));
        }
    }

    /**
     * The counter never goes below 1: at 1, a tap on minus leaves the text unchanged.
     */
    private void reduceCount() {
        int count = Integer.valueOf(mTvCount.getText().toString());
        if (count > 1) {
            mTvCount.setText(String.valueOf(count - 1));
        }
    }

    /**
     * The shared text is a header chosen by type, then a newline, then shareLink. For any other
     * type the header stays empty, so the text begins with the newline.
     */
    private void showShare() {
        if (detail == null) {
            return;
        }
        String content = "";
        switch (type) {
            case TYPE_STORE:
                content = String.format("%s%s\n%s", appContext.getCurrentStoreInfoModel().brandName,
                        appContext.getCurrentStoreInfoModel().name, "礼品商城");
                break;
            case TYPE_PLATFORM:
                content = "游艺宝\n平台商城";
                break;
        }
        ShareHelper.doShare(mActivity, detail.image, null, detail.name, content + "\n" + detail.shareLink, detail.shareLink, false, null, new ShareHelper.ShareListener() {
            @Override
            public void shareSuccess() {
                showSuccessMessage("分享成功");
            }

            @Override
            public void shareError(String msg) {
                showErrorMessage(msg);
            }

            @Override
            public void cancelShare() {
                showInfoMessage("取消分享");
            }
        });
    }

    /**
     * The exchange button never orders directly; only the dialog's positive button dismisses the
     * dialog and calls exchange, and the negative button just closes it.
     */
    @Override
    public void onClick(View v) {
        if (v == mBtnExchange) {
            CustomDialog.Builder customBuilder = new CustomDialog.Builder(mActivity);
            customBuilder.setTitle("温馨提示").setMessage("确定购买？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    exchange();
                }
            });
            Dialog dialog = customBuilder.creates();
            dialog.show();
        } else if (v == mIvAdd) {
            addCount();
        } else if (v == mIvReduce) {
            reduceCount();
        }
    }
}
