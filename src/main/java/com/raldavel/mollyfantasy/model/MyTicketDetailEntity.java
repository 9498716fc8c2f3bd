/*
 * Records one ticket a member holds: ids, a source code, ticket and exchange codes, creation,
 * valid and use times, an enable status, the member number and a nested TicketDetailEntity. Values
 * are stored as given; nothing checks that source or enable fall within the codes their field
 * comments list.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 已领取的票券
 */

public class MyTicketDetailEntity extends Entity {

    private int id;
    private int ticketId;
    /**
     * 1：积分
     * 2：余额
     * 3：正价
     */
    private int source;
    private String ticketCode;
    private String exchangeCode;

    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 有效时间
     */
    private long validTime;
    /**
     * 使用时间
     */
    private long useTime;

    /**
     * 0：未使用
     * 1：已使用
     * 2：已过期
     */
    private long enable;
    private long memberNo;

    /**
     * ticketInfoEntity is null until setTicketInfoEntity is called, so getTicketInfoEntity callers
     * must null-check.
     */
    private TicketDetailEntity ticketInfoEntity;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * The status is returned as a long. By the field's comment, 0 is unused, 1 used and 2 expired.
     * A fresh object reads 0, which is the unused code, until setEnable is called.
     */
    public long getEnable() {
        return enable;
    }

    public void setEnable(long enable) {
        this.enable = enable;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(long memberNo) {
        this.memberNo = memberNo;
    }

    /**
     * source defaults to 0, which is outside the documented codes 1 to 3, so an unset source can
     * be told apart from a real one.
     */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    /**
     * useTime reads 0 for any ticket whose use time was never set.
     */
    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public TicketDetailEntity getTicketInfoEntity() {
        return ticketInfoEntity;
    }

    public void setTicketInfoEntity(TicketDetailEntity ticketInfoEntity) {
        this.ticketInfoEntity = ticketInfoEntity;
    }
}
