package com.raldavel.mollyfantasy.model;

/**
 * 线上签到奖品设置
 */
public class OnlineCheckInPrizeEntity extends Entity {

    /**
     * Check-in count that earns this prize
     */
    private int num;
    /**
     * 1: beans, 2: ticket
     */
    private int prizeType;
    /**
     * Beans for prizeType 1
     */
    private int prize;
    /**
     * This ticket is the counterpart of prize when prizeType is 2; it is null when the response
     * omits it.
     */
    private TicketItemEntity ticket;

    public int getNum() {
        return num;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public int getPrize() {
        return prize;
    }

    public TicketItemEntity getTicket() {
        return ticket;
    }
}
