/*
 * Holds text fields, link and image strings, plus integers for source and type.
 */
package com.raldavel.mollyfantasy.api.result;

public class BannerDetailResult extends BaseResult {

    public String addtime;
    public String description;
    public String content;
    public String link;
    public String image;
    public String title;
    public String shareLink;
    public int source;
    public int type;
}
