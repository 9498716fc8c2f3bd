/*
 * Read-only summary of one store machine, holding its id, name, image url and coin value, with
 * getters only.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 门店机器
 */
public class MachineItemEntity extends Entity {

    private int id;
    private String name;
    private String imageUrl;
    private int coin;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCoin() {
        return coin;
    }
}
