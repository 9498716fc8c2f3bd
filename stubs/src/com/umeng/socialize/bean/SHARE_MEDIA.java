// Stand-in for the Umeng share SDK's platforms (com.umeng.socialize, not served): the ones the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
