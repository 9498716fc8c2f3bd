/*
 * Shows the user's messages in a paged pull-to-refresh list, loaded from messageList with 1 as its
 * third argument. Refresh and load-more both call loadData, and isRefresh decides whether the page
 * replaces or extends the list. A tap marks a message read only in memory, with the current time,
 * and opens its detail screen. A swipe asks the server to delete the message and removes the row
 * only after the server answers with success.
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

public class SystemMessageFragment extends BaseRefershFragment {

    @BindView(R.id.recycler_view)
    RecyclerView rcvMessage;
    /**
     * Shared with the adapter until a refresh puts the returned list in its place.
     */
    private List<MessageEntity> mList = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_message_system;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        rcvMessage.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new MessageAdapter(mContext, mList);
        rcvMessage.setAdapter(adapter);
        // The swiped item is captured now and later looked up again to remove it once the server
        // confirms.
        adapter.setSwipeListener((view, position) -> {
            MessageEntity entity = adapter.getItem(position);
            deleteMessage(entity, position);
        });
        rcvMessage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MessageEntity entity = (MessageEntity) baseQuickAdapter.getItem(i);
                // The read flag holds the current time in milliseconds. It is set only in memory,
                // and the redraw after the detail screen starts shows the new state.
                entity.setReadFlag(System.currentTimeMillis());
                RouterHelper.getMessageDetailActivityHelper()
                        .withMessageId(entity.getMessageId())
                        .start(mContext);
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void initData() {
        // The first load starts a refresh rather than calling loadData directly.
        beginRefreshing();
    }


    private void loadData() {
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .messageList(getPage(), getPageSize(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseListResult<MessageEntity>>())
                .compose(SystemMessageFragment.this.<BaseListResult<MessageEntity>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PullToRefreshLoadDataSubscriber<BaseListResult<MessageEntity>>(SystemMessageFragment.this) {
                    @Override
                    public void onNext(BaseListResult<MessageEntity> memberInfoBaseResult) {
                        // A refresh replaces the list, and any other load appends one page through
                        // the adapter, whose data is the list itself.
                        if (isRefresh()) {
                            mList = memberInfoBaseResult.getData();
                            adapter.setNewData(mList);
                        } else {
                            adapter.addData(memberInfoBaseResult.getData());
                        }
                    }

                });
    }

    private void deleteMessage(MessageEntity messageEntity, int position) {
        // The server deletes by message id. Until onNext runs the row stays, so a failed request
        // leaves the list unchanged.
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .deleteMessage(messageEntity.getMessageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseResult>())
                .compose(this.<BaseResult>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new SimpleDataSubscriber<BaseResult>() {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        // Removal looks up the item's current position, since the list may have
                        // changed while the request ran.
                        int index = adapter.getData().indexOf(messageEntity);
                        // indexOf compares with equals and returns -1 when no matching item
                        // remains, for example after the list was removed or replaced; removal is
                        // then skipped.
                        if (index >= 0) {
                            adapter.remove(index);
                        }
                    }

                });
    }

    @Override
    public void onRefresh(View refreshLayout) {

        // Unlike the store list, a refresh needs no permissions or location and loads right away.
        loadData();
    }

    @Override
    public void onLoadMore(View refreshLayout) {
        loadData();
    }
}
