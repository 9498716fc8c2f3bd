// Stand-in for the adapter library's OnItemChildClickListener (a RecyclerView touch listener): a
// tap on a shown, enabled child view registered with BaseViewHolder.addOnClickListener calls
// onSimpleItemChildClick with that view and the data position.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemChildClickListener extends RowTapListener {
    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRowTap(BaseQuickAdapter adapter, BaseViewHolder holder, int position, float x, float y) {
        if (!(holder.itemView instanceof ViewGroup)) {
            return;
        }
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child == null || !child.isShown() || !child.isEnabled()) {
                continue;
            }
            Rect rect = new Rect();
            child.getDrawingRect(rect);
            ((ViewGroup) holder.itemView).offsetDescendantRectToMyCoords(child, rect);
            if (rect.contains((int) x, (int) y)) {
                onSimpleItemChildClick(adapter, child, position);
                return;
            }
        }
    }
}
