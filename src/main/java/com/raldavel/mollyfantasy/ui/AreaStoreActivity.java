/*
 * Loads province store entries with ProvinceStoreAsyncTask, gives each a sort key from the pinyin
 * index of its name, and shows them sorted in a list. A letter side bar jumps to the matching
 * section, and tapping a row opens StoreCityActivity for that province. onCreate attaches both
 * listeners before starting the load.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.AreaStoreAdapter;
import com.raldavel.mollyfantasy.api.result.GetProvinceStoreResult;
import com.raldavel.mollyfantasy.api.result.entity.ProvinceStore;
import com.raldavel.mollyfantasy.api.task.ProvinceStoreAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.PinYinUtils;
import com.raldavel.mollyfantasy.widget.SideBar;

import java.util.Collections;
import java.util.Comparator;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class AreaStoreActivity extends CustomTitleBarActivity implements AdapterView.OnItemClickListener {

    @InjectView(id = R.id.list_view)
    private ListView mListView;

    @InjectView(id = R.id.sidrbar)
    private SideBar mSideBar;

    /**
     * Null until a load succeeds, then replaced by each successful load.
     */
    private AreaStoreAdapter adapter;

    public static Intent getIntent(Context ctx){

        Intent intent = new Intent(ctx,AreaStoreActivity.class);
        return intent ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView.setOnItemClickListener(this);

        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // adapter is null until the load succeeds, so touching the side bar before that
                // does nothing.
                if(adapter == null){
                    return;
                }
                // Only the first character of the touched string is used. A result of -1 leaves
                // the list where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if(position != -1){
                    mListView.setSelection(position);
                }
            }
        });

        getProvinceStore();

    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        setContentView(R.layout.activity_area_store);
    }

    private void getProvinceStore(){

        showLoadingMessage("请稍候...",false);

        new ProvinceStoreAsyncTask(mActivity, new AsyncTaskResultListener<GetProvinceStoreResult>() {
            @Override
            public void onAsyncTaskSuccess(GetProvinceStoreResult result) {

                // dismissMessage runs only in this branch. The other two paths show a different
                // message instead.
                if (result.isSuccess()) {

                    dismissMessage();

                    // Every item needs sortLetters before sorting, because the comparator
                    // dereferences it on both sides.
                    for(ProvinceStore provinceStore : result.list){
                        provinceStore.sortLetters = PinYinUtils.getPYIndexStr(provinceStore.name,true);
                    }

                    // 根据a-z进行排序源数据
                    Collections.sort(result.list, new Comparator<ProvinceStore>() {
                        @Override
                        public int compare(ProvinceStore lhs, ProvinceStore rhs) {
                            // String.compareTo orders by UTF-16 code units, so keys "A", "C", "B"
                            // end up as A, B, C, and uppercase sorts before lowercase.
                            // Collections.sort is stable, so equal keys keep their server order.
                            return lhs.sortLetters.compareTo(rhs.sortLetters);
                        }
                    });

                    // A fresh adapter over the sorted list makes the side-bar lookups match the
                    // rows on screen.
                    adapter = new AreaStoreAdapter(mActivity,result.list);
                    mListView.setAdapter(adapter);

                } else {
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the adapter's items are ProvinceStore objects.
        ProvinceStore provinceStore = (ProvinceStore) parent.getItemAtPosition(position);
        // The tapped entry's provinceId chooses which cities the next screen loads.
        startActivity(StoreCityActivity.getIntent(mActivity,provinceStore.provinceId));
    }
}
