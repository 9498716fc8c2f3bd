/*
 * Maps one row of the bind_store table: a store's id, brand id and brand name, display name, logo
 * and coordinates. BindStoreEntityManager writes and reads it back as a single record.
 */
package com.raldavel.mollyfantasy.model;

import org.droidparts.annotation.sql.Column;
import org.droidparts.annotation.sql.Table;
import org.droidparts.model.Entity;

@Table(name = "bind_store")
public class BindStoreInfoModel extends Entity {

    @Column(name = "storeId")
    public int storeId ;

    @Column(name = "brandId")
    public int brandId ;

    @Column(name = "brandName")
    public String brandName ;

    @Column(name = "name")
    public String name ;

    @Column(name = "logo")
    public String logo ;

    /**
     * Longitude and latitude are stored as text columns, unlike the double fields in
     * NearStoreModel.
     */
    @Column(name = "lng")
    public String lng ;

    @Column(name = "lat")
    public String lat ;

    public BindStoreInfoModel() {}

    /**
     * Longitude comes before latitude in the arguments, so swapped arguments silently swap the
     * coordinates.
     */
    public BindStoreInfoModel(int storeId,int brandId,String brandName,String name,String logo,String lng,String lat){
        this.storeId = storeId ;
        this.brandId = brandId ;
        this.brandName = brandName ;
        this.name = name ;
        this.logo = logo ;
        this.lng = lng ;
        this.lat = lat ;
    }
}
