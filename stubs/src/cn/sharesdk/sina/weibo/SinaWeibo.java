// Stand-in for the ShareSDK Sina Weibo platform (cn.sharesdk.sina, not served): its name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
