package com.raldavel.mollyfantasy.model;

/**
 * 搜索结果分类: key is "store", "goods" or "activity", num the count of results of that kind.
 */
public class SearchCountEntity extends Entity {

    private String key;
    private String name;
    private int num;

    /**
     * All three fields are fixed at construction, because there are no setters.
     */
    public SearchCountEntity(String key, String name, int num) {
        this.key = key;
        this.name = name;
        this.num = num;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
