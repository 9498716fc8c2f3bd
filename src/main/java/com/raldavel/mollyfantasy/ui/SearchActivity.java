/*
 * Search screen that shows one summary row per category of results. Pressing the keyboard search
 * action or the search icon calls search. search URL-encodes the trimmed keyword, queries the
 * server, keeps the whole result in searchDetailEntity and refills datas with a row for each
 * non-empty category. Tapping a row serializes that category's list to JSON and opens the matching
 * result activity. The empty view shows a prompt before the first search and a no-result message
 * after it.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.SearchAdapter;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseActivity;
import com.raldavel.mollyfantasy.model.SearchCountEntity;
import com.raldavel.mollyfantasy.model.SearchEntity;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;
import com.raldavel.mollyfantasy.ui.view.ListEmptyView;
import com.raldavel.mollyfantasy.utils.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@RouterActivity(value = "search")
public class SearchActivity extends BaseActivity {

    @BindView(R.id.toolbar_tv_search)
    ClearableEditText toolbarTvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * This list is the adapter's backing list. onNext clears and refills it in place and then
     * hands the same list back to the adapter.
     */
    private List<SearchCountEntity> datas = new ArrayList<>();
    private SearchAdapter adapter;

    /**
     * The last search response. The row click handler reads its lists, so rows exist only after a
     * response has set it.
     */
    private SearchEntity searchDetailEntity;
    private ListEmptyView emptyView;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Before any search, the empty view prompts the user to type a keyword.
        emptyView = new ListEmptyView(mContext);
        emptyView.setImageResource(R.drawable.search_default_empty);
        emptyView.setMessage("请输入关键字进行搜索");
        // Both -1 values equal MATCH_PARENT, so the empty view fills the list area.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

        adapter = new SearchAdapter(datas);
        adapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                SearchCountEntity searchEntity = (SearchCountEntity) baseQuickAdapter.getItem(position);
                // These keys match the ones onNext gives each SearchCountEntity, so each row opens
                // the activity for its own category. Any other key is ignored.
                switch (searchEntity.getKey()) {
                    case "store":
                        String jsonStore = GsonUtils.toJsonString(searchDetailEntity.getSotreList());
                        RouterHelper.getSearchStoreActivityHelper()
                                .withDatas(jsonStore)
                                .start(mContext);
                        break;
                    case "goods":
                        String jsonGoods = GsonUtils.toJsonString(searchDetailEntity.getGoodsList());
                        RouterHelper.getSearchGoodsActivityHelper()
                                .withDatas(jsonGoods)
                                .start(mContext);
                        break;
                    case "activity":
                        String jsonActivity = GsonUtils.toJsonString(searchDetailEntity.getInformationList());
                        RouterHelper.getSearchActivityActivityHelper()
                                .withDatas(jsonActivity)
                                .start(mContext);
                        break;
                    default:
                        break;
                }
            }
        });
        // Returning false lets the editor keep its default handling after search runs.
        toolbarTvSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return false;
        });

    }

    /**
     * Hides the keyboard, then stops silently if the trimmed text is empty.
     */
    private void search() {
        KeyboardUtils.hideSoftInput(mContext);
        String keyword = toolbarTvSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }


        try {
            // The keyword is URL-encoded before it is passed to the API. For example, "a b"
            // becomes "a+b". The encoded form is only used for the request.
            keyword = URLEncoder.encode(keyword, "UTF-8");
            RetrofitWrapper.getInstance()
                    .create(PublicApiInterface.class)
                    .search(keyword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<>())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<SearchEntity>>(mContext) {

                        @Override
                        public void onNext(BaseObjectResult<SearchEntity> result) {
                            // From the first response on, an empty list means no match rather than
                            // no input, so the image and message switch.
                            emptyView.setImageResource(R.drawable.search_noresult_empty);
                            emptyView.setMessage("找不到相关内容");
                            searchDetailEntity = result.getData();
                            // Rows are rebuilt in a fixed order: store, goods, activity. A
                            // category appears only when its list is non-empty. For example, 2
                            // stores and no goods or activities give one row, "门店", with count 2.
                            datas.clear();
                            if (EmptyUtils.isNotEmpty(result.getData().getSotreList())) {
                                datas.add(new SearchCountEntity("store", "门店", result.getData().getSotreList().size()));
                            }
                            if (EmptyUtils.isNotEmpty(result.getData().getGoodsList())) {
                                datas.add(new SearchCountEntity("goods", "电子币", result.getData().getGoodsList().size()));
                            }
                            if (EmptyUtils.isNotEmpty(result.getData().getInformationList())) {
                                datas.add(new SearchCountEntity("activity", "活动", result.getData().getInformationList().size()));
                            }
                            // Passes the same datas list to the adapter, which refreshes the rows
                            // or shows the empty view when nothing matched.
                            adapter.setNewData(datas);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.iv_back, R.id.ic_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ic_search:
                search();
                break;
            default:
                break;
        }
    }
}
