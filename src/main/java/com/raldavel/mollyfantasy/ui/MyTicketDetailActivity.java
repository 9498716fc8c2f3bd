/*
 * Shows the details of one ticket the user holds, fetched by its id. initView prepares the
 * redeem-code list and sizes the banner, and initData starts the request. A successful reply is
 * stored, and refreshUI then fills the views. refreshUI branches on the ticket type to pick the
 * title, the type label, the value-row texts and which sections are visible, then fills the dates,
 * description and usage notes. It also wires the use button to a second branch on the same type.
 * Any exception while filling the views switches the multiple-status view to its error state.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.RedeemAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.MultipleStatusLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.MyTicketDetailEntity;
import com.raldavel.mollyfantasy.model.TicketDetailEntity;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RouterActivity("my_ticket_detail")
public class MyTicketDetailActivity extends BaseToolBarActivity {
    /**
     * Route parameter keyed "ticket_id". It is the only argument sent to myTicketDetail, so the
     * request depends on it being set.
     */
    @RouterField("ticket_id")
    private String ticketId;
    @BindView(R.id.multiple_view)
    MultipleStatusView multipleView;
    /**
     * Reply payload written in onNext and read by refreshUI without a null check, so it must be
     * assigned before refreshUI runs.
     */
    private MyTicketDetailEntity myTicketDetailEntity;
    @BindView(R.id.iv_adImage)
    ImageView ivAdImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_startime)
    TextView tvStartTime;
    @BindView(R.id.tv_endime)
    TextView tvEndTime;
    /**
     * Value row of five text views. Most types hide parts 1, 4 and 5, using part 2 as the number
     * and part 3 as the unit. Types 8 and 12 use all five, with the threshold in part 2 and the
     * amount in part 4.
     */
    @BindView(R.id.ly_money_des)
    LinearLayout lyMoneyDes;
    @BindView(R.id.tv_money_des1)
    TextView tvMoneyDes1;
    @BindView(R.id.tv_money_des2)
    TextView tvMoneyDes2;
    @BindView(R.id.tv_money_des3)
    TextView tvMoneyDes3;
    @BindView(R.id.tv_money_des4)
    TextView tvMoneyDes4;
    @BindView(R.id.tv_money_des5)
    TextView tvMoneyDes5;
    @BindView(R.id.tv_gettime)
    TextView tvGetTime;
    @BindView(R.id.tv_ticket_des)
    TextView tvTicketDes;
    @BindView(R.id.tv_use_know)
    TextView tvUseKnow;
    @BindView(R.id.bt_to_use)
    Button btToUse;
    @BindView(R.id.tv_banner)
    TextView tvBanner;
    /**
     * Redeem-code section. The recharge and phone-credit types hide it. Types 3, 5 and 6 fill its
     * list and leave its visibility as the layout sets it.
     */
    @BindView(R.id.ry_duihuanma)
    RelativeLayout ryDuihuanma;
    @BindView(R.id.tv_duihuanma)
    TextView tvDuihuanma;
    @BindView(R.id.rv_duihuanma)
    RecyclerView rvDuihuanma;

    /**
     * Rows shown by the redeem list. refreshUI clears and refills this same list and then notifies
     * the adapter, so it is never reassigned after initView.
     */
    private List<String> duihuanmaArray;
    private RedeemAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_ticket_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        duihuanmaArray = new ArrayList<>();
        adapter = new RedeemAdapter(duihuanmaArray);
        rvDuihuanma.setLayoutManager(new LinearLayoutManager(this));
        rvDuihuanma.setAdapter(adapter);
        // The banner height comes from the screen width at a fixed ratio. For example, a 1080 px
        // screen gives 1080 / 2.1428 ≈ 504.01, which the int cast truncates to 504 px.
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams lp=ivAdImage.getLayoutParams();
        lp.width=width;
        lp.height=(int)(width/2.1428);
        ivAdImage.setLayoutParams(lp);
        // The same LayoutParams object is given to the text banner, so both views get the same
        // width and height.
        tvBanner.setLayoutParams(lp);

    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread, so
     * refreshUI touches views on the UI thread. bindUntilEvent(DESTROY) ends the subscription when
     * the activity is destroyed, so a late reply does not reach a destroyed screen.
     */
    private void loadData() {
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .myTicketDetail(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<MyTicketDetailEntity>>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new MultipleStatusLoadDataSubscriber<BaseObjectResult<MyTicketDetailEntity>>(multipleView) {
                    @Override
                    public void onNext(BaseObjectResult<MyTicketDetailEntity> stringBaseObjectResult) {
                        // The field is assigned first because refreshUI reads the field, not this
                        // parameter.
                        myTicketDetailEntity = stringBaseObjectResult.getData();
                        refreshUI();
                    }
                });
    }

    private void refreshUI() {
        try {
            // Declared final so the use-button listener below can capture the same entity. A null
            // here throws into the catch at the end.
            final TicketDetailEntity ticketDetailEntity = myTicketDetailEntity.getTicketInfoEntity();
            GlideManager.loadImg(ticketDetailEntity.getGiftUrl(), ivAdImage);
            tvName.setText(ticketDetailEntity.getName());
            // Numeric values are strings parsed with Integer.parseInt, so a non-numeric value
            // throws NumberFormatException and ends in the error view. Discount types 1, 9 and 11
            // format the value through cents2Discount. Voucher types 2, 7 and 10 format it through
            // cents2Yuan. Types 6 and 13 show the raw string. A type with no case leaves every
            // view as the layout defines it.
            switch (ticketDetailEntity.getType()) {
                case 1:
                    setTitle("APP充值-折扣券");
                    tvType.setText("折扣券");
                    tvMoneyDes1.setVisibility(View.GONE);
                    tvMoneyDes4.setVisibility(View.GONE);
                    tvMoneyDes5.setVisibility(View.GONE);
                    tvMoneyDes2.setText(String.format("%s", MoneyUtils.cents2Discount(Integer.parseInt(ticketDetailEntity.getValue()))));
                    tvMoneyDes3.setText("折");
                    ryDuihuanma.setVisibility(View.GONE);
                    btToUse.setVisibility(View.VISIBLE);
                    // Only types 1 and 2 write the value onto the banner and make it visible. Type
                    // 9 otherwise renders like type 1, and type 7 like type 2.
                    tvBanner.setText(String.format("%s折", MoneyUtils.cents2Discount(Integer.parseInt(ticketDetailEntity.getValue()))));
                    tvBanner.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    setTitle("APP充值-代金券");
                    tvType.setText("代金券");
                    tvMoneyDes1.setVisibility(View.GONE);
                    tvMoneyDes4.setVisibility(View.GONE);
                    tvMoneyDes5.setVisibility(View.GONE);
                    tvMoneyDes2.setText(String.format("%s", MoneyUtils.cents2Yuan(Integer.parseInt(ticketDetailEntity.getValue()))));
                    tvMoneyDes3.setText("元");
                    ryDuihuanma.setVisibility(View.GONE);
                    btToUse.setVisibility(View.VISIBLE);
                    tvBanner.setText(String.format("%s元", MoneyUtils.cents2Yuan(Integer.parseInt(ticketDetailEntity.getValue()))));
                    tvBanner.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    setTitle("兑换券");
                    tvType.setText("兑换券");
                    // Type 3 hides the whole value row rather than single parts and shows only the
                    // redeem codes.
                    lyMoneyDes.setVisibility(View.GONE);
                    duihuanmaArray.clear();
                    // Codes arrive as one comma-separated string, so "A1,B2" gives two rows. split
                    // drops trailing empty pieces, so "A1,B2," also gives two. A null string
                    // throws into the catch.
                    duihuanmaArray.addAll(Arrays.asList(myTicketDetailEntity.getExchangeCode().split(",")));
                    adapter.notifyDataSetChanged();
                    break;
                case 5:
                    setTitle("乐园免费体验券");
                    tvType.setText("体验券");
                    tvMoneyDes1.setVisibility(View.GONE);
                    tvMoneyDes4.setVisibility(View.GONE);
                    tvMoneyDes5.setVisibility(View.GONE);
                    // Type 5 shows a fixed count of 1 instead of reading the value.
                    tvMoneyDes2.setText("1");
                    tvMoneyDes3.setText("次");
                    duihuanmaArray.clear();
                    duihuanmaArray.addAll(Arrays.asList(myTicketDetailEntity.getExchangeCode().split(",")));
                    adapter.notifyDataSetChanged();
                    break;
                case 6:
                    setTitle("兑换券");
                    tvType.setText("兑换券");
                    tvMoneyDes1.setVisibility(View.GONE);
                    tvMoneyDes4.setVisibility(View.GONE);
                    tvMoneyDes5.setVisibility(View.GONE);
                    tvMoneyDes2.setText(ticketDetailEntity.getValue());
                    tvMoneyDes3.setText("枚");
                    duihuanmaArray.clear();
                    duihuanmaArray.addAll(Arrays.asList(myTicketDetailEntity.getExchangeCode().split(",")));
                    adapter.notifyDataSetChanged();
                    break;
                case 7:
                    setTitle("APP充值-代金券");
                    tvType.setText("代金券");
                    tvMoneyDes1.setVisibility(View.GONE);
                    tvMoneyDes4.setVisibility(View.GONE);
                    tvMoneyDes5.setVisibility(View.GONE);
                    tvMoneyDes2.setText(String.format("%s", MoneyUtils.cents2Yuan(Integer.parseInt(ticketDetailEntity.getValue()))));
                    tvMoneyDes3.setText("元");
                    ryDuihuanma.setVisibility(View.GONE);
                    btToUse.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    setTitle("APP充值-满减券");
                    tvType.setText("满减券");
                    // Type 8 makes part 1 visible and fills all five parts. The threshold from
                    // getUsePrice goes to cents2Yuan directly as a number, while the amount is a
                    // string that is parsed first.
                    tvMoneyDes1.setVisibility(View.VISIBLE);
                    tvMoneyDes1.setText("满");
                    tvMoneyDes2.setText(MoneyUtils.cents2Yuan(ticketDetailEntity.getUsePrice()));
                    tvMoneyDes3.setText("元减");
                    tvMoneyDes4.setText(String.format("%s", MoneyUtils.cents2Yuan(Integer.parseInt(ticketDetailEntity.getValue()))));
                    tvMoneyDes5.setText("元");
                    ryDuihuanma.setVisibility(View.GONE);
                    btToUse.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    setTitle("APP充值-折扣券");
                    tvType.setText("折扣券");
                    tvMoneyDes1.setVisibility(View.GONE);
                    tvMoneyDes4.setVisibility(View.GONE);
                    tvMoneyDes5.setVisibility(View.GONE);
                    tvMoneyDes2.setText(String.format("%s", MoneyUtils.cents2Discount(Integer.parseInt(ticketDetailEntity.getValue()))));
                    tvMoneyDes3.setText("折");
                    ryDuihuanma.setVisibility(View.GONE);
                    btToUse.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    setTitle("话费-代金券");
                    tvType.setText("代金券");
                    tvMoneyDes1.setVisibility(View.GONE);
                    tvMoneyDes4.setVisibility(View.GONE);
                    tvMoneyDes5.setVisibility(View.GONE);
                    tvMoneyDes2.setText(String.format("%s", MoneyUtils.cents2Yuan(Integer.parseInt(ticketDetailEntity.getValue()))));
                    tvMoneyDes3.setText("元");
                    ryDuihuanma.setVisibility(View.GONE);
                    btToUse.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    setTitle("话费-折扣券");
                    tvType.setText("折扣券");
                    tvMoneyDes1.setVisibility(View.GONE);
                    tvMoneyDes4.setVisibility(View.GONE);
                    tvMoneyDes5.setVisibility(View.GONE);
                    tvMoneyDes2.setText(String.format("%s", MoneyUtils.cents2Discount(Integer.parseInt(ticketDetailEntity.getValue()))));
                    tvMoneyDes3.setText("折");
                    ryDuihuanma.setVisibility(View.GONE);
                    btToUse.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    setTitle("话费-满减券");
                    tvType.setText("满减券");
                    // Type 12 fills the same five parts as type 8 but leaves part 1's visibility
                    // as it is.
                    tvMoneyDes1.setText("满");
                    tvMoneyDes2.setText(MoneyUtils.cents2Yuan(ticketDetailEntity.getUsePrice()));
                    tvMoneyDes3.setText("元减");
                    tvMoneyDes4.setText(String.format("%s", MoneyUtils.cents2Yuan(Integer.parseInt(ticketDetailEntity.getValue()))));
                    tvMoneyDes5.setText("元");
                    ryDuihuanma.setVisibility(View.GONE);
                    btToUse.setVisibility(View.VISIBLE);
                    break;
                case 13:
                    setTitle("娃娃机券");
                    tvType.setText("娃娃机券");
                    tvMoneyDes1.setVisibility(View.GONE);
                    tvMoneyDes4.setVisibility(View.GONE);
                    tvMoneyDes5.setVisibility(View.GONE);
                    tvMoneyDes2.setText(ticketDetailEntity.getValue());
                    tvMoneyDes3.setText("点");
                    ryDuihuanma.setVisibility(View.GONE);
                    btToUse.setVisibility(View.VISIBLE);
                    break;
            }
            // When the template's end time is 0, the validity shown runs from this user ticket's
            // creation time to its valid time. Otherwise it uses the template's start and end
            // times. Every time is a millisecond value formatted as year, month and day in the
            // default locale.
            if (ticketDetailEntity.getUseEndTime() == 0) {
                tvStartTime.setText(TimeUtils.millis2String(myTicketDetailEntity.getCreateTime(), new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())));
                tvEndTime.setText(TimeUtils.millis2String(myTicketDetailEntity.getValidTime(), new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())));
            } else {
                tvStartTime.setText(TimeUtils.millis2String(ticketDetailEntity.getUseStartTime(), new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())));
                tvEndTime.setText(TimeUtils.millis2String(ticketDetailEntity.getUseEndTime(), new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())));
            }
            // The obtained date is the creation time in both branches above.
            tvGetTime.setText(TimeUtils.millis2String(myTicketDetailEntity.getCreateTime(), new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())));
            // An empty description shows a placeholder. A null one throws into the catch.
            if (ticketDetailEntity.getDescription().length() > 0) {
                tvTicketDes.setText(ticketDetailEntity.getDescription());
            } else {
                tvTicketDes.setText("无");
            }
            // Only the first explanation entry is shown. An empty list gives the placeholder.
            if (ticketDetailEntity.getTicketExplains().size() > 0) {
                tvUseKnow.setText(ticketDetailEntity.getTicketExplains().get(0).getDescription());
            } else {
                tvUseKnow.setText("无");
            }
            // The listener reads the type at click time. Types 1, 2, 7, 8 and 9 open the package
            // screen with this ticket's id. Type 13 opens the WawaOnline screen with
            // withIsCoupon(true). Any other type makes the click a no-op.
            btToUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (ticketDetailEntity.getType()) {
                        case 1:
                            RouterHelper.getPackageActivityHelper().withTicketId(ticketDetailEntity.getId())
                                    .start(mContext);
                            break;
                        case 2:
                            RouterHelper.getPackageActivityHelper().withTicketId(ticketDetailEntity.getId())
                                    .start(mContext);
                            break;
                        case 7:
                            RouterHelper.getPackageActivityHelper().withTicketId(ticketDetailEntity.getId())
                                    .start(mContext);
                            break;
                        case 8:
                            RouterHelper.getPackageActivityHelper().withTicketId(ticketDetailEntity.getId())
                                    .start(mContext);
                            break;
                        case 9:
                            RouterHelper.getPackageActivityHelper().withTicketId(ticketDetailEntity.getId())
                                    .start(mContext);
                            break;
                        case 13:
                            RouterHelper.getWawaOnlineActivityHelper().withIsCoupon(true)
                                    .start(mContext);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Views filled before the failure keep their values. The error state shows the
            // exception's message, which can be null for some exceptions.
            multipleView.error(e.getMessage());
        }
    }


}
