package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.ProvinceStore;

import java.util.List;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

/**
 * Provinces with stores, sorted by pinyin: the first province of each initial carries the letter
 * as a heading; each row shows the name and how many stores it has.
 */
public class AreaStoreAdapter extends MyBaseAdapter2<ProvinceStore> {

    public AreaStoreAdapter(Context ctx, List<ProvinceStore> list) {
        super(ctx, list);
    }

    /**
     * The section of a row: the first letter of its sortLetters.
     */
    private int getSectionForPosition(int position) {
        // The section is the letter's char code, e.g. 'B' gives 66. An empty sortLetters throws.
        return list.get(position).sortLetters.charAt(0);
    }

    /**
     * The first row whose sortLetters starts with the section letter, or -1 when none does.
     */
    public int getPositionForSection(int section) {
        // This linear scan assumes the list is sorted, so rows sharing a letter sit together.
        for (int i = 0; i < list.size(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_sort_area, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        ProvinceStore entity = list.get(position);
        int section = getSectionForPosition(position);
        // Only the first row of each letter shows the heading. For example, with rows A, A, B,
        // positions 0 and 2 show it.
        if (position == getPositionForSection(section)) {
            holderView.tvLetter.setVisibility(View.VISIBLE);
            // Casts the char code back to the letter.
            holderView.tvLetter.setText(String.valueOf((char) section));
        } else {
            holderView.tvLetter.setVisibility(View.GONE);
        }
        holderView.tvName.setText(entity.name);
        holderView.tvCount.setText(String.format("%s家门店", entity.count));
        return convertView;
    }

    static class HolderView extends ViewHolder {
        @InjectView(id = R.id.tv_letter)
        public TextView tvLetter;

        @InjectView(id = R.id.tv_name)
        public TextView tvName;

        @InjectView(id = R.id.tv_count)
        public TextView tvCount;

        public HolderView(View view) {
            super(view);
        }
    }
}
