package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;

import com.rallaria.router.RouterActivity;

/**
 * 门乐幻想介绍: the user guide page of the introduction ("mlhx_explain").
 */
@RouterActivity("mlhx_introduce")
public class IntroduceActivity extends UserGuideActivity {

    /**
     * putExtra overwrites any "type" extra the caller sent, so this route always opens the
     * TYPE_MLHXJJ page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the base fills the router field "type" from the extras.
        getIntent().putExtra("type", TYPE_MLHXJJ);
        super.onCreate(savedInstanceState);
    }
}
