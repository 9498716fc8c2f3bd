package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;

import com.rallaria.router.RouterActivity;

/**
 * 积分规则: the user guide page of the points rules ("score_explain").
 */
@RouterActivity("integral_use_rules")
public class ExplainBeanActivity extends UserGuideActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the base fills the router field "type" from the extras.
        getIntent().putExtra("type", TYPE_MLDSM);
        super.onCreate(savedInstanceState);
    }
}
