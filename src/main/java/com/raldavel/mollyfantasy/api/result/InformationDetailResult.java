/*
 * Holds one article's text fields, shareLink and several integer ids.
 */
package com.raldavel.mollyfantasy.api.result;

public class InformationDetailResult extends BaseResult {

    public int storeId;
    public String title;
    public String content;
    public String description;
    public String addtime;
    public int catid;
    public int businessid;
    public int articleid;
    public String shareLink;
}
