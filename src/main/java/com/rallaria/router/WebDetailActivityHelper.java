/*
 * Extends ActivityHelper with web_detail. Chained setters put url and title strings under url and
 * title and a boolean under has_share, each returning this.
 */
package com.rallaria.router;

public class WebDetailActivityHelper extends ActivityHelper {

    public WebDetailActivityHelper() {
        super("web_detail");
    }

    public WebDetailActivityHelper withUrl(String url) {
        put("url", url);
        return this;
    }

    public WebDetailActivityHelper withTitle(String title) {
        put("title", title);
        return this;
    }

    public WebDetailActivityHelper withHasShare(boolean hasShare) {
        put("has_share", hasShare);
        return this;
    }
}
