/*
 * Lists the stores of one brand and opens a store's detail when one is tapped. The brand id and
 * name arrive as extras set by getIntent and are injected into brandId and name. onCreate shows
 * the name if it is not empty, then calls getStore, and a successful result becomes the list
 * adapter.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.list.StoreAdapter;
import com.raldavel.mollyfantasy.api.result.SearchStoreResult;
import com.raldavel.mollyfantasy.api.result.entity.StoreItem;
import com.raldavel.mollyfantasy.api.task.SearchStoreAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectBundleExtra;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.util.Strings;

public class ChainStoreActivity extends CustomTitleBarActivity implements AdapterView.OnItemClickListener{

    /**
     * Read from the same key that getIntent writes, then passed unchanged as the brand filter of
     * the store search.
     */
    @InjectBundleExtra(key = "extra_store_brand")
    private int brandId;

    @InjectBundleExtra(key = "extra_brand_name")
    private String name;

    @InjectView(id = R.id.tv_brand_name)
    private TextView mTvBrandName;

    @InjectView(id = R.id.list_view)
    private ListView mListView;

    private StoreAdapter adapter;

    public static Intent getIntent(Context ctx,int brandId,String brandName){
        Intent intent = new Intent(ctx,ChainStoreActivity.class);
        // setFlags replaces any flags already on the intent, and NO_HISTORY is then added, so both
        // flags are set. An instance already at the top of the task is reused, and the screen is
        // not kept in history once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("extra_store_brand",brandId);
        intent.putExtra("extra_brand_name",brandName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(Strings.isNotEmpty(name)){
            mTvBrandName.setText(name);
        }
        mListView.setOnItemClickListener(this);
        getStore();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_chain_store);
    }

    private void getStore(){
        // Only a successful result dismisses this message; other outcomes show an info or error
        // message instead.
        showLoadingMessage("搜索中...",false);

        // Of the search arguments, only brandId changes from call to call; the others are fixed
        // values.
        new SearchStoreAsyncTask(mActivity, new AsyncTaskResultListener<SearchStoreResult>() {
            @Override
            public void onAsyncTaskSuccess(SearchStoreResult result) {
                if(result.isSuccess()){
                    dismissMessage();
                    adapter = new StoreAdapter(mActivity,result.list);
                    mListView.setAdapter(adapter);

                }else{

                    showInfoMessage(result.getRetString());
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                showErrorMessage("网络异常");
            }
        },0,"","",brandId,1,60).execute(); //搜索该品牌门店
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        StoreItem entity = (StoreItem) parent.getItemAtPosition(pos);
        // Because of NO_HISTORY, opening the store detail removes this list from the back stack.
        startActivity(StoreDetailActivity.getIntent(mActivity,entity.storeId));
    }
}
