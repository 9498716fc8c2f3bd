// Stand-in for the ShareSDK Tencent Weibo platform (cn.sharesdk.tencent, not served): its name.
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {
    public static final String NAME = "TencentWeibo";
}
