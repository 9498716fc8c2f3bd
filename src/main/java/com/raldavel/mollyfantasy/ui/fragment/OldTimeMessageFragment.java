/*
 * Shows a paged, pull-to-refresh list of messages from the member API's messageList call with 3 as
 * its third argument. A swipe deletes a message on the server and then drops its row. A tap sets
 * the item's read flag locally and opens its detail screen. onRefresh and onLoadMore both go
 * through loadData, which reads the page from the base class and uses isRefresh() to choose
 * between replacing and appending rows. Every request runs on the io scheduler, delivers on the
 * main thread and is disposed when the fragment reaches DESTROY.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.MessageAdapter;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.PullToRefreshLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.SimpleDataSubscriber;
import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.base.BaseRefershFragment;
import com.raldavel.mollyfantasy.model.MessageEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OldTimeMessageFragment extends BaseRefershFragment {


    /**
     * Package-private rather than private because the generated OldTimeMessageFragment_ViewBinding
     * assigns it directly.
     */
    @BindView(R.id.recycler_view)
    RecyclerView rcvMessage;

    /**
     * Starts empty so the adapter has a list before the first load; each refresh swaps in the list
     * returned by the server.
     */
    private List<MessageEntity> mList = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_message_platform;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        rcvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MessageAdapter(mContext, mList);
        rcvMessage.setAdapter(adapter);
        // The swiped position is captured here and reused after the delete request succeeds, when
        // the row at that index is removed.
        adapter.setSwipeListener((view, position) -> {
            MessageEntity messageEntity=adapter.getItem(position);
            deleteMessage(messageEntity,position);
        });
        rcvMessage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Inside this listener, adapter is the BaseQuickAdapter parameter and shadows the
                // field, so getItem returns Object and needs the cast.
                MessageEntity messageEntity = (MessageEntity) adapter.getItem(position);
                // Marks the message read locally with the current time; the adapter refresh below
                // redraws the row in its read state.
                messageEntity.setReadFlag(System.currentTimeMillis());
                RouterHelper.getMessageDetailActivityHelper()
                        .withMessageId(messageEntity.getMessageId()).start(mContext);
                adapter.notifyDataSetChanged();

            }
        });

    }

    @Override
    protected void initData() {
        // Starts the first load through the base class's refresh handling rather than by calling
        // loadData directly.
        beginRefreshing();

    }


    @Override
    public void onRefresh(View refreshLayout) {
        // Refresh and load-more share one request; which page is asked for comes from getPage() in
        // the base class.
        loadData();
    }

    @Override
    public void onLoadMore(View refreshLayout) {
        loadData();
    }

    private void loadData() {
        // The response is mapped by HttpResultFunc before it reaches the subscriber.
        // bindUntilEvent(DESTROY) drops a late response so it never touches the adapter of a
        // destroyed fragment.
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .messageList(getPage(), getPageSize(), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<MessageEntity>>())
                .compose(this.<BaseListResult<MessageEntity>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<MessageEntity>>(this) {
                    @Override
                    public void onNext(BaseListResult<MessageEntity> result) {
                        // On a refresh the server's list replaces all rows; otherwise the page is
                        // appended below the rows already shown.
                        if (isRefresh()) {
                            mList = result.getData();
                            adapter.setNewData(mList);
                        } else {
                            adapter.addData(result.getData());
                        }
                    }
                });
    }

    private void deleteMessage(MessageEntity messageEntity, int position) {
        // The row is removed only in onNext, after the server reply, so the list is left unchanged
        // when the request ends in an error.
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .deleteMessage(messageEntity.getMessageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseResult>())
                .compose(this.<BaseResult>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseResult>() {
                    @Override
                    public void onNext(BaseResult entity) {
                       adapter.remove(position);
                    }
                });


    }

}
