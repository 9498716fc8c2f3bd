// Stand-in for the web-container library's IWebLayout: a layout supplying the WebView to use.
package com.just.library;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWeb();
}
