/*
 * Serializable store list record; coordinates are kept as strings, while distance is a double and
 * isJoin a raw int.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 地面门店列表项
 */
public class StoreItem implements Serializable {
    public String name; //名称
    public String address;//地址
    public String img;//图片链接
    public String desc;//描述
    public String lat;//纬度
    public String lng;//经度
    public int storeId;
    public int isJoin;
    public double distance;
}
