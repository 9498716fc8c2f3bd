// Stand-in for the ShareSDK WeChat platform (cn.sharesdk.wechat, not served): its name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
