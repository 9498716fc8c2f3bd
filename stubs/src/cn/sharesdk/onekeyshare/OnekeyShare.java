// Stand-in for the ShareSDK one-key share screen (cn.sharesdk.onekeyshare, not served): no share app
// or share screen runs here, so show() reports the share to the callback as cancelled (it did not
// happen), later on the main thread as the share screen would.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    /** The action code of a share. */
    private static final int ACTION_SHARE = 9;

    private String title;
    private String text;
    private String imageUrl;
    private String imagePath;
    private String url;
    private String platform;
    private boolean silent;
    private boolean disableSSO;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final PlatformActionListener listener = callback;
        if (listener == null) {
            return;
        }
        final String name = platform;
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(name == null ? null : ShareSDK.getPlatform(name), ACTION_SHARE);
            }
        });
    }
}
