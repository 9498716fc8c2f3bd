/*
 * Route helper for key "goods", which maps to PackageActivity, that carries one int extra under
 * "ticketId".
 */
package com.rallaria.router;

/**
 * 商品活动
 */
public class PackageActivityHelper extends ActivityHelper {
    public PackageActivityHelper() {
        super("goods");
    }

    /**
     * 这个ticketId实际上就是套餐种类
     */
    public PackageActivityHelper withTicketId(int ticketId) {
        this.put("ticketId", ticketId);
        return this;
    }
}
