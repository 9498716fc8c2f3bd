package com.raldavel.mollyfantasy.utils;

/**
 * Wraps an HTML fragment from the server into a page sized for a phone WebView.
 */
public class HtmlUtil {

    /**
     * The fragment becomes the body of a page with a device-width viewport, and images and tables
     * are kept within the screen width. A null fragment gives an empty body.
     */
    public static String getFormatHtml(String content) {
        // The fragment goes in unescaped, since it is markup to be rendered. maximum-scale 1.0
        // with user-scalable=no stops the page from zooming.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
                + "<style>body{margin:0;padding:8px;word-wrap:break-word;}"
                + "img{max-width:100%;height:auto;}table{max-width:100%;}</style></head><body>"
                + (content == null ? "" : content)
                + "</body></html>";
    }
}
