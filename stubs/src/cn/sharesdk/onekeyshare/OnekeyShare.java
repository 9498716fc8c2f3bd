// Stand-in for the ShareSDK one-key share screen (cn.sharesdk.onekeyshare, not served): no share app
// or share screen runs here, so show() reports the share to the callback as cancelled (it did not
// happen), later and on a worker thread with a looper, as the SDK delivers its callbacks (ShareHelper
// hands them on to the main thread).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    /** The action code of a share. */
    private static final int ACTION_SHARE = 9;

    /**
     * These settings are stored but never read here; the SDK's share screen uses them to build and
     * send the share.
     */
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
        final HandlerThread thread = new HandlerThread("share-callback");
        thread.start();
        // Handed over from the main looper, so the caller has finished setting up (as after the
        // share screen) before the callback runs.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new Handler(thread.getLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCancel(name == null ? null : ShareSDK.getPlatform(name), ACTION_SHARE);
                    }
                });
            }
        });
    }
}
