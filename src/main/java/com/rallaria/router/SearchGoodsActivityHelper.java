/*
 * Extends ActivityHelper with search_goods; withDatas puts its string under datas and returns
 * this.
 */
package com.rallaria.router;

public class SearchGoodsActivityHelper extends ActivityHelper {

    public SearchGoodsActivityHelper() {
        super("search_goods");
    }

    public SearchGoodsActivityHelper withDatas(String datas){
        put("datas", datas);
        return this;
    }
}
