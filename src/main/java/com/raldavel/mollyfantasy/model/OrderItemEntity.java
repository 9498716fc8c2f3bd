/*
 * Wrapper whose only content is the created order, which is null if absent.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 创建订单结果
 */
public class OrderItemEntity extends Entity {

    private OrderEntity order;

    public OrderEntity getOrder() {
        return order;
    }
}
