/*
 * Extends ActivityHelper with search_store; withDatas puts its string under datas and returns
 * this.
 */
package com.rallaria.router;

public class SearchStoreActivityHelper extends ActivityHelper {

    public SearchStoreActivityHelper() {
        super("search_store");
    }

    public SearchStoreActivityHelper withDatas(String datas){
        put("datas", datas);
        return this;
    }
}
