// Stand-in for the X5 browser SDK's WebChromeClient (the default browser-chrome behaviour).
package com.tencent.smtt.sdk;

public class WebChromeClient {
}
