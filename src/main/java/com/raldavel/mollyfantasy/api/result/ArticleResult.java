/*
 * Carries a list of ArticleItemEntity objects in one public field.
 */
package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.api.result.entity.ArticleItemEntity;

import java.util.ArrayList;

public class ArticleResult extends BaseResult {

    public ArrayList<ArticleItemEntity> list;
}
