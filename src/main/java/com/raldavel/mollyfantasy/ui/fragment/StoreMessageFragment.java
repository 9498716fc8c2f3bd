/*
 * Shows the member's messages for the current store in a pull-to-refresh list whose rows can be
 * swiped to reveal a right-side view. onActivityCreated attaches the click listener and starts the
 * first refresh. onRefresh and onLoad both call getSystemMessage, which sends the member token,
 * the store id, 1, and the inherited page and num. A successful refresh reply builds a new adapter
 * using the swipe list's right view width, while a load-more reply appends to the existing
 * adapter. Tapping a row opens the message detail screen and marks that row read locally.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.list.MessageAdapter;
import com.raldavel.mollyfantasy.api.result.MessageResult;
import com.raldavel.mollyfantasy.api.result.entity.MessageItemEntity;
import com.raldavel.mollyfantasy.api.task.MessageListAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BasePullRefreshFragment;
import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.widget.SwipeListView;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

/**
 * @Description 我的消息  门店标签
 */

public class StoreMessageFragment extends BasePullRefreshFragment implements AdapterView.OnItemClickListener {

    /**
     * Injected from R.id.list_view; used here only to read the right view width when a refresh
     * reply builds the adapter.
     */
    @InjectView(id = R.id.list_view)
    private SwipeListView swipeListView;

    /**
     * Set by each successful refresh reply; load-more replies and row clicks both depend on it
     * already existing.
     */
    private MessageAdapter adapter;

    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(savedInstanceState, inflater, container);
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getListView().setOnItemClickListener(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getSystemMessage();
    }

    @Override
    public void onLoad() {
        super.onLoad();
        getSystemMessage();
    }

    private void getSystemMessage() {
        new MessageListAsyncTask(mParentActivity, new AsyncTaskResultListener<MessageResult>() {
            @Override
            public void onAsyncTaskSuccess(MessageResult result) {
                stopRefreshOrLoadMore();

                if (result.isSuccess()) {

                    if (isRefresh()) {
                        // A new adapter per refresh means rows appended by earlier load-more
                        // replies are dropped and the list starts over from this reply.
                        adapter = new MessageAdapter(mParentActivity, result.list, swipeListView.getRightViewWidth());
                        getListView().setAdapter(adapter);
                    } else if (isLoadMore()) {
                        adapter.addItems(result.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                // A failed request leaves the current rows and their read marks unchanged.
                stopRefreshOrLoadMore();
            }
        }, appContext.getMemberInfo().getToken(), appContext.getCurrentStoreInfoModel().storeId, 1, page, num).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MessageItemEntity model = (MessageItemEntity) parent.getItemAtPosition(position);

        // noticeId is held as a string and parsed here; a non-numeric value throws
        // NumberFormatException before the detail screen starts and before the row is marked read.
        RouterHelper.getMessageDetailActivityHelper().withMessageId(Integer.parseInt(model.noticeId)).start(mParentActivity);
        // The read mark is set only in memory and the adapter redrawn, so the row looks read at
        // once without another request; the next refresh replaces it with whatever the server
        // returns.
        model.isRead = 1;
        adapter.notifyDataSetChanged();
    }

}
