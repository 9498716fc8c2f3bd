/*
 * Holds title, time, content, shareLink and an integer articleId.
 */
package com.raldavel.mollyfantasy.api.result;

public class ArticleDetailResult extends BaseResult {

    public String title;
    public String time;
    public String content;
    public String shareLink;
    public int articleId;
}
