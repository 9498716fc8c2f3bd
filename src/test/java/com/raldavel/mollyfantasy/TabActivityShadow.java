package com.raldavel.mollyfantasy;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

/**
 * Lets TabActivity.getTabHost() run for real, so MainActivity gets the TabHost of its own layout
 * (Robolectric's own shadow hands out a detached TabHost).
 */
@Implements(TabActivity.class)
public class TabActivityShadow extends ShadowActivityGroup {
}
