/*
 * Contract for a wheel picker that reports the selected province, city and area as AreaEntity
 * values, can be preset by ids and can hide its area column.
 */
package com.raldavel.mollyfantasy.ui.view;

import com.raldavel.mollyfantasy.model.AreaEntity;

public interface IWheelAreaPicker {
    /**
     * 获取当前选中的省份
     */
    AreaEntity getProvince();

    /**
     * 获取当前选中的城市
     */
    AreaEntity getCity();

    /**
     * 获取当前选中的区域
     */
    AreaEntity getArea();

    /** 隐藏区域列表
     */
    void hideArea();

    /** 显示当前选中省市县列表
     */
    void setSelectedArea(String provinceId,String cityId,String areaId);
}
