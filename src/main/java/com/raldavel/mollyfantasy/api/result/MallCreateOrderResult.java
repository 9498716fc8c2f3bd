/*
 * Holds order fields: id, name, quantity, creation time, a double price and an integer score.
 */
package com.raldavel.mollyfantasy.api.result;

public class MallCreateOrderResult extends BaseResult {

    public String orderId;
    public String goodsName;
    public int quantity;
    public String createTime;
    public double price;
    public int score;
}
