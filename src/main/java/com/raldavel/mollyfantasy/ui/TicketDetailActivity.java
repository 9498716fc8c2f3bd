/*
 * Shows one ticket fetched by id and lets a logged-in user claim it, either free or for a point
 * cost held in condition. loadData fetches the detail into ticketDetailEntity, and getTicket
 * claims the ticket and stores the detail it returns. Both then call refreshUI, which rebuilds the
 * title, apply rows, validity text and button state from that shared field. isGet records a
 * successful claim so later redraws keep the button disabled, and a LOGIN event refetches the
 * detail so the button reflects the new user. The click handlers read ticketDetailEntity and so
 * rely on a load having succeeded first.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.MultipleStatusLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.hepler.AlertDialog;
import com.raldavel.mollyfantasy.hepler.DialogHelper;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.TicketDetailEntity;
import com.raldavel.mollyfantasy.model.TicketExplain;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RouterActivity("ticket_detail")
public class TicketDetailActivity extends BaseToolBarActivity {
    /**
     * Ticket id received through the router's ticket_id field, which the list screen sets with
     * withTicketId; both requests send it.
     */
    @RouterField("ticket_id")
    private int ticketId;

    @BindView(R.id.multiple_view)
    MultipleStatusView multipleView;

    @BindView(R.id.iv_tag1)
    ImageView ivTag1;

    @BindView(R.id.iv_thumb)
    ImageView ivThumb;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.ll_apply)
    LinearLayout llApply;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_description)
    TextView tvDescription;

    @BindView(R.id.btn_get)
    Button btnGet;

    @BindView(R.id.tv_explain)
    TextView tvExplain;

    @BindView(R.id.tv_use_store)
    TextView tvUseStore;

    /**
     * Latest detail from either request. Every refreshUI and every click reads it, and it stays
     * null until loadData first succeeds.
     */
    private TicketDetailEntity ticketDetailEntity;
    /**
     * Set only after a successful claim; from then on refreshUI shows the obtained state whatever
     * hasGet the server reports.
     */
    private boolean isGet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ticket_detail;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The explain and store links start hidden; refreshUI only ever shows them, when the
        // detail has explanations or a positive store count.
        tvExplain.setVisibility(View.GONE);
        tvUseStore.setVisibility(View.GONE);
    }

    private void loadData() {
        // Runs on start and again after a login event; lifecycle binding drops the response once
        // the activity is destroyed, and results go to the subscriber built on the status view.
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .ticketDetail(ticketId, "v2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.<BaseObjectResult<TicketDetailEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new MultipleStatusLoadDataSubscriber<BaseObjectResult<TicketDetailEntity>>(multipleView) {
                    @Override
                    public void onNext(BaseObjectResult<TicketDetailEntity> result) {
                        ticketDetailEntity = result.getData();

                        refreshUI();
                    }
                });
    }

    private void getTicket() {
        // Claims the ticket. The response carries the updated detail, which replaces the cached
        // one before the screen is redrawn and the result dialog shown.
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .getTicket(ticketId, "v2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.<BaseObjectResult<TicketDetailEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<TicketDetailEntity>>(mContext) {
                    @Override
                    public void onNext(BaseObjectResult<TicketDetailEntity> result) {
                        ticketDetailEntity = result.getData();
                        // Set before refreshUI so this same redraw already disables the button and
                        // shows the obtained text.
                        isGet = true;
                        refreshUI();

                        String hintMsg = "卡券领取成功";
                        // The hint is chosen as follows. A condition of 0 is a free claim and gets
                        // the plain success text. A paid exchange of type 3, 5 or 6 adds the
                        // instruction to show the ticket in store from the user's ticket list. Any
                        // other paid type gets the plain exchange text.
                        if (ticketDetailEntity.getCondition() == 0) {
                            hintMsg = "卡券领取成功";
                        } else if (ticketDetailEntity.getType() == 3 || ticketDetailEntity.getType() == 5 || ticketDetailEntity.getType() == 6) {
                            hintMsg = "卡券兑换成功\n兑换卡券后请到店点击APP\n“我的卡券”出示卡券兑换相应物品";
                        } else {
                            hintMsg = "卡券兑换成功";
                        }
                        DialogHelper.showAlertDialog(mContext, hintMsg, "取消", "查看卡券", new AlertDialog.Result() {
                            @Override
                            public void result(Dialog dialog, int result) {
                                // Result 1 is the view-ticket choice and opens the user's ticket
                                // list; other results do nothing here.
                                if (result == 1) {
                                    RouterHelper.getMyTicketActivityHelper().start(mContext);
                                }
                            }
                        });
                    }
                });
    }

    private void refreshUI() {
        // The whole redraw sits in one try. A failure such as a non-numeric value reaching
        // Integer.parseInt stops the redraw part-way and puts the exception message into the
        // status view's error state.
        try {
            // Clears rows from the previous redraw. refreshUI runs after every load and claim, so
            // without this the apply rows would pile up.
            llApply.removeAllViews();
            // Thumbnail and tag are reset to hidden so that only the image-based types below turn
            // them back on.
            ivThumb.setVisibility(View.GONE);
            ivTag1.setVisibility(View.GONE);

            setTitle(ticketDetailEntity.getName());

            // Type 1 shows a discount title and type 2 an amount title, and both add threshold and
            // cap rows. Types 3, 5, 6 and 13 show only image and name. Types 7 and 10 add a
            // threshold row, and types 9 and 11 add threshold and cap rows. Types 8 and 12 add one
            // spend-and-save row. Any other type leaves the name text as it was and adds no rows.
            switch (ticketDetailEntity.getType()) {
                case 1:
                    // The value string is parsed to an int and formatted by
                    // MoneyUtils.cents2Discount into the discount part of the title.
                    tvName.setText(String.format("%s折优惠券", MoneyUtils.cents2Discount(Integer.parseInt(ticketDetailEntity.getValue()))));
                    // A use price of 0 means no minimum spend; otherwise the amount is shown
                    // through cents2Yuan.
                    if (ticketDetailEntity.getUsePrice() == 0) {
                        addApplyInfo("无金额门槛");
                    } else {
                        addApplyInfo(String.format("满%s可用", MoneyUtils.cents2Yuan(ticketDetailEntity.getUsePrice())));
                    }
                    // A max price of 0 means no cap on the deduction; otherwise the cap is shown
                    // through cents2Yuan.
                    if (ticketDetailEntity.getMaxPrice() == 0) {
                        addApplyInfo("无抵扣金额限制");
                    } else {
                        addApplyInfo(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(ticketDetailEntity.getMaxPrice())));
                    }
                    break;
                case 2:
                    // Only this type guards the parse. Here a non-numeric value shows "Nan" as the
                    // title and the redraw goes on, while the same input in types 1, 8 and 12 ends
                    // in the error state.
                    try {
                        tvName.setText(String.format("%s元优惠券", MoneyUtils.cents2Yuan(Integer.parseInt(ticketDetailEntity.getValue()))));
                    } catch (Exception e) {
                        tvName.setText("Nan");
                    }
                    if (ticketDetailEntity.getUsePrice() == 0) {
                        addApplyInfo("无金额门槛");
                    } else {
                        addApplyInfo(String.format("满%s可用", MoneyUtils.cents2Yuan(ticketDetailEntity.getUsePrice())));
                    }
                    if (ticketDetailEntity.getMaxPrice() == 0) {
                        addApplyInfo("无抵扣金额限制");
                    } else {
                        addApplyInfo(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(ticketDetailEntity.getMaxPrice())));
                    }
                    break;
                case 3:
                    GlideManager.loadRoundImg(ticketDetailEntity.getSmartImageUrl(), ivThumb, R.drawable.default_thumb);
                    ivThumb.setVisibility(View.VISIBLE);
                    ivTag1.setVisibility(View.VISIBLE);
                    tvName.setText(ticketDetailEntity.getName());

                    break;
                case 5:
                    GlideManager.loadRoundImg(ticketDetailEntity.getSmartImageUrl(), ivThumb, R.drawable.default_thumb);
                    ivThumb.setVisibility(View.VISIBLE);
                    ivTag1.setVisibility(View.VISIBLE);
                    tvName.setText(ticketDetailEntity.getName());

                    break;
                case 6:
                    GlideManager.loadRoundImg(ticketDetailEntity.getSmartImageUrl(), ivThumb, R.drawable.default_thumb);
                    ivThumb.setVisibility(View.VISIBLE);
                    ivTag1.setVisibility(View.VISIBLE);
                    tvName.setText(ticketDetailEntity.getName());
                    break;

                case 12:
                    GlideManager.loadRoundImg(ticketDetailEntity.getSmartImageUrl(), ivThumb, R.drawable.default_thumb);
                    ivThumb.setVisibility(View.VISIBLE);
                    ivTag1.setVisibility(View.VISIBLE);
                    tvName.setText(ticketDetailEntity.getName());
                    // The threshold comes from usePrice and the amount off from the parsed value,
                    // both passed through cents2Yuan.
                    addApplyInfo(String.format("满%s元减%s元", MoneyUtils.cents2Yuan(ticketDetailEntity.getUsePrice()), MoneyUtils.cents2Yuan(Integer.parseInt(ticketDetailEntity.getValue()))));
                    break;

                case 10:
                    GlideManager.loadRoundImg(ticketDetailEntity.getSmartImageUrl(), ivThumb, R.drawable.default_thumb);
                    ivThumb.setVisibility(View.VISIBLE);
                    ivTag1.setVisibility(View.VISIBLE);
                    tvName.setText(ticketDetailEntity.getName());
                    if (ticketDetailEntity.getUsePrice() == 0) {
                        addApplyInfo("无金额门槛");
                    } else {
                        addApplyInfo(String.format("满%s可用", MoneyUtils.cents2Yuan(ticketDetailEntity.getUsePrice())));
                    }
                    break;
                case 8:
                    GlideManager.loadRoundImg(ticketDetailEntity.getSmartImageUrl(), ivThumb, R.drawable.default_thumb);
                    ivThumb.setVisibility(View.VISIBLE);
                    ivTag1.setVisibility(View.VISIBLE);
                    tvName.setText(ticketDetailEntity.getName());
                    addApplyInfo(String.format("满%s元减%s元", MoneyUtils.cents2Yuan(ticketDetailEntity.getUsePrice()), MoneyUtils.cents2Yuan(Integer.parseInt(ticketDetailEntity.getValue()))));
                    break;
                case 9:
                    GlideManager.loadRoundImg(ticketDetailEntity.getSmartImageUrl(), ivThumb, R.drawable.default_thumb);
                    ivThumb.setVisibility(View.VISIBLE);
                    ivTag1.setVisibility(View.VISIBLE);
                    tvName.setText(ticketDetailEntity.getName());
                    if (ticketDetailEntity.getUsePrice() == 0) {
                        addApplyInfo("无金额门槛");
                    } else {
                        addApplyInfo(String.format("满%s可用", MoneyUtils.cents2Yuan(ticketDetailEntity.getUsePrice())));
                    }
                    if (ticketDetailEntity.getMaxPrice() == 0) {
                        addApplyInfo("无抵扣金额限制");
                    } else {
                        addApplyInfo(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(ticketDetailEntity.getMaxPrice())));
                    }
                    break;
                case 7:
                    GlideManager.loadRoundImg(ticketDetailEntity.getSmartImageUrl(), ivThumb, R.drawable.default_thumb);
                    ivThumb.setVisibility(View.VISIBLE);
                    ivTag1.setVisibility(View.VISIBLE);
                    tvName.setText(ticketDetailEntity.getName());
                    if (ticketDetailEntity.getUsePrice() == 0) {
                        addApplyInfo("无金额门槛");
                    } else {
                        addApplyInfo(String.format("满%s可用", MoneyUtils.cents2Yuan(ticketDetailEntity.getUsePrice())));
                    }
                    break;
                case 13:
                    GlideManager.loadRoundImg(ticketDetailEntity.getSmartImageUrl(), ivThumb, R.drawable.default_thumb);
                    ivThumb.setVisibility(View.VISIBLE);
                    ivTag1.setVisibility(View.VISIBLE);
                    tvName.setText(ticketDetailEntity.getName());

                    break;
                case 11:
                    GlideManager.loadRoundImg(ticketDetailEntity.getSmartImageUrl(), ivThumb, R.drawable.default_thumb);
                    ivThumb.setVisibility(View.VISIBLE);
                    ivTag1.setVisibility(View.VISIBLE);
                    tvName.setText(ticketDetailEntity.getName());
                    if (ticketDetailEntity.getUsePrice() == 0) {
                        addApplyInfo("无金额门槛");
                    } else {
                        addApplyInfo(String.format("满%s可用", MoneyUtils.cents2Yuan(ticketDetailEntity.getUsePrice())));
                    }
                    if (ticketDetailEntity.getMaxPrice() == 0) {
                        addApplyInfo("无抵扣金额限制");
                    } else {
                        addApplyInfo(String.format("最高优惠%s元", MoneyUtils.cents2Yuan(ticketDetailEntity.getMaxPrice())));
                    }
                    break;

            }

            // An end time of 0 means the validity is counted from the moment of claiming rather
            // than ending on a fixed date.
            if (ticketDetailEntity.getUseEndTime() == 0) {
                if (ticketDetailEntity.getUseValidTime() > 0) {
                    // useValidTime is in milliseconds and is divided by 86,400,000 into whole
                    // days, so 604,800,000 shows 7 and any remainder is dropped; a value of 0 or
                    // less shows permanent validity instead.
                    tvTime.setText(String.format("有效期：领取后%s天内有效", ticketDetailEntity.getUseValidTime() / (24 * 60 * 60 * 1000)));
                } else {
                    tvTime.setText("有效期：永久有效");
                }
            } else {
                // A nonzero end time is epoch milliseconds, formatted as a year-month-day date in
                // the default locale.
                tvTime.setText("有效期：" + TimeUtils.millis2String(ticketDetailEntity.getUseEndTime(), new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())));
            }
            if (EmptyUtils.isNotEmpty(ticketDetailEntity.getDescription())) {
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(ticketDetailEntity.getDescription());
            } else {
                tvDescription.setVisibility(View.GONE);
            }

            // A positive condition is the point cost. It is shown on the button and confirmed in
            // onClick before claiming, while 0 means a free claim.
            if (ticketDetailEntity.getCondition() > 0) {
                btnGet.setText(String.format("%s莫莉豆兑换", ticketDetailEntity.getCondition()));
            } else {
                btnGet.setText("立即领取");
            }

            // When logged out the enabled state is left alone, so the button stays clickable and
            // onClick sends the user to log in.
            if (UserCenter.getInstance().isLogin()) {
                if (!isGet) {
                    // A hasGet of 1 keeps the button enabled; any other value disables it and
                    // shows it as already obtained.
                    if (ticketDetailEntity.getHasGet() == 1) {
                        btnGet.setEnabled(true);
                    } else {
                        btnGet.setEnabled(false);
                        btnGet.setText("已获得");
                    }
                } else {
                    btnGet.setEnabled(false);
                    btnGet.setText("已获得");
                }


            }

            if (EmptyUtils.isNotEmpty(ticketDetailEntity.getTicketExplains())) {
                tvExplain.setVisibility(View.VISIBLE);
            }

            if (ticketDetailEntity.getApplyStoreNum() > 0) {
                tvUseStore.setVisibility(View.VISIBLE);
                tvUseStore.setText(String.format("适用门店(%s)", ticketDetailEntity.getApplyStoreNum()));
            }

        } catch (Exception e) {
            multipleView.error(e.getMessage());
        }
    }

    /**
     * Appends one bullet row in the TicketApply style to llApply, with a 10dp top gap and 10dp
     * between the bullet and the text.
     */
    private void addApplyInfo(String applyInfo) {
        TextView textView = new TextView(mContext);
        textView.setTextAppearance(mContext, R.style.TicketApply);
        textView.setText(applyInfo);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_point_one);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(SizeUtils.dp2px(10));
        textView.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        llApply.addView(textView);
    }

    @Override
    protected void registEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unRegistEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. A LOGIN event refetches the detail so hasGet, and with it the
     * button state, matches the newly logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BaseEvent.CommonEvent commonEvent) {
        if (commonEvent == BaseEvent.CommonEvent.LOGIN) {
            loadData();
        }
    }

    @OnClick({R.id.btn_get, R.id.tv_explain, R.id.tv_use_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get:
                // Login is checked first, so claim requests are only sent for a logged-in user.
                if (!UserCenter.getInstance().isLogin()) {
                    RouterHelper.getLoginActivityHelper().start(mContext);
                    return;
                }

                // Paid claims go through a confirm dialog that dismisses itself, and only result
                // 1, the confirm choice, calls getTicket; free claims are sent at once.
                if (ticketDetailEntity.getCondition() > 0) {    //莫莉豆兑换
                    DialogHelper.showAlertDialog(mContext, String.format("使用%s莫莉豆兑换？", ticketDetailEntity.getCondition()), "取消", "确定", new AlertDialog.Result() {
                        @Override
                        public void result(Dialog dialog, int result) {
                            dialog.dismiss();
                            if (result == 1) {
                                getTicket();
                            }
                        }
                    });
                } else {
                    getTicket();
                }
                break;

            case R.id.tv_explain:
                if (EmptyUtils.isNotEmpty(ticketDetailEntity.getTicketExplains())) {
                    // Builds a numbered list: two explanations "A" and "B" become "1. A\n2. B\n",
                    // which the explain screen shows as its content.
                    int i = 1;
                    StringBuilder sb = new StringBuilder();
                    for (TicketExplain ticketExplain : ticketDetailEntity.getTicketExplains()) {
                        sb.append(i++).append(". ").append(ticketExplain.getDescription()).append("\n");
                    }

                    RouterHelper.getTicketExplainActivityHelper().withContent(sb.toString()).start(mContext);
                }

                break;

            case R.id.tv_use_store:
                // Opens this ticket's store list only when the detail reports at least one store,
                // the same condition under which the link was shown.
                if (ticketDetailEntity.getApplyStoreNum() > 0) {
                    RouterHelper.getUsedStoreActivityHelper()
                            .withTicketId(ticketDetailEntity.getId())
                            .start(mContext);
                }

                break;

        }
    }


}
