package com.raldavel.mollyfantasy.model;

/**
 * 省市区: the area item of the older api, with the region code the member api takes.
 */
public class AreaEntity extends com.raldavel.mollyfantasy.api.result.entity.AreaEntity {

    private String code;

    public String getCode() {
        return code;
    }

    /**
     * name is declared in the parent area class; this getter only exposes it.
     */
    public String getName() {
        return name;
    }
}
