/*
 * Binds message entries to item_message rows, showing each title and creation time. Read messages
 * are dimmed through colour resources. Taps on a row's delete view are forwarded to an externally
 * set SwipeListener along with the row's current layout position.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.model.MessageEntity;

import java.util.List;

public class MessageAdapter extends BaseEmptyViewAdapter<MessageEntity> {

    /**
     * Optional callback; while it is null, taps on delete do nothing.
     */
    private SwipeListener swipeListener;

    public SwipeListener getSwipeListener() {
        return swipeListener;
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }



    public MessageAdapter(Context context, List<MessageEntity> data) {
        super(context, R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageEntity message) {
        // TimeUtils.millis2String treats createTime as epoch milliseconds and formats it with the
        // library's default pattern.
        viewHolder.setText(R.id.tv_title, message.getTitle()).setText(R.id.tv_time, TimeUtils.millis2String(message.getCreateTime()));
        // Any readFlag above 0 counts as read, and tv7 is then used for the tag and both texts. A
        // readFlag of 0 or below uses the separate tv5/tv1/tv3 unread colours.
        if (message.getReadFlag() > 0) {
            viewHolder.setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv7))
                    .setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.tv7))
                    .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.tv7));
        } else {
            viewHolder.setBackgroundColor(R.id.iv_tag1, mContext.getResources().getColor(R.color.tv5))
                    .setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.tv1))
                    .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.tv3));
        }
        // The click handler is replaced on every bind and calls getLayoutPosition only when
        // tapped. The reported position is therefore the row's place at click time, not at bind
        // time.
        viewHolder.getView(R.id.tv_del).setOnClickListener(view -> {
            if (swipeListener != null) {
                swipeListener.onClickSwipeDeleteListener(view, viewHolder.getLayoutPosition());
            }
        });

    }

    /**
     * Implemented by the screen hosting the list to delete the message at the reported position.
     */
    public interface SwipeListener {
        void onClickSwipeDeleteListener(View view, int position);

    }
}
