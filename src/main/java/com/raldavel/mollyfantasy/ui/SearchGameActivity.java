/*
 * Lets the user search games by keyword in the background and lists the results; tapping a row
 * opens that game's detail screen. The layout is set in onPreInject, and onCreate routes list taps
 * to onItemClick. Each successful search builds a new adapter, which replaces the previous
 * results.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.GameAdapter;
import com.raldavel.mollyfantasy.api.result.GameListResult;
import com.raldavel.mollyfantasy.api.result.entity.GameItemEntity;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.GameListAsyncTask;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.util.Strings;

public class SearchGameActivity extends CustomTitleBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @InjectView(id = R.id.edt_keyword)
    private EditText         mEdtKeyword;
    @InjectView(click = true, id = R.id.btn_search)
    private Button           mBtnSearch;
    @InjectView(id = R.id.list_view)
    private ListView         mListView;

    private GameAdapter adapter;

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, SearchGameActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Row taps go to onItemClick, which reads the tapped row's entity.
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onPreInject() {
        super.onPreInject();
        // Sets the layout whose ids the @InjectView fields above refer to.
        setContentView(R.layout.activity_search_store);
    }

    public void search() {
        // Trimming makes input of only spaces count as empty, so "   " shows the prompt and starts
        // no request.
        String keyword = mEdtKeyword.getText().toString().trim();
        if (Strings.isEmpty(keyword)) {
            showInfoMessage("请输入搜索关键字");
        } else {
            showLoadingMessage("搜索中...", false);
            // On success the loading message is dismissed first. A successful result then replaces
            // the list's adapter, while a failed one only shows the server's message and leaves
            // any earlier results on screen.
            new GameListAsyncTask(mActivity, new BaseAsyncTaskResultListener<GameListResult>(mActivity) {
                @Override
                public void onAsyncTaskSuccess(GameListResult result) {
                    dismissMessage();
                    if (result.isSuccess()) {
                        adapter = new GameAdapter(mActivity, result.list);
                        mListView.setAdapter(adapter);
                    } else {
                        showInfoMessage(result.getRetString());
                    }
                }
            }, 0, false, keyword, 1, 60, 2).execute();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSearch) {
            search();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is cast to GameItemEntity, so the adapter must hold those entities; its gameId
        // picks the detail screen to open.
        GameItemEntity entity = (GameItemEntity) parent.getItemAtPosition(position);
        startActivity(GameDetailActivity.getIntent(mActivity, entity.gameId));
    }

}
