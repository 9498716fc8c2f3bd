/*
 * Derives size variants of an image URL by inserting a suffix before the file extension.
 */
package com.raldavel.mollyfantasy.hepler;

import android.text.TextUtils;

public class ImageUrlHelper {


    /**
     * Splits at the last "/" and the last ".". For example, "img/cat.png" gives "img", "/cat" and
     * ".png", so the result is "img/cat_middle.png". Null or empty input, a URL missing "/" or
     * ".", or one whose last "." comes before its last "/" returns "".
     */
    public static String convertMiddleImageUrl(String url) {
        String middleUrl = "";
        if (TextUtils.isEmpty(url)) {
            middleUrl = "";
        } else {
            try {
                String houzhui = url.substring(url.lastIndexOf("."));
                String lujing = url.substring(0, url.lastIndexOf("/"));
                String mingzi  = url.substring(url.lastIndexOf("/"), url.lastIndexOf("."));
                middleUrl =  String.format("%s%s_middle%s", lujing,mingzi,houzhui);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return middleUrl;
    }


    /**
     * Uses the same split as convertMiddleImageUrl with "_small", so "img/cat.png" becomes
     * "img/cat_small.png".
     */
    public static String convertSmallImageUrl(String url) {
        String smallUrl = "";
        if (TextUtils.isEmpty(url)) {
            smallUrl = "";
        } else {
            try {
                String houzhui = url.substring(url.lastIndexOf("."));
                String lujing = url.substring(0, url.lastIndexOf("/"));
                String mingzi  = url.substring(url.lastIndexOf("/"), url.lastIndexOf("."));
                smallUrl =  String.format("%s%s_small%s", lujing,mingzi,houzhui);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return smallUrl;
    }
}
