/*
 * Shows each search count entity as a row with its name and its number of records.
 */
package com.raldavel.mollyfantasy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.model.SearchCountEntity;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchCountEntity, BaseViewHolder> {
    public SearchAdapter(List<SearchCountEntity> list) {
        super(R.layout.item_search, list);
    }

    @Override
    protected void convert(BaseViewHolder holderView, SearchCountEntity item) {
        holderView.setText(R.id.tv_name, item.getName());
        // %d needs getNum to return an integer type, or String.format throws; e.g. 5 shows as
        // "5条记录".
        holderView.setText(R.id.tv_count, String.format("%d条记录", item.getNum()));
    }
}
