/*
 * Lists game tasks: each row gets a number and a description, a mark when the task is complete,
 * and a nested MyListView of the task's games. The adapter itself handles clicks in every nested
 * list and passes the clicked game to the StartGameListener given at construction. If that
 * listener is null, clicks do nothing.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.GameItemEntity;
import com.raldavel.mollyfantasy.api.result.entity.GameTaskItemEntity;
import com.raldavel.mollyfantasy.widget.MyListView;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class GameTaskAdapter extends MyBaseAdapter2<GameTaskItemEntity> implements
        AdapterView.OnItemClickListener {
    private StartGameListener listener;

    public GameTaskAdapter(Context ctx, ArrayList<GameTaskItemEntity> list, StartGameListener listener) {
        super(ctx, list);

        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_game_task, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }

        GameTaskItemEntity entity = list.get(position);
        // The number shown starts at one, so position 0 reads 任务1.
        holder.tvNumber.setText(String.format("任务%s", position + 1));
        holder.tvDescription.setText(entity.description);
        // Visibility is set in both branches because a recycled row may still show the previous
        // task's mark.
        if (entity.isComplete()) {
            holder.ivComplate.setVisibility(View.VISIBLE);
        } else {
            holder.ivComplate.setVisibility(View.GONE);
        }

        // A new MyGameAdapter is built on every bind so the nested list shows this row's gameList.
        // One click handler serves all rows because it reads the item from whichever list was
        // clicked.
        holder.listView.setAdapter(new MyGameAdapter(ctx, entity.gameList));
        holder.listView.setOnItemClickListener(this);

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            // The item from the clicked nested list is cast to GameItemEntity, so that list's
            // adapter has to return that type from getItem.
            GameItemEntity gameItem = (GameItemEntity) parent.getItemAtPosition(position);
            listener.start(gameItem);
        }
    }

    class HolderView extends ViewHolder {
        @InjectView(id = R.id.iv_complate)
        public ImageView ivComplate;
        @InjectView(id = R.id.list_view)
        public MyListView listView;
        @InjectView(id = R.id.tv_description)
        public TextView tvDescription;
        @InjectView(id = R.id.tv_number)
        public TextView tvNumber;

        public HolderView(View view) {
            super(view);
        }
    }

    /**
     * Callback that receives the game picked from a task's nested list.
     */
    public interface StartGameListener {
        void start(GameItemEntity gameItem);
    }
}
