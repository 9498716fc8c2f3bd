/*
 * Fills its own list with the numbers 1 to COUNT once, in the constructor, and draws each as a
 * numbered item_machine_recommend row. Rows are recycled through a HolderView kept in the view's
 * tag.
 */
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
 * 机台推荐 list: COUNT numbered entries of the screen's own layout.
 */
public class MachineRecommendAdapter extends MyBaseAdapter2<Integer> {
    private static final int COUNT = 10;

    public MachineRecommendAdapter(Context ctx) {
        super(ctx, new ArrayList<Integer>());
        // With COUNT 10 the list holds 1..10, so position 0 shows "1". Nothing adds to or removes
        // from it later.
        for (int i = 1; i <= COUNT; i++) {
            list.add(i);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        // A new row is inflated only when no recycled view is offered; its holder is stored as the
        // tag so the else branch can fetch the injected TextView without a lookup.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_machine_recommend, null);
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
