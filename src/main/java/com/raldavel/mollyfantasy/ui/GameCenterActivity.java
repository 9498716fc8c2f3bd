/*
 * Full-screen game page: initData loads the URL received through the router's game_url field into
 * an X5WebView, with overscroll always enabled.
 */
package com.raldavel.mollyfantasy.ui;

import android.view.View;

import butterknife.BindView;

import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.widget.X5WebView;

/**
 *@Description: 游戏中心
 */
@RouterActivity("game_center")
public class GameCenterActivity extends BaseToolBarActivity {
    /**
     * Filled from the game_url router field and passed unchanged to loadUrl in initData.
     */
    @RouterField("game_url")
    private String gameUrl;
    @BindView(R.id.gc_x5)
    X5WebView gcX5;

    @Override
    protected int getLayout() {
        return R.layout.activity_game_center;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return true;
    }

    @Override
    protected void initData() {
        gcX5.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        gcX5.loadUrl(gameUrl);
    }
}
