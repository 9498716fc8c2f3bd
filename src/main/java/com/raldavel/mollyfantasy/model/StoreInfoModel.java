/*
 * Maps the row of the current_store table. It has the same columns as BindStoreInfoModel but lives
 * in a separate table, so the current store and the bound store are saved and read independently
 * through StoreInfoEntityManager and BindStoreEntityManager.
 */
package com.raldavel.mollyfantasy.model;

import org.droidparts.annotation.sql.Column;
import org.droidparts.annotation.sql.Table;
import org.droidparts.model.Entity;

@Table(name = "current_store")
public class StoreInfoModel extends Entity {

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
     * Coordinates are text columns, not numbers.
     */
    @Column(name = "lng")
    public String lng ;

    @Column(name = "lat")
    public String lat ;

    public StoreInfoModel() {}

    /**
     * Longitude precedes latitude in the arguments.
     */
    public StoreInfoModel(int storeId,int brandId,String brandName,String name,String logo,String lng,String lat){
        this.storeId = storeId ;
        this.brandId = brandId ;
        this.brandName = brandName ;
        this.name = name ;
        this.logo = logo ;
        this.lng = lng ;
        this.lat = lat ;
    }
}
