/*
 * Serializable record of one article list entry: id, title, description and time text.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 文章列表项
 */
public class ArticleItemEntity implements Serializable {

    public int articleId;
    public String title;
    public String description;
    public String time;

}
