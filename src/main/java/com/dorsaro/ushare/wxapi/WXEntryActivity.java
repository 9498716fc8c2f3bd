/*
 * Adds no members; all of its behaviour is inherited from Umeng's WXCallbackActivity.
 */
package com.dorsaro.ushare.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
