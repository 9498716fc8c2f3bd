/*
 * Read-only package for sale: id, name, type, image, HTML content, price in cents, coins, stock,
 * sales and purchase limit. With no setters, a value absent from the data reads as 0, and for
 * limit 0 means no limit.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 商品(套餐)
 */
public class PackageEntity extends Entity {

    private int id;
    private String name;
    private int type;
    private String imageUrl;
    /**
     * HTML
     */
    private String content;
    /**
     * Cents
     */
    private int price;
    /**
     * coins is a count separate from price, and nothing here converts one into the other.
     */
    private int coins;
    private int stock;
    private int sales;
    /**
     * 0 means no limit
     */
    private int limit;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }

    public int getPrice() {
        return price;
    }

    public int getCoins() {
        return coins;
    }

    public int getStock() {
        return stock;
    }

    public int getSales() {
        return sales;
    }

    public int getLimit() {
        return limit;
    }
}
