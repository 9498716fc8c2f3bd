package com.raldavel.mollyfantasy.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items; getItem hands back the entity itself, so
 * AdapterView.getItemAtPosition gives the tapped entity.
 */
public abstract class MyBaseAdapter2<T> extends MyBaseAdapter {
    /**
     * This may be null when the one-argument constructor was used. getCount then reports 0 and
     * addItems creates the list on demand.
     */
    protected List<T> list;

    public MyBaseAdapter2(Context ctx) {
        super(ctx);
    }

    public MyBaseAdapter2(Context ctx, List<T> list) {
        super(ctx);
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Replaces the items; the caller refreshes the view.
     */
    public void setItems(List<T> items) {
        // This keeps the caller's list itself, so later changes to it show up here.
        this.list = items;
    }

    /**
     * Appends the items (a null page adds nothing); the caller refreshes the view.
     */
    public void addItems(List<T> items) {
        if (items == null) {
            return;
        }
        if (list == null) {
            list = new ArrayList<T>();
        }
        list.addAll(items);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // Only asked for positions below getCount, so list is non-null here.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }
}
