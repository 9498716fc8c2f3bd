/*
 * Extends ActivityHelper with the string search_activity; withDatas puts its argument under datas
 * and returns this for chaining.
 */
package com.rallaria.router;

public class SearchActivityActivityHelper extends ActivityHelper {


    public SearchActivityActivityHelper() {
        super("search_activity");
    }

    public SearchActivityActivityHelper withDatas(String datas){
        put("datas", datas);
        return this;
    }



}
