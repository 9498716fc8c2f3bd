/*
 * Builds a custom window title bar for subclass activities, made of a title text, a back button
 * and six action buttons (share, search, category, map, web, send). onPreInject installs the title
 * layout before the annotated view fields are filled. onCreate then hides every action button,
 * shows the activity title and wires back to onBackPressed. A subclass shows an action button by
 * passing a listener to the matching add...Listener method, which sets the listener and makes the
 * button visible. The title and the back button can also be shown or hidden on their own.
 */
package com.raldavel.mollyfantasy.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;

import org.droidparts.annotation.inject.InjectView;

/***
 * 
 * Adding the custom title layout
 * 
 */
public class CustomTitleBarActivity extends BaseActivity {
    /** 标题栏标题 **/
    @InjectView(id = R.id.title_bar_title)
    protected TextView tvTitleBarTitle;

    /** 标题栏向左按钮 **/
    @InjectView(id = R.id.title_bar_back)
    protected ImageView ivTitleBarBack;

    /** 标题栏选择分享对象按钮 **/
    @InjectView(id = R.id.title_bar_share)
    protected ImageView ivTitleBarShare;

    /** 标题栏搜索按钮 **/
    @InjectView(id = R.id.title_bar_search)
    protected ImageView ivTitleBarSearch;

    /** 标题栏框架选择按钮 **/
    @InjectView(id = R.id.title_bar_category)
    protected ImageView ivTitleBarCategory;

    /** 标题栏地图按钮 **/
    @InjectView(id = R.id.title_bar_map)
    protected ImageView ivTitleBarMap;

    /** 标题栏网页链接按钮 **/
    @InjectView(id = R.id.title_bar_web)
    protected ImageView ivTitleBarWeb;

    /** 标题栏发送按钮 **/
    @InjectView(id = R.id.title_bar_send)
    protected ImageView ivTitleSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All six action buttons start hidden, and each reappears only when its add...Listener
        // method is called after this point. A listener added before this runs would have its
        // button hidden again.
        ivTitleBarSearch.setVisibility(View.GONE);
        ivTitleBarMap.setVisibility(View.GONE);
        ivTitleBarShare.setVisibility(View.GONE);
        ivTitleBarCategory.setVisibility(View.GONE);
        ivTitleBarWeb.setVisibility(View.GONE);
        ivTitleSend.setVisibility(View.GONE);

        // The title defaults to the activity's own title, such as its manifest label;
        // setTitleBarTitle overrides it later.
        tvTitleBarTitle.setText(this.getTitle());

        ivTitleBarBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This default listener is replaced outright by addTitleBarBackListener, because a
                // view keeps only one click listener.
                mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onPreInject() {
        super.onPreInject();

        // 设定标题栏为自定义
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        // 为 auto-injection 取得 view
        setContentView(R.layout.custom_title);

        // The same custom_title layout given to setContentView is installed here as the window's
        // title area. Android requires this call after setContentView, and requestWindowFeature
        // before it.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.custom_title);
    }

    /***
     * 
     * @Method: setTitleBarTitleShow
     * @Description: 设置标题栏标题是否显示
     * @param isShow
     * 
     */
    protected void setTitleBarTitleShow(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden title also frees its layout space.
        if (isShow) {
            tvTitleBarTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitleBarTitle.setVisibility(View.GONE);
        }
    }

    /***
     * 
     * @Method: setTitleBarBackShow
     * @Description: 设置标题栏返回按钮是否显示
     * @param isShow
     * 
     */
    protected void setTitleBarBackShow(boolean isShow) {
        if (isShow) {
            ivTitleBarBack.setVisibility(View.VISIBLE);
        } else {
            ivTitleBarBack.setVisibility(View.GONE);
        }
    }

    /***
     * 
     * @Method: setTitleBarTitle
     * @Description: 设置标题栏标题
     * @param title
     * 
     */
    protected void setTitleBarTitle(String title) {
        // Setting the text also forces the title visible, which undoes an earlier
        // setTitleBarTitleShow(false).
        tvTitleBarTitle.setText(title);
        tvTitleBarTitle.setVisibility(View.VISIBLE);
    }

    /***
     * 
     * @Method: setTitleBarTitle
     * @Description: 设置标题栏标题
     * @param resourceId
     *            R.string.xx
     * 
     */
    protected void setTitleBarTitle(int resourceId) {
        // Resolves the string id and reuses the String overload, so it also re-shows the title. An
        // unknown id throws Resources.NotFoundException.
        setTitleBarTitle(getResources().getString(resourceId));
    }

    /***
     * 
     * @Method: addTitleBarBackListener
     * @Description: 设置标题栏返回按钮监听器
     * @param l
     * 
     */
    protected void addTitleBarBackListener(View.OnClickListener l) {
        // Replaces the default onBackPressed listener, so back no longer navigates unless l does
        // that itself. It also re-shows a back button hidden by setTitleBarBackShow(false).
        ivTitleBarBack.setOnClickListener(l);
        ivTitleBarBack.setVisibility(View.VISIBLE);
    }

    /***
     * 
     * @Method: addTitleBarShareListener
     * @Description: 设置标题栏选择分享对象按钮监听器
     * @param l
     * 
     */
    protected void addTitleBarShareListener(View.OnClickListener l) {
        // Each add...Listener method follows this pattern. A second call replaces the first
        // listener, and the button becomes visible even though onCreate hid it.
        ivTitleBarShare.setOnClickListener(l);
        ivTitleBarShare.setVisibility(View.VISIBLE);
    }

    /***
     * 
     * @Method: addTitleBarSearchListener
     * @Description: 设置标题栏选择搜索按钮监听器
     * @param l
     * 
     */
    protected void addTitleBarSearchListener(View.OnClickListener l) {
        ivTitleBarSearch.setOnClickListener(l);
        ivTitleBarSearch.setVisibility(View.VISIBLE);
    }

    /***
     * 
     * @Method: addTitleBarMapListener
     * @Description: 设置标题栏选择地图按钮监听器
     * @param l
     * 
     */
    protected void addTitleBarMapListener(View.OnClickListener l) {
        ivTitleBarMap.setOnClickListener(l);
        ivTitleBarMap.setVisibility(View.VISIBLE);
    }

    /***
     * 
     * @Method: addTitleBarCategoryListener
     * @Description: 设置标题栏选择框架按钮监听器
     * @param l
     * 
     */
    protected void addTitleBarCategoryListener(View.OnClickListener l) {
        ivTitleBarCategory.setOnClickListener(l);
        ivTitleBarCategory.setVisibility(View.VISIBLE);
    }

    /***
     * 
     * @Method: addTitleBarWebListener
     * @Description: 设置标题栏网页按钮监听器
     * @param l
     * 
     */
    protected void addTitleBarWebListener(View.OnClickListener l) {
        ivTitleBarWeb.setOnClickListener(l);
        ivTitleBarWeb.setVisibility(View.VISIBLE);
    }

    /***
     * 
     * @Method: addTitleBarSendListener
     * @Description: 设置标题栏发送按钮监听器
     * @param l
     * 
     */
    protected void addTitleBarSendListener(View.OnClickListener l) {
        ivTitleSend.setOnClickListener(l);
        ivTitleSend.setVisibility(View.VISIBLE);
    }

}
