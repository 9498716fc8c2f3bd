/*
 * Shows a member's consume level: a header with avatar, nickname, monthly spend, consume points,
 * level badge and the amount still needed for the next level, above a list of level prizes.
 * initView builds the header and the list, and initData calls loadData. loadData fetches the level
 * data, stores it in consumeLevelEntity, redraws through refreshUI and posts the new rank on the
 * EventBus. Tapping a child view in a prize row calls receivePrize with that row's rank, and the
 * server's reply replaces the stored entity and redraws. A help menu item opens a user guide page.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MemberLevelPrizeAdapter;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.MultipleStatusLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.ConsumeLevelEntity;
import com.raldavel.mollyfantasy.model.MemberLevelPrizeEntity;
import com.raldavel.mollyfantasy.ui.view.MemberLevelView;
import com.raldavel.mollyfantasy.ui.view.MultipleStatusView;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@RouterActivity("consume_level")
public class MemberLevelActivity extends BaseToolBarActivity {
    /**
     * Id passed to addMenuItem and matched again in menuItemClick.
     */
    private static final int MENU_HELP = 1;

    @BindView(R.id.multiple_view)
    MultipleStatusView multipleView;
    @BindView(R.id.content_view)
    RecyclerView recyclerView;

    /**
     * Background colours indexed by rank minus one; the range check in refreshUI lets only ranks 2
     * to 5 pick entries 1 to 4.
     */
    private int[] colors = new int[]{
            R.color.member_level_1,
            R.color.member_level_2,
            R.color.member_level_3,
            R.color.member_level_4,
            R.color.member_level_5
    };

    private MemberLevelPrizeAdapter adapter;
    private View headerView;
    private ViewHolder viewHolder;

    /**
     * Latest level data from loadData or receivePrize; it is null until the first response, and
     * refreshUI reads it without a check.
     */
    private ConsumeLevelEntity consumeLevelEntity;

    @Override
    protected int getLayout() {
        return R.layout.activity_member_level;
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addMenuItem(MENU_HELP, R.drawable.ic_help);

        // The header is inflated without a parent because the adapter hosts it as a header view;
        // the holder binds its children once, and the tag keeps that holder with the view.
        headerView = getLayoutInflater().inflate(R.layout.member_level_header, null);
        viewHolder = new ViewHolder(headerView);
        headerView.setTag(viewHolder);

        adapter = new MemberLevelPrizeAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing of 10 dp is converted to pixels before it is handed to the decoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), false, false, false, true));
        recyclerView.setAdapter(adapter);

        adapter.addHeaderView(headerView);
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped row's item is cast to a prize entity, and its rank selects which
                // prize is claimed.
                MemberLevelPrizeEntity itemEntity = (MemberLevelPrizeEntity) baseQuickAdapter.getItem(position);
                receivePrize(itemEntity.getRank());
            }
        });
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread. It passes through
     * HttpResultFunc, and bindUntilEvent(DESTROY) stops delivery once the activity is destroyed,
     * so onNext never touches views after that.
     */
    private void loadData() {
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .consumeLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<ConsumeLevelEntity>>())
                .compose(this.<BaseObjectResult<ConsumeLevelEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new MultipleStatusLoadDataSubscriber<BaseObjectResult<ConsumeLevelEntity>>(multipleView) {
                    @Override
                    public void onNext(BaseObjectResult<ConsumeLevelEntity> consumeLevelEntityBaseObjectResult) {
                        consumeLevelEntity = consumeLevelEntityBaseObjectResult.getData();
                        refreshUI();
                        // The shared REFRESH_MEMBER_LEVEL constant carries the rank as its object,
                        // so every listener reads the rank from the last posted value.
                        BaseEvent.CommonEvent event = BaseEvent.CommonEvent.REFRESH_MEMBER_LEVEL;
                        event.setObject(consumeLevelEntity.getRank());
                        EventBus.getDefault().post(event);
                    }
                });
    }

    /**
     * Uses the same pipeline as loadData but with a HUD subscriber; on success it shows a message
     * dialog, takes the returned level data and redraws the header and the list.
     */
    private void receivePrize(int rank) {
        RetrofitWrapper.getInstance()
                .create(MemberApiInterface.class)
                .receiveConsumPrize(rank)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<ConsumeLevelEntity>>())
                .compose(this.<BaseObjectResult<ConsumeLevelEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<ConsumeLevelEntity>>(mContext) {
                    @Override
                    public void onNext(BaseObjectResult<ConsumeLevelEntity> consumeLevelEntityBaseObjectResult) {
                        showMessageDialog("领取成功");
                        consumeLevelEntity = consumeLevelEntityBaseObjectResult.getData();
                        refreshUI();
                    }
                });
    }

    private void refreshUI() {
        // Only ranks 2 through 5 recolour the background; for example, rank 3 picks colors[2],
        // member_level_3. Any other rank leaves the current background as it is.
        if (consumeLevelEntity.getRank() > 1 && consumeLevelEntity.getRank() < 6) {
            viewHolder.ivColorBg.setBackgroundColor(getResources().getColor(colors[consumeLevelEntity.getRank() - 1]));
        }
        GlideManager.loadRoundImg(consumeLevelEntity.getAvatar(), viewHolder.ivAvatar, R.drawable.ic_head);

        viewHolder.tvNickName.setText(consumeLevelEntity.getNickName());
        // Amounts arrive in cents and are shown in yuan through MoneyUtils.cents2Yuan.
        viewHolder.tvMonthConsume.setText(MoneyUtils.cents2Yuan(consumeLevelEntity.getMonthPay()));
        viewHolder.tvConsumeCount.setText(String.valueOf(MoneyUtils.cents2Yuan(consumeLevelEntity.getConsumeIntegral())));
        viewHolder.memberLevel.setLevel(consumeLevelEntity.getRank());
        // The loop picks the first entry in list order whose condition is above the current
        // points. For example, with 15000 points and conditions 10000 and 30000, it picks the
        // second entry and shows 15000 cents, in yuan, with that level's name. If no entry is
        // above the points, tvUpgrade keeps its earlier text.
        for (int i = 0; i < consumeLevelEntity.getConsumeAchievementLevelList().size(); i++) {
            MemberLevelPrizeEntity entity = consumeLevelEntity.getConsumeAchievementLevelList().get(i);
            if (consumeLevelEntity.getConsumeIntegral() < entity.getCondition()) {
                viewHolder.tvUpgrade.setText(String.format("还需要消费%s元就能达到%s啦~",
                        MoneyUtils.cents2Yuan(entity.getCondition() - consumeLevelEntity.getConsumeIntegral())
                        , entity.getLevelName()));
                break;
            }
        }

        // The points count is set before setNewData, which replaces the rows and redraws them.
        adapter.setCount(consumeLevelEntity.getConsumeIntegral());
        adapter.setNewData(consumeLevelEntity.getConsumeAchievementLevelList());
    }

    @Override
    public void menuItemClick(int menuId) {
        // Opens the user guide page through the router, with the consume explanation type.
        if (menuId == MENU_HELP) {
            RouterHelper.getUserGuideActivityHelper()
                    .withType("consume_achievement_explain")
                    .start(mContext);
        }
    }

    /**
     * Holds the header's views; ButterKnife.bind fills them through the binding class, which fails
     * if any id is missing from the header layout.
     */
    static class ViewHolder {
        @BindView(R.id.iv_color_bg)
        ImageView ivColorBg;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_month_consume)
        TextView tvMonthConsume;
        @BindView(R.id.tv_consume_count)
        TextView tvConsumeCount;
        @BindView(R.id.llayout_tag1)
        LinearLayout llayoutTag1;
        @BindView(R.id.member_level)
        MemberLevelView memberLevel;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_upgrade)
        TextView tvUpgrade;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
