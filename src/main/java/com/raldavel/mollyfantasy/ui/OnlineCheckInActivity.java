/*
 * Shows a month calendar of online check-ins and lets the member check in once per server day.
 * initData starts two requests: loadCheckIns fetches the check-in record for refreshUI, and
 * loadCheckInAd picks a random banner and keeps it in adEntity. refreshUI rebuilds the
 * seven-column grid, places the prize markers, and enables the button only when no record falls on
 * the server's current date. Pressing the button calls checkIn, whose success reloads the record
 * through refreshCheckIns and then shows a result dialog that carries adEntity. The auto check-in
 * checkbox only reads and writes flags in CacheManager.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.CheckInAdapter;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.MultipleStatusLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.CacheManager;
import com.raldavel.mollyfantasy.hepler.DialogHelper;
import com.raldavel.mollyfantasy.model.BannerEntity;
import com.raldavel.mollyfantasy.model.CheckInEntity;
import com.raldavel.mollyfantasy.model.CheckInInfoEntity;
import com.raldavel.mollyfantasy.model.CheckInPrizeEntity;
import com.raldavel.mollyfantasy.model.DayEntity;
import com.raldavel.mollyfantasy.model.OnlineCheckInPrizeEntity;
import com.raldavel.mollyfantasy.model.OnlineCheckInRecoreEntity;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * 线上签到
 *
 */
@RouterActivity("online_check_in")
public class OnlineCheckInActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_check_in)
    Button btnCheckIn;
    @BindView(R.id.rcv_day)
    RecyclerView rcvDay;
    @BindView(R.id.cb_auto_checkin)
    CheckBox cbAutoCheckIn;
    @BindView(R.id.tv_checkin_integral)
    TextView tvCheckinIntegral;

    /**
     * Grid cells in display order: leading blank DayEntity cells, then one cell per day of the
     * month. refreshUI replaces this list with a new one and hands it to adapter.setNewData
     * instead of editing it in place.
     */
    private List<DayEntity> dayEntities = new ArrayList<>();
    private CheckInAdapter adapter;
    @BindView(R.id.multiple_view)
    MultipleStatusView multipleView;

    //问号

    private static final int MENU_QUESTION = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_online_checkin;
    }

    @Override
    protected boolean hasTransparencyStatusBar() {
        return true;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return true;
    }

    @Override
    protected void initData() {
        loadCheckIns();
        loadCheckInAd();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("");
        addMenuItem(MENU_QUESTION, R.drawable.ic_help_white);
        // Kept disabled until refreshUI has checked the server record for today, so the button
        // can't be pressed before the data loads.
        btnCheckIn.setEnabled(false);
        dayEntities = new ArrayList<>();
        // Seven columns give one row per week, which matches the leading blanks that refreshUI
        // adds for the month's first weekday.
        rcvDay.setLayoutManager(new GridLayoutManager(mContext, 7));
        adapter = new CheckInAdapter(dayEntities);
        rcvDay.setAdapter(adapter);
        rcvDay.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                DayEntity dayEntity = (DayEntity) baseQuickAdapter.getItem(i);
                // Blank cells and plain day cells have no prize, so taps on them do nothing.
                if(dayEntity.getPrize() != null){
                    String name = "";
                    // Type 1 prizes show the check-in count and the amount from getPrize, and type
                    // 2 shows the ticket name. Any other type leaves the message empty but still
                    // opens the dialog. The wording depends on whether the cell is already reached
                    // (isCheckIn) or not.
                    if(dayEntity.getPrize().getPrizeType() == 1){
                        if(dayEntity.isCheckIn()){
                            name = String.format("累计签到%s次\n已获得%s莫莉豆",dayEntity.getPrize().getNum(),dayEntity.getPrize().getPrize());
                        }else{
                            name = String.format("累计签到%s次\n可获得%s莫莉豆",dayEntity.getPrize().getNum(),dayEntity.getPrize().getPrize());
                        }
                    }else if(dayEntity.getPrize().getPrizeType() == 2){
                        if(dayEntity.isCheckIn()){
                            name = String.format("累计签到%s次\n已获得%s",dayEntity.getPrize().getNum(),dayEntity.getPrize().getTicket().getName());
                        }else{
                            name = String.format("累计签到%s次\n可获得%s",dayEntity.getPrize().getNum(),dayEntity.getPrize().getTicket().getName());
                        }
                    }
                    DialogHelper.showAlertDialog(mContext, name, null, "确定", (dialog, result) -> {
                        dialog.dismiss();
                    });
                }
            }
        });
        // When auto check-in is on, the current device time is cached as its last day each time
        // the view is built.
        boolean isAutoCheckIn = CacheManager.getAutoCheckIn();
        if(isAutoCheckIn){
            CacheManager.cacheAutoCheckInLastDay(System.currentTimeMillis());
        }
        cbAutoCheckIn.setChecked(isAutoCheckIn);
    }

    /**
     * Rebuilds the calendar from one check-in record. Cells are marked checked by count, not by
     * date: the first getCheckinNum days of the month are checked, whatever dates the check-ins
     * were made on. Any exception is printed and the later steps are skipped. The button then
     * keeps its previous state and the adapter keeps its old data.
     */
    private void refreshUI(CheckInInfoEntity checkInInfoEntity) {
        try {
            dayEntities = new ArrayList<>();
            tvCheckinIntegral.setText(String.format("每次签到可获得%s莫莉豆", checkInInfoEntity.getScore()));
            tvNum.setText(String.valueOf(checkInInfoEntity.getCheckinNum()));
            Calendar calendar = Calendar.getInstance();
            // The month shown is the one containing the server time, read in the device's default
            // time zone, so the month doesn't depend on the device clock.
            calendar.setTimeInMillis(checkInInfoEntity.getServerTime());
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so firDay is the number of blank
            // cells before day 1 in a Sunday-first grid. For example, a month starting on a
            // Wednesday gives 4 - 1 = 3 blanks.
            int firDay = calendar.get(Calendar.DAY_OF_WEEK) - 1; //获取月第一天是那周周几
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < firDay; i++) {
                dayEntities.add(new DayEntity());
            }
            // Ends as min(checkinNum, maxDay). For example, 5 check-ins in a 30-day month give 5,
            // and 40 give 30.
            int lastDay = 0;
            for (int i = 1; i < maxDay + 1; i++) {
                boolean isCheckIn = false;
                int prizeType = -1;
                DayEntity dayEntity;
                if (i <= checkInInfoEntity.getCheckinNum()) {
                    lastDay++;
                    isCheckIn = true;
                    dayEntity = new DayEntity(i, isCheckIn, null, prizeType);
                } else {
                    dayEntity = new DayEntity(i, isCheckIn, null, prizeType);
                }
                dayEntities.add(dayEntity);
            }
            if (lastDay > 0) {
                // Day n sits at index n + firDay - 1. With 3 blanks and lastDay 5 that is index 7,
                // the cell for day 5, which is flagged as the latest check-in.
                dayEntities.get(lastDay + firDay-1).setLastDay(true);
            }
            // Each prize goes on the cell of the day equal to its required count, so num 10 with 3
            // blanks lands at index 12. Counts past the grid's end are skipped, so a prize that
            // needs more check-ins than the month has days doesn't throw.
            for (OnlineCheckInPrizeEntity entity : checkInInfoEntity.getCheckinPrizeSetList()) {
                if (entity.getNum() + firDay-1 >= dayEntities.size()) {
                    continue;
                }
                DayEntity dayEntity = dayEntities.get(entity.getNum() + firDay-1);
                dayEntity.setPrize(entity);
            }
            boolean isQd = false;
            Calendar serverTimeCalendar = Calendar.getInstance();
            serverTimeCalendar.setTimeInMillis(checkInInfoEntity.getServerTime());
            // Compares each record's creation time with the server time by year, month and day in
            // the device time zone. A single match means today's check-in is done.
            for(OnlineCheckInRecoreEntity onlineCheckInRecoreEntity : checkInInfoEntity.getMemberCheckinRecordList()){
                Calendar qdCalendar = Calendar.getInstance();
                qdCalendar.setTimeInMillis(onlineCheckInRecoreEntity.getCreateTime());
                if(serverTimeCalendar.get(Calendar.YEAR) == qdCalendar.get(Calendar.YEAR)
                        && serverTimeCalendar.get(Calendar.MONTH) == qdCalendar.get(Calendar.MONTH)
                        && serverTimeCalendar.get(Calendar.DAY_OF_MONTH) == qdCalendar.get(Calendar.DAY_OF_MONTH)){
                    isQd = true;
                    break;
                }
            }
            if (isQd) {
                btnCheckIn.setEnabled(false);
            } else {
                btnCheckIn.setEnabled(true);
            }
            adapter.setNewData(dayEntities);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initial load: unlike refreshCheckIns, it passes multipleView to its subscriber.
     * bindUntilEvent ends the subscription when the activity is destroyed.
     */
    private void loadCheckIns() {
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .checkInRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new MultipleStatusLoadDataSubscriber<BaseObjectResult<CheckInInfoEntity>>(multipleView) {
                    @Override
                    public void onNext(BaseObjectResult<CheckInInfoEntity> result) {
                        refreshUI(result.getData());
                    }
                });
    }

    /**
     * Same request as loadCheckIns, but its subscriber gets no multipleView. It runs after a
     * successful check-in to redraw the grid and the button.
     */
    private void refreshCheckIns() {
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .checkInRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseObjectResult<CheckInInfoEntity>>() {
                    @Override
                    public void onNext(BaseObjectResult<CheckInInfoEntity> result) {
                        refreshUI(result.getData());
                    }
                });
    }

    /**
     * Banner shown in the check-in success dialog. It stays null until loadCheckInAd gets a
     * non-empty list, so checkIn may pass null.
     */
    private BannerEntity adEntity;

    private void loadCheckInAd() {
        RetrofitWrapper.getInstance()
                .create(PublicApiInterface.class)
                .adList(1, 10, 3, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribe(new SimpleDataSubscriber<BaseListResult<BannerEntity>>() {
                    @Override
                    public void onNext(BaseListResult<BannerEntity> result) {
                        if (EmptyUtils.isNotEmpty(result.getData())) {
                            int index = 0;
                            Random random = new Random();
                            // nextInt(size) yields 0 to size - 1, for example 0..3 for four
                            // banners. The empty check above keeps nextInt from being given 0.
                            index = random.nextInt(result.getData().size());
                            adEntity = result.getData().get(index);
                        }
                    }
                });

    }

    /**
     * Posts today's check-in. On success it starts a background reload and sets tvNum straight
     * from the response, so the count updates before that reload returns. It then shows the
     * success dialog with the earned score. An extra-reward dialog follows only from the first
     * dialog's callback, and only when the response carries a prize with a positive id.
     */
    private void checkIn() {
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .onlineCheckIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<CheckInEntity>>(mContext) {
                    @Override
                    public void onNext(BaseObjectResult<CheckInEntity> checkInEntityBaseObjectResult) {
                       refreshCheckIns();
                       tvNum.setText(String.valueOf(checkInEntityBaseObjectResult.getData().getCheckinNum()));
                       DialogHelper.showSignAlertDialog(mContext, String.valueOf(checkInEntityBaseObjectResult.getData().getScore()), adEntity, dialog -> {
                           CheckInPrizeEntity entity = checkInEntityBaseObjectResult.getData().getCheckinPrize();
                           if(entity != null && entity.getPrizeId() >0){
                               DialogHelper.showAlertDialog(mContext, String.format("累计签到%s次获得额外奖励%s", entity.getNum(), entity.getName()), null, "确定", (dialog2, result) -> {
                                   dialog2.dismiss();
                               });
                           }
                       });
                    }
                });
    }

    /**
     * Only stores the checkbox's new state; nothing here performs a check-in.
     */
    private void autoCheckIn() {
        boolean isAutoCheckIn = cbAutoCheckIn.isChecked();
        CacheManager.cacheAutoCheckIn(isAutoCheckIn);
    }

    @Override
    public void menuItemClick(int menuId) {
        switch (menuId) {
            case MENU_QUESTION:
                // Opens the user guide with the check-in explanation type.
                RouterHelper.getUserGuideActivityHelper().withType("sign_in_explain").start(mContext);
                break;
        }
    }

    @OnClick({R.id.btn_check_in, R.id.cb_auto_checkin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_check_in:
                 checkIn();

                break;
            case R.id.cb_auto_checkin:
                autoCheckIn();
                break;
        }
    }
}
