/*
 * Loads the list of brands into a grid and, when one is tapped, opens the store list for that
 * brand. onCreate calls getBrands once, with no parameters, and the adapter is created only when a
 * successful response arrives.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.ChainBrandAdapter;
import com.raldavel.mollyfantasy.api.result.GetBrandsResult;
import com.raldavel.mollyfantasy.api.result.entity.StoreBrandEntity;
import com.raldavel.mollyfantasy.api.task.GetBrandsAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class ChainBrandActivity extends CustomTitleBarActivity implements AdapterView.OnItemClickListener{

    @InjectView(id = R.id.grid_view)
    private GridView mGridView;

    private ChainBrandAdapter adapter;

    public static Intent getIntent(Context ctx){
        Intent intent = new Intent(ctx,ChainBrandActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGridView.setOnItemClickListener(this);
        getBrands();
    }


    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_chain_brand);
    }

    private void getBrands(){
        // Only a successful result dismisses this loading message. An unsuccessful result or an
        // exception shows an info or error message instead of dismissing it.
        showLoadingMessage("请求提交中...",false);

        new GetBrandsAsyncTask(mActivity, new AsyncTaskResultListener<GetBrandsResult>() {
            @Override
            public void onAsyncTaskSuccess(GetBrandsResult result) {
                if(result.isSuccess()){
                    dismissMessage();
                    adapter = new ChainBrandAdapter(mActivity,result.list);
                    mGridView.setAdapter(adapter);
                }else{
                    // On this path no adapter is set, so the grid lists nothing.
                    showInfoMessage(result.getRetString());
                }

            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                showErrorMessage("网络异常");
            }
        }).execute();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        StoreBrandEntity entity = (StoreBrandEntity) parent.getItemAtPosition(pos);
        // The brand id and its name are both forwarded, and the store screen shows that name in
        // its header.
        startActivity(ChainStoreActivity.getIntent(mActivity,entity.brandId,entity.name));
    }
}
