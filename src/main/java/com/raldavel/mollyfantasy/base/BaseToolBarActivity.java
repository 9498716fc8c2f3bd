/*
 * Wires the shared toolbar into BaseActivity's startup. The three views are bound before initView
 * runs. initView shows the activity label and hooks up the back icon. setTitle reaches the title
 * view through onTitleChanged, and addMenuItem appends icons whose clicks arrive at menuItemClick
 * together with the id they were created with.
 */
package com.raldavel.mollyfantasy.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.raldavel.mollyfantasy.R;

/**
 * Base for screens whose layout holds the shared toolbar ids iv_toolbar_back, tv_toolbar_title and
 * ll_toolbar_menu.
 */
public abstract class BaseToolBarActivity extends BaseActivity {
    /**
     * The view binding assigns these fields when BaseActivity.onCreate binds, and unbind sets them
     * back to null.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ll_toolbar_menu)
    LinearLayout llToolbarMenuView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The activity label is the title until setTitle gives another.
        tvToolbarTitle.setText(getTitle());
        // Goes through onBackClick so subclasses can replace the default finish, for example to
        // ask for confirmation first.
        ivToolbarBack.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * Back icon action; closes the screen unless a subclass overrides it.
     */
    protected void onBackClick(View view) {
        finish();
    }

    protected void hideBackButton() {
        ivToolbarBack.setVisibility(View.GONE);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Needed because unbind sets the field to null; a title change that arrives when no view
        // is bound is simply skipped.
        if (tvToolbarTitle != null) {
            tvToolbarTitle.setText(title);
        }
    }

    /**
     * Icons are appended in call order, so the first one added sits first in the row. Two items
     * with the same menuId both call menuItemClick with that id.
     */
    public ImageView addMenuItem(int menuId, int imgResourceId) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(imgResourceId);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Gives each icon 10dp of padding on every side, which enlarges its touch area.
        imageView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        llToolbarMenuView.addView(imageView);
        // The id is stored on the view and read back in the listener, so a single listener shape
        // serves every item.
        imageView.setTag(menuId);
        imageView.setOnClickListener(v -> menuItemClick((Integer) v.getTag()));
        return imageView;
    }

    public void menuItemClick(int menuId) {
    }
}
