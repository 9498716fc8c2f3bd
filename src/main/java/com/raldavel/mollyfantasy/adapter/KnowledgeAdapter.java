package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * 小知识 list: numbered entries of the screen's own layout, a page of PAGE_SIZE at first and as
 * many more as addItems asks for.
 */
public class KnowledgeAdapter extends MyBaseAdapter2<Integer> {
    /**
     * Size of the first page, filled in by the constructor.
     */
    private static final int PAGE_SIZE = 10;

    public KnowledgeAdapter(Context ctx) {
        super(ctx, new ArrayList<Integer>());
        // Numbering starts at 1, so a new adapter holds 1..10.
        addItems(PAGE_SIZE);
    }

    /**
     * Appends count more entries; the caller refreshes the view.
     */
    public void addItems(int count) {
        // Numbers go on from the current size: with 10 entries, addItems(5) appends 11..15. A
        // count of zero or less adds nothing.
        int next = list.size() + 1;
        for (int i = 0; i < count; i++) {
            list.add(next + i);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        // The holder is kept in the view's tag, so a recycled row skips inflation and view lookup.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_knowledge, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        holderView.tvNumber.setText(String.valueOf(list.get(position)));
        return convertView;
    }

    static class HolderView extends ViewHolder {
        @InjectView(id = R.id.tv_number)
        public TextView tvNumber;

        public HolderView(View view) {
            super(view);
        }
    }
}
