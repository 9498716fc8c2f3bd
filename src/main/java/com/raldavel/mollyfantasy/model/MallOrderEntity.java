/*
 * Carries one mall order between screens: the goods, price, score, quantity, payment method,
 * address id, pickup choice and store stock data. It is Serializable, so it can be put into an
 * Intent extra.
 */
package com.raldavel.mollyfantasy.model;

import com.raldavel.mollyfantasy.api.result.entity.StoreStockEntity;

import java.io.Serializable;

public class MallOrderEntity implements Serializable {

    /**
     * payMethod takes one of these three values: cash, cash combined with integral, or integral
     * alone.
     */
    public static final int PAY_METHOD_CASH = 1 ;
    public static final int PAY_METHOD_CASH_INTEGRAL = 2 ;
    public static final int PAY_METHOD_INTEGRAL = 3 ;

    public int goodsId ;
    public String goodsName ;
    public double price ;
    public int score ;
    public int quantity ;//数量

    public int payMethod ;//支付方式
    public int addressBookId;//地址id

    public String receive ;//领取方式
    public int mallQuantity ;//商城购物数量
    public StoreStockEntity storeStockEntity ;//商店数据

}
