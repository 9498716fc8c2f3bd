/*
 * Serializable area with its own and parent ids; toString yields only the name, or null if unset.
 */
package com.raldavel.mollyfantasy.api.result.entity;

import java.io.Serializable;

/**
 * 地址Item
 */
public class AreaEntity implements Serializable {

    public int areaId;  //地址的id号
    public int parentId;//地址的父id号
    public String name;//地址名

    @Override
    public String toString() {
        return name;
    }
}
