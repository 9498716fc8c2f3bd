/*
 * Builds and shows a bottom-sheet action menu in code. It has one centered gray row per string in
 * items, stacked in order, followed by a red cancel row. Each click passes the dialog to the
 * listener, so the listener decides whether to dismiss it, because nothing here dismisses the
 * sheet on a click.
 */
package com.raldavel.mollyfantasy.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

public class DialogUtils {

    public interface ActionSheetDialogItemListener {
        void onSheetItemClick(BottomSheetDialog dialog, int position);

        void onSheetCancelClick(BottomSheetDialog dialog);
    }

    /**
     * items must not be null. An empty array still shows a sheet holding only the cancel row.
     */
    public static void showActionSheetDialog(Context ctx, String[] items, ActionSheetDialogItemListener listener) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ctx);

        LinearLayout linearLayout = new LinearLayout(ctx);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            TextView tvItem = new TextView(ctx);
            tvItem.setPadding(SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(20));
            tvItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tvItem.setTextSize(18);
            tvItem.setTextColor(Color.GRAY);
            tvItem.setGravity(Gravity.CENTER);
            // With a null listener the rows are still shown but have no click handlers, so taps do
            // nothing.
            if (listener != null) {
                // The row index is stored as a boxed Integer tag and cast back in the handler, so
                // the reported position is the index into items.
                tvItem.setTag(i);
                tvItem.setOnClickListener((v) -> listener.onSheetItemClick(bottomSheetDialog, (int)v.getTag()));
            }
            tvItem.setText(item);
            linearLayout.addView(tvItem);
        }

        TextView tvCancelItem = new TextView(ctx);
        tvCancelItem.setPadding(SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(20));
        tvCancelItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvCancelItem.setTextSize(18);
        tvCancelItem.setTextColor(Color.RED);
        tvCancelItem.setGravity(Gravity.CENTER);
        tvCancelItem.setText("取消");
        if (listener != null) {
            tvCancelItem.setOnClickListener((v) -> listener.onSheetCancelClick(bottomSheetDialog));
        }
        linearLayout.addView(tvCancelItem);

        bottomSheetDialog.setContentView(linearLayout);
        bottomSheetDialog.show();
    }
}
