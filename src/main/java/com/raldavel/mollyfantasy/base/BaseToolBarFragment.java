/*
 * Fragment base that drives a shared toolbar layout whose views are bound into the fields below.
 * initView routes taps on the back icon to the toolbarBackClick hook, and the other helpers hide
 * toolbar parts or set the title text and colour. Menu icons added at runtime carry their menu id
 * as a view tag, and a tap reads it back and passes it to menuItemClick for subclasses to handle.
 * The bound fields must be filled before any helper is called.
 */
package com.raldavel.mollyfantasy.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.raldavel.mollyfantasy.R;

public abstract class BaseToolBarFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.toolbar_bottom_line)
    ImageView ivBottomLine;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.ll_toolbar_menu)
    LinearLayout llToolbarMenuView;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without this listener a tap on the back icon does nothing, so subclasses that override
        // initView need to call super to keep it.
        ivToolbarBack.setOnClickListener(view1 -> toolbarBackClick(view1));
    }

    protected void toolbarBackClick(View view) {
        // 默认实现，子类可重写
    }

    protected void hideBackButton() {
        ivToolbarBack.setVisibility(View.GONE);
    }

    protected void hideToolbarBottomLine() {
        ivBottomLine.setVisibility(View.GONE);
    }

    public void setTitle(CharSequence title) {
        tvToolbarTitle.setText(title);
    }

    public void setTitle(int titleId) {
        tvToolbarTitle.setText(titleId);
    }

    public void setTitleColor(int textColor) {
        tvToolbarTitle.setTextColor(textColor);
    }

    /**
     * Each call appends one icon after the earlier ones in the menu row and returns it so the
     * caller can restyle or hide it. Duplicate menu ids are not checked, and they reach
     * menuItemClick as the same id.
     */
    public ImageView addMenuItem(int menuId, int imgResourceId) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(imgResourceId);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        llToolbarMenuView.addView(imageView);
        // The click handler casts this tag back to Integer, so putting any other tag on the
        // returned view would break that cast.
        imageView.setTag(menuId);
        imageView.setOnClickListener((v) -> {
            int id = (Integer) v.getTag();
            menuItemClick(id);
        });
        return imageView;
    }

    public void menuItemClick(int menuId) {
        // 默认实现，子类可重写
    }

}
