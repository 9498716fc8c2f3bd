/*
 * Shows the logged-in member's card and balances, and routes to the card's detail, loss-report,
 * unbind and transfer screens. loadMyVipCard fetches the card and stores it in vipCardEntity and
 * in UserCenter; refreshUI then fills the views and loadGiveCoin queries the entrance-ticket
 * amount. initView sets the starting visibility before initData runs the first load, and onResume
 * refetches the bean count each time. EventBus events either reload the card or subtract amounts
 * from the cached entity. Menu and click handlers act only after checking vipCardEntity, and most
 * also check its lost and overdue flags.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.hepler.DialogHelper;
import com.raldavel.mollyfantasy.model.VipCardEntity;
import com.raldavel.mollyfantasy.model.VipCardEntranceTicketAmountEntity;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;
import com.raldavel.mollyfantasy.ui.view.VipCardView;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RouterActivity("vip_card")
public class VipCardActivity extends BaseToolBarActivity {
    /**
     * Set through the router field named "hidden_back"; when true, initView hides the toolbar back
     * button.
     */
    @RouterField("hidden_back")
    private boolean hiddenBack;
    @BindView(R.id.vip_card_view)
    VipCardView vipCardView;
    @BindView(R.id.tv_member_cark_detail_tel)
    TextView tvMemberMobile;
    @BindView(R.id.tv_bean_num)
    TextView tvBeanNum;
    @BindView(R.id.tv_xCoin)
    TextView tvXCoin;
    @BindView(R.id.tv_give_coin)
    TextView tvGiveCoin;
    @BindView(R.id.tv_member_birthday)
    TextView tvMemberBirthday;
    @BindView(R.id.tv_member_coin)
    TextView tvMemberCoin;
    @BindView(R.id.tv_member_ticket)
    TextView tvMemberTicket;
    @BindView(R.id.tv_member_integral)
    TextView tvMemberIntegral;
    @BindView(R.id.tv_member_lottery_ticket)
    TextView tvMemberLotteryTicket;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.tv_integral_out)
    TextView tvIntegralOut;
    @BindView(R.id.tv_lost)
    TextView tvLost;
    @BindView(R.id.rlayout_login)
    RelativeLayout rlayoutLogin;
    @BindView(R.id.rlayout_null)
    RelativeLayout rlayoutNull;
    @BindView(R.id.multiple_view)
    MultipleStatusView multipleView;

    /**
     * Passed to addMenuItem in initView and matched again in menuItemClick to tell the two toolbar
     * icons apart.
     */
    public static final int MENU_REFRESH = 1031;
    public static final int MENU_MORE = 1032;

    /**
     * Both icons are kept so that the login state, load results and events can show or hide them
     * later.
     */
    private ImageView ivRefresh;
    private ImageView ivMore;
    // 暂存会员卡信息
    private VipCardEntity vipCardEntity;

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (hiddenBack) {
            hideBackButton();
        }
        // 刷新
        ivRefresh = addMenuItem(MENU_REFRESH, R.drawable.ic_toolbar_refresh);
        // 更多（挂失、解绑）
        ivMore = addMenuItem(MENU_MORE, R.drawable.ic_toolbar_more);
        // The more menu stays hidden until a card has loaded; loadMyVipCard's onNext shows it and
        // the 30002 branch hides it again.
        ivMore.setVisibility(View.GONE);

        // When logged in, the login prompt, empty-card panel and loss link are hidden until a load
        // result decides. When logged out, only the login prompt and refresh icon change, and the
        // other views keep their layout defaults.
        if (UserCenter.getInstance().isLogin()) {
            rlayoutLogin.setVisibility(View.GONE);
            ivRefresh.setVisibility(View.VISIBLE);
            rlayoutNull.setVisibility(View.GONE);
            tvLost.setVisibility(View.GONE);
        } else {
            rlayoutLogin.setVisibility(View.VISIBLE);
            ivRefresh.setVisibility(View.GONE);
        }

        // 设置按钮重试时的监听事件
        multipleView.setOnRetryClickListener(view -> loadMyVipCard());

        // refreshUI later shows or hides this link based on the card's integralEnable value.
        tvIntegralOut.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // The first card load; it does nothing when no user is logged in, so the login prompt set
        // in initView stays.
        loadMyVipCard();
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bean count is refetched on every resume, including the first, so it picks up changes
        // made on other screens.
        loadIntegralCount();
    }

    // 加载会员卡数据
    private void loadMyVipCard() {
        // When logged out, the method returns without any request and leaves the status view
        // unchanged.
        if (UserCenter.getInstance().isLogin()) {
            RetrofitWrapper.getInstance()
                    .create(MemberApiInterface.class)
                    .myVipCard()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<>())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new MultipleStatusLoadDataSubscriber<BaseObjectResult<VipCardEntity>>(multipleView) {
                        @Override
                        public void onNext(BaseObjectResult<VipCardEntity> result) {
                            // The field must be set before refreshUI and loadGiveCoin, because
                            // both read it. The same entity is also published to UserCenter for
                            // other screens.
                            vipCardEntity = result.getData();
                            rlayoutNull.setVisibility(View.GONE);
                            refreshUI();
                            // 查团券金额
                            loadGiveCoin(vipCardEntity.getCardMemberNo());
                            //设置全局VipCard
                            UserCenter.getInstance().setVipCardEntity(vipCardEntity);
                            ivMore.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void exception(int code, String message) {
                            // Error code 30002 means no card is bound: the empty-card panel shows
                            // and the more menu is hidden. Any other code goes to the base
                            // subscriber, which drives multipleView, whose retry button calls
                            // loadMyVipCard again.
                            rlayoutNull.setVisibility(View.GONE);
                            // 30002：未绑定会员卡
                            if (code == 30002) {
                                ivMore.setVisibility(View.GONE);
                                rlayoutNull.setVisibility(View.VISIBLE);
                            } else {
                                super.exception(code, message);
                            }

                        }
                    });
        }
    }

    // 查询入场券
    private void loadGiveCoin(String cardMemberNo) {
        // The text is reset before the request, so a value from an earlier load does not linger
        // while this request is pending or if it fails.
        tvGiveCoin.setText("0");
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .entranceTicketAmount(cardMemberNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseListResult<VipCardEntranceTicketAmountEntity>>() {
                    @Override
                    public void onNext(BaseListResult<VipCardEntranceTicketAmountEntity> result) {
                        // The first entry with typeOrder "4" is chosen; if there is none, or the
                        // list is empty, "0" is shown. For example, with entries of typeOrder "2"
                        // and "4", the amount of the second is passed to
                        // MoneyUtils.stripTrailingZeros and shown.
                        VipCardEntranceTicketAmountEntity entranceTicketAmountEntity = null;
                        for (VipCardEntranceTicketAmountEntity amountEntity : result.getData()) {
                            if ("4".equals(amountEntity.getTypeOrder())) {
                                entranceTicketAmountEntity = amountEntity;
                                break;
                            }
                        }
                        if (entranceTicketAmountEntity != null) {
                            tvGiveCoin.setText(MoneyUtils.stripTrailingZeros(entranceTicketAmountEntity.getAmount()));
                        } else {
                            tvGiveCoin.setText("0");
                        }
                    }
                });
    }

    // 删除会员卡
    private void delVipCard() {
        // This runs only with a logged-in user and a loaded card; otherwise it does nothing. The
        // HUD subscriber is bound to mContext.
        if (UserCenter.getInstance().isLogin() && vipCardEntity != null) {
            RetrofitWrapper.getInstance()
                    .create(MemberApiInterface.class)
                    .delVipCard(vipCardEntity.getCardMemberNo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<>())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new HUDLoadDataSubscriber<BaseResult>(mContext) {
                        @Override
                        public void onNext(BaseResult result) {
                            // On success, the empty-card panel replaces the card, the more menu is
                            // hidden, and the global card in UserCenter is cleared.
                            rlayoutNull.setVisibility(View.VISIBLE);
                            ivMore.setVisibility(View.GONE);
                            UserCenter.getInstance().setVipCardEntity(null);
                        }
                    });
        }
    }

    //解绑会员卡
    private void UnbindingVipCard() {
        if (UserCenter.getInstance().isLogin() && vipCardEntity != null) {
            RetrofitWrapper.getInstance()
                    .create(MemberApiInterface.class)
                    .unBinding("v1", vipCardEntity.getCardMemberNo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<>())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<Integer>>(mContext) {
                        @Override
                        public void onNext(BaseObjectResult<Integer> result) {
                            // Data 0 opens a confirmation that a card can be unbound once a month;
                            // pressing the second button (value 1) calls delVipCard. Any other
                            // value only shows a notice that this month's unbind was already used.
                            if (result.getData() == 0) {
                                DialogHelper.showAlertDialog(mContext, "会员卡每月只可解绑一次，你确定要解绑吗？", "取消", "确定", (dialog, unbind) -> {
                                    dialog.dismiss();
                                    if (unbind == 1) {
                                        delVipCard();
                                    }
                                });
                            } else {
                                DialogHelper.showAlertDialog(mContext, "本月已解绑过一次会员卡，再次解绑请前去店铺收银台人工处理", "知道了", (dialog, bind) -> {
                                    dialog.dismiss();
                                });
                            }
                        }
                    });
        }
    }

    /**
     * Expects vipCardEntity to be non-null; it is called only from loadMyVipCard's onNext, after
     * the field is set.
     */
    private void refreshUI() {
        vipCardView.setCardInfo(vipCardEntity.getCardNo(),
                vipCardEntity.getCardName(),
                vipCardEntity.getStoreName(),
                vipCardEntity.getCardMemberNo(),
                vipCardEntity.isOverdue(),
                vipCardEntity.isLosted());
        tvMemberMobile.setText(vipCardEntity.getMobile());
        try {
            // xCoin arrives as a string and is truncated toward zero: "12.9" shows as 12. A null
            // or non-numeric value throws, and the catch shows "0". onClick compares against that
            // "0".
            double coin = Double.parseDouble(vipCardEntity.getxCoin());
            int xCoin = (int) coin;
            tvXCoin.setText(xCoin + "");
        } catch (Exception e) {
            tvXCoin.setText(0 + "");
        }
        try {
            long time = 0;
            // The separator picks the pattern: "1990/05/03 00:00:00" uses the slash pattern and a
            // dash date uses the other one. Both are shown as yyyy年MM月dd日, for example
            // 1990年05月03日. A null birthday throws at contains and shows "Nan".
            if (vipCardEntity.getBirthday().contains("/")) {
                time = TimeUtils.string2Millis(vipCardEntity.getBirthday(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()));
            } else {
                time = TimeUtils.string2Millis(vipCardEntity.getBirthday(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            tvMemberBirthday.setText(TimeUtils.millis2String(time, dateFormat));
        } catch (Exception e) {
            tvMemberBirthday.setText("Nan");
            e.printStackTrace();
        }
        // These four balances are shown as they come, with no formatting.
        tvMemberCoin.setText(String.valueOf(vipCardEntity.getCoin()));
        tvMemberTicket.setText(String.valueOf(vipCardEntity.getTicketAmount()));
        tvMemberIntegral.setText(String.valueOf(vipCardEntity.getIntegral()));
        tvMemberLotteryTicket.setText(String.valueOf(vipCardEntity.getTickBal()));
        try {
            long time = 0;
            // Same slash or dash parsing as the birthday, applied to the card's validity date; a
            // null value shows "Nan".
            if (vipCardEntity.getValidate().contains("/")) {
                time = TimeUtils.string2Millis(vipCardEntity.getValidate(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()));
            } else {
                time = TimeUtils.string2Millis(vipCardEntity.getValidate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            tvValidTime.setText(TimeUtils.millis2String(time, dateFormat));
        } catch (Exception e) {
            tvValidTime.setText("Nan");
            e.printStackTrace();
        }

        // An integralEnable above 1 hides the integral-out link; 0 or 1 shows it. onClick checks
        // the same threshold before opening the integral-out screen.
        if (vipCardEntity.getIntegralEnable() > 1) {
            tvIntegralOut.setVisibility(View.GONE);
        } else {
            tvIntegralOut.setVisibility(View.VISIBLE);
        }

        // The loss link is shown only while the card has not already been reported lost.
        if (!vipCardEntity.isLosted()) {
            tvLost.setVisibility(View.VISIBLE);
        } else {
            tvLost.setVisibility(View.GONE);
        }
    }

    // 加载豆数量
    private void loadIntegralCount() {
        // Runs only when logged in. On error the count is cleared to empty instead of keeping a
        // stale number.
        if (UserCenter.getInstance().isLogin()) {
            RetrofitWrapper.getInstance()
                    .create(MemberApiInterface.class)
                    .integralCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<>())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new SimpleDataSubscriber<BaseObjectResult<Integer>>() {
                        @Override
                        public void onNext(BaseObjectResult<Integer> result) {
                            // Integer data is shown through String.valueOf, so a null value shows
                            // as the text "null".
                            tvBeanNum.setText(String.valueOf(result.getData()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            tvBeanNum.setText("");
                        }
                    });
        }
    }

    @Override
    protected void registEventBus() {
        // Registers this activity so that handleEvent receives posted CommonEvent values.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unRegistEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so views can be changed directly. LOGIN repeats the logged-in
     * setup of initView and loads the card; LOGOUT hides refresh, the more menu and shows the
     * login prompt. Loss, add and purchase events reload the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BaseEvent.CommonEvent event) {
        if (event == BaseEvent.CommonEvent.LOGIN) {
            ivRefresh.setVisibility(View.VISIBLE);
            rlayoutLogin.setVisibility(View.GONE);
            loadMyVipCard();
        } else if (event == BaseEvent.CommonEvent.LOGOUT) {
            ivRefresh.setVisibility(View.GONE);
            rlayoutLogin.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.GONE);
        } else if (event == BaseEvent.CommonEvent.VIP_CARD_LOST) {
            loadMyVipCard();
        } else if (event == BaseEvent.CommonEvent.VIP_CARD_ADD) {
            loadMyVipCard();
        } else if (event == BaseEvent.CommonEvent.VIP_CARD_INTEGRAL_OUT) {
            // The event object's string form is parsed as an int and subtracted locally, without a
            // reload: integral 500 and object "120" give 380. The new value is written back so
            // that a later integral-out click passes 380. This needs a loaded card.
            int integral = vipCardEntity.getIntegral() - Integer.parseInt(event.getObject().toString());
            vipCardEntity.setIntegral(integral);
            tvMemberIntegral.setText(String.valueOf(integral));
        } else if (event == BaseEvent.CommonEvent.VIP_CARD_LOTTERY_OUT) {
            // Same local deduction for the lottery balance: tickBal 50 and object "10" leave 40,
            // stored back into the entity and shown.
            int drawTicket = vipCardEntity.getTickBal() - Integer.parseInt(event.getObject().toString());
            vipCardEntity.setTickBal(drawTicket);
            tvMemberLotteryTicket.setText(String.valueOf(drawTicket));
        } else if (event == BaseEvent.CommonEvent.BUY_SUCCESS) {
            loadMyVipCard();
        }
    }

    @Override
    public void menuItemClick(int menuId) {
        if (menuId == MENU_REFRESH) {
            //刷新
            loadMyVipCard();
        } else if (menuId == MENU_MORE) {
            // The popup is anchored to the more icon and styled with OverflowMenuStyle.
            PopupMenu popup = new PopupMenu(mContext, ivMore, Gravity.CENTER, 0, R.style.OverflowMenuStyle);
            popup.getMenuInflater().inflate(R.menu.vip_card_menu, popup.getMenu());
            // The first item of vip_card_menu is hidden when no card is loaded or the card is
            // already lost.
            if (vipCardEntity == null || vipCardEntity.isLosted()) {
                popup.getMenu().getItem(0).setVisible(false);
            }
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.menu_card_lost) {
                    if (vipCardEntity != null) {
                        // Lost or overdue cards are ignored, matching the tv_lost case in onClick.
                        if (vipCardEntity.isLosted() || vipCardEntity.isOverdue()) {
                            // ignore
                        } else {
                            RouterHelper.getVipCardLostActivityHelper()
                                    .withName(vipCardEntity.getCardName())
                                    .withCardNo(vipCardEntity.getCardNo())
                                    .withMemberNo(vipCardEntity.getCardMemberNo())
                                    .withMobile(vipCardEntity.getMobile())
                                    .start(mContext);
                        }

                    }
                } else if (item.getItemId() == R.id.menu_card_del) {
                    if (vipCardEntity != null) {
                        // Deleting from this menu goes through UnbindingVipCard's monthly check
                        // first, while tv_del asks for a plain confirmation and calls delVipCard
                        // directly.
                        UnbindingVipCard();
                    }
                }
                // Returning true marks the popup click as handled.
                return true;
            });
            popup.show();

        }
    }

    /**
     * ButterKnife routes clicks on every listed view id to this one method, which switches on the
     * id.
     */
    @OnClick({R.id.rl_bean,
            R.id.tv_lost,
            R.id.btn_add,
            R.id.rl_xCoin,
            R.id.btn_login,
            R.id.tv_del,
            R.id.iv_package,
            R.id.rl_member_coin,
            R.id.tv_integral_out,
            R.id.iv_ticket,
            R.id.tv_lottery,
            R.id.rl_member_ticket})
    public void onClick(View v) {
        switch (v.getId()) {
            // 添加会员卡
            case R.id.btn_add:
                RouterHelper.getAddOneActivityHelper().start(mContext);
                break;
            // 登录
            case R.id.btn_login:
                RouterHelper.getLoginActivityHelper().start(mContext);
                break;
            //羽币明细
            case R.id.rl_bean:
                RouterHelper.getMyIntegralActivityHelper().start(mContext);
                break;
            //打包
            case R.id.iv_package:
                RouterHelper.getPackageActivityHelper().withTicketId(-1).start(mContext);
                break;

            // 时限币
            case R.id.rl_xCoin:
                // Opens the time-limited coin screen unless the text that refreshUI set is "0",
                // passing that text along with the member number.
                if (!tvXCoin.getText().equals("0")) {
                    RouterHelper.getVipTimeLimitActivityHelper()
                            .withCardMemberNo(vipCardEntity.getCardMemberNo())
                            .withXCoin(tvXCoin.getText().toString())
                            .start(mContext);
                }
                break;
            // 优币明细
            case R.id.rl_member_coin:
                // The coin history needs only a loaded card; lost or overdue cards can still open
                // it.
                if (vipCardEntity != null) {
                    RouterHelper.getVipCardBuyRecordActivityHelper()
                            .withCardMemberNo(vipCardEntity.getCardMemberNo())
                            .start(mContext);
                }
                break;
            // 团券明细
            case R.id.rl_member_ticket:
                // The entrance-ticket details open only for a loaded card that is neither lost nor
                // overdue.
                if (vipCardEntity != null && !vipCardEntity.isLosted() && !vipCardEntity.isOverdue()) {
                    RouterHelper.getVipCardEntranceTicketAmountActivityHelper()
                            .withCardMemberNo(vipCardEntity.getCardMemberNo())
                            .start(mContext);
                }
                break;
            // 解除绑定
            case R.id.tv_del:
                // A confirm result of 1 deletes the card right away, with no monthly-limit check.
                DialogHelper.showAlertDialog(mContext, "确定要解除会员卡绑定？", "取消", "确定", (dialog, result) -> {
                    dialog.dismiss();
                    if (result == 1) {
                        // 删除
                        delVipCard();
                    }
                });
                break;
            // 挂失
            case R.id.tv_lost:
                // This has the same guard as the popup's loss item: no card, a lost card or an
                // overdue card does nothing.
                if (vipCardEntity != null) {
                    if (vipCardEntity.isLosted() || vipCardEntity.isOverdue()) {
                        // ignore
                    } else {
                        RouterHelper.getVipCardLostActivityHelper()
                                .withName(vipCardEntity.getCardName())
                                .withCardNo(vipCardEntity.getCardNo())
                                .withMemberNo(vipCardEntity.getCardMemberNo())
                                .withMobile(vipCardEntity.getMobile())
                                .start(mContext);
                    }
                }
                break;
            // 查票
            case R.id.iv_ticket:
                // The ticket list needs only a loaded card.
                if (vipCardEntity != null) {
                    RouterHelper.getVipCardTicketActivityHelper()
                            .withCardMemberNo(vipCardEntity.getCardMemberNo())
                            .start(mContext);
                }
                break;
            case R.id.tv_integral_out:
                if (vipCardEntity != null) {
                    // An integral transfer needs a usable card and integralEnable of at most 1.
                    // The current integral and scale are passed, so any deduction already made by
                    // an event is included.
                    if (vipCardEntity.isLosted() || vipCardEntity.isOverdue()) {
                        // ignore
                    } else if (vipCardEntity.getIntegralEnable() > 1) {
                        // ignore
                    } else {
                        RouterHelper.getIntegralOutActivityHelper()
                                .withCardMemberNo(vipCardEntity.getCardMemberNo())
                                .withIntegral(vipCardEntity.getIntegral())
                                .withScale(vipCardEntity.getIntegralScale())
                                .start(mContext);
                    }
                }
                break;
            case R.id.tv_lottery:
                // Lottery transfer uses the same rules, with tickBalEnable as the threshold and
                // the current tickBal and its scale as arguments.
                if (vipCardEntity != null) {
                    if (vipCardEntity.isLosted() || vipCardEntity.isOverdue()) {
                        // ignore
                    } else if (vipCardEntity.getTickBalEnable() > 1) {
                        // ignore
                    } else {
                        RouterHelper.getLotteryOutActivityHelper()
                                .withCardMemberNo(vipCardEntity.getCardMemberNo())
                                .withLottery(vipCardEntity.getTickBal())
                                .withScale(vipCardEntity.getTickBalScale())
                                .start(mContext);
                    }
                }
                break;
            default:
                break;
        }
    }
}
