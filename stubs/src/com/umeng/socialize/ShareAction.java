// Stand-in for the Umeng share SDK's share builder (com.umeng.socialize, not served): no share app or
// panel runs here, so each share is reported to the listener as cancelled (it did not happen).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA[] displayList;
    private SHARE_MEDIA platform;
    private String text;
    private String subject;
    private UMWeb media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Opens the platform panel; with no panel here, no platform is picked. */
    public void open() {
        if (listener != null) {
            listener.onCancel(displayList != null && displayList.length > 0 ? displayList[0] : platform);
        }
    }

    /** Shares straight to the set platform; with no share app here, it does not happen. */
    public void share() {
        // onStart is never called in this stub; the SDK calls it when a share begins.
        if (listener != null) {
            listener.onCancel(platform);
        }
    }
}
