/*
 * Lists the member card's entrance ticket amounts in a two-column grid and opens a detail screen
 * for a tapped item. initData begins a refresh and onRefresh calls loadData. The subscriber keeps
 * only entries whose typeOrder is "2" and rewrites each kept entry's valid date into a
 * year-month-day display form. It then hands the filtered list to the adapter. Paging is turned
 * off, and responses that are not refreshes are ignored.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.VipCardEntranceTicketAmountAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity;
import com.raldavel.mollyfantasy.decoration.TwoRowItemDecoration;
import com.raldavel.mollyfantasy.model.VipCardEntranceTicketAmountEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * description : 精彩畅游门票卡
 */
@RouterActivity("vip_card_entrance_ticket_amount")
public class VipCardEntranceTicketAmountActivity extends BaseToolbarRefreshActivity {
    /**
     * Menu id registered with addMenuItem and compared in menuItemClick; both must use the same
     * value.
     */
    private static final int MENU_HELP = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private VipCardEntranceTicketAmountAdapter adapter;

    /**
     * Card member number from the route extra "card_member_no"; it is the sole parameter of the
     * ticket request.
     */
    @RouterField("card_member_no")
    String cardMemberNo;

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_card_entrance_ticket_amount;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addMenuItem(MENU_HELP, R.drawable.ic_help);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Spacing values are given in dp and converted to pixels for the current screen density
        // before reaching the decoration.
        recyclerView.addItemDecoration(new TwoRowItemDecoration(SizeUtils.dp2px(3),
                SizeUtils.dp2px(6), true, false));
        // The adapter starts from a fresh empty list; data only arrives through setNewData on a
        // refresh.
        adapter = new VipCardEntranceTicketAmountAdapter(mContext, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped entity is sent whole as the "entity" extra, so the detail screen must
                // read it under that key. Because putExtra takes it, the entity type must be
                // Serializable or Parcelable. It carries the already reformatted valid date.
                VipCardEntranceTicketAmountEntity entity = (VipCardEntranceTicketAmountEntity) baseQuickAdapter.getItem(i);
                Intent intent = new Intent(VipCardEntranceTicketAmountActivity.this, VipCardTicketDetailActivity.class);
                intent.putExtra("entity", entity);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        beginRefreshing();
    }

    @Override
    protected boolean hasLoadMore() {
        // Load-more is disabled; one request returns the whole list.
        return false;
    }

    private void loadData() {
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .entranceTicketAmount(cardMemberNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .compose(this.<BaseListResult<VipCardEntranceTicketAmountEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<VipCardEntranceTicketAmountEntity>>(this) {
                    @Override
                    public void onNext(BaseListResult<VipCardEntranceTicketAmountEntity> result) {
                        // With load-more off, each response is handled as a refresh; a response
                        // arriving outside a refresh is dropped without changing the grid.
                        if (isRefresh()) {
                            List<VipCardEntranceTicketAmountEntity> list = new ArrayList<>();
                            for (VipCardEntranceTicketAmountEntity entity : result.getData()) {
                                // Only entries whose typeOrder equals "2" are kept. Comparing on
                                // the constant means a null typeOrder is skipped rather than
                                // throwing.
                                if ("2".equals(entity.getTypeOrder())) {
                                    long time;
                                    // The valid date comes in one of two layouts: a slash selects
                                    // the "yyyy/MM/dd HH:mm:ss" pattern, and anything else is
                                    // parsed as "yyyy-MM-dd HH:mm:ss".
                                    if (entity.getValidDate().contains("/")) {
                                        time = TimeUtils.string2Millis(entity.getValidDate(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()));
                                    } else {
                                        time = TimeUtils.string2Millis(entity.getValidDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
                                    }
                                    // The entity's own date field is overwritten with the display
                                    // text, so anything reading this entity later, including the
                                    // detail screen, sees the formatted value instead of the
                                    // server value.
                                    entity.setValidDate(TimeUtils.millis2String(time, new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())));
                                    list.add(entity);
                                }
                            }
                            // Replaces the adapter contents with the filtered list, which is empty
                            // when no entry matches.
                            adapter.setNewData(list);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(View refreshLayout) {
        loadData();
    }

    @Override
    public void onLoadMore(View refreshLayout) {
        loadData();
    }

    @Override
    public void menuItemClick(int menuId) {
        // Any other menu id is ignored.
        if (menuId == MENU_HELP) {
            RouterHelper.getUserGuideActivityHelper().withType("member_card_ticket_explain").start(mContext);
        }
    }
}
