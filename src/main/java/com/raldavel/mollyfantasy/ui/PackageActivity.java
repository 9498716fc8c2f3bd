/*
 * Lists course packages in a vertical RecyclerView and opens the goods detail screen when an item
 * is tapped. initView builds the list, adapter and click handling around the shared list field.
 * The refresh and load-more callbacks both call loadData, which uses the inherited paging state
 * (getPage, getPageSize, isRefresh) to fetch one page and either replace or append the adapter's
 * data. ticketId picks which of two endpoints supplies the pages, and every request is bound to
 * the activity lifecycle and dropped on DESTROY.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.GoodsAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.base.BaseToolbarRefreshActivity;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.listener.GlideRecyclerScrollListener;
import com.raldavel.mollyfantasy.model.PackageEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 课包清单
 */
@RouterActivity("goods")
public class PackageActivity extends BaseToolbarRefreshActivity {

    @BindView(R.id.recycler_view)
    RecyclerView rcvPackage;

    /**
     * Shared with the adapter: it is passed to the GoodsAdapter constructor, and on every refresh
     * it is replaced by the new page and handed back through setNewData, so the field and the
     * adapter keep referring to the same list.
     */
    private List<PackageEntity> mList = new ArrayList<>();
    private GoodsAdapter adapter;

    /**
     * Selects the data source in loadData: -1 lists all goods through goodsList, and any other
     * value lists goods for that ticket through memberTicketGoToUsed, which also receives the id.
     */
    @RouterField("ticketId")
    private int ticketId;

    @Override
    protected int getLayout() {
        return R.layout.activity_package;
    }

    @Override
    protected void initData() {
        // Starts the inherited refresh flow instead of calling loadData directly.
        beginRefreshing();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rcvPackage.setLayoutManager(new LinearLayoutManager(mContext));
        // The 10 dp spacing is converted to pixels before it is given to the decoration.
        rcvPackage.addItemDecoration(new SpacesItemDecoration((int) SizeUtils.dp2px(10),false,false,false,true));
        rcvPackage.addOnScrollListener(new GlideRecyclerScrollListener(mContext));
        adapter = new GoodsAdapter(mContext, mList);
        rcvPackage.setAdapter(adapter);
        rcvPackage.setFocusable(false);
        rcvPackage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped position indexes the adapter's data, which holds only PackageEntity
                // pages from loadData, so the cast holds; the entity's id is what the detail
                // screen receives.
                PackageEntity packageEntity = (PackageEntity)baseQuickAdapter.getItem(i);
                RouterHelper.getGoodsDetailActivityHelper()
                        .withGoodsId(packageEntity.getId())
                        .start(mContext);
            }
        });
    }

    private void loadData() {
        // Both branches build the same paged request chain and handle results the same way, and
        // only the endpoint differs. The request runs on the io scheduler and is observed on the
        // main thread, so onNext can touch the adapter directly.
        if (ticketId == -1) {
            RetrofitWrapper.getInstance()
                    .create(PublicApiInterface.class)
                    .goodsList(getPage(), getPageSize(), 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<BaseListResult<PackageEntity>>())
                    .compose(this.<BaseListResult<PackageEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<PackageEntity>>(this) {
                        @Override
                        public void onNext(BaseListResult<PackageEntity> baseListResult) {
                            // A refresh replaces everything: pulling down after three pages have
                            // loaded leaves only the new first page's items.
                            if (isRefresh()) {
                                mList = baseListResult.getData();
                                adapter.setNewData(mList);
                            } else {
                                // The adapter's data is mList itself, so the page is appended
                                // once, through the adapter.
                                adapter.addData(baseListResult.getData());
                            }
                        }
                    });
        } else {
            RetrofitWrapper.getInstance()
                    .create(PublicApiInterface.class)
                    .memberTicketGoToUsed(getPage(), getPageSize(), 0, ticketId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<BaseListResult<PackageEntity>>())
                    .compose(this.<BaseListResult<PackageEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<PackageEntity>>(this) {
                        @Override
                        public void onNext(BaseListResult<PackageEntity> baseListResult) {
                            if (isRefresh()) {
                                mList = baseListResult.getData();
                                adapter.setNewData(mList);
                            } else {
                                adapter.addData(baseListResult.getData());
                            }
                        }
                    });
        }
    }


    /**
     * Refresh and load-more share loadData; the base class's paging state decides which page is
     * requested and whether the result replaces or appends.
     */
    @Override
    public void onRefresh(View view) {
        loadData();
    }

    @Override
    public void onLoadMore(View view) {
        loadData();
    }
}
