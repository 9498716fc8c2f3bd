/*
 * Describes one prize tied to a member level. It holds numeric condition, rank, value, receive and
 * prizeType codes, a level name, a creation time and user, and an optional TicketItemEntity. All
 * fields are plain storage with no checks or derived values. ticket stays null unless setTicket is
 * called, so readers must handle a prize that carries no ticket.
 */
package com.raldavel.mollyfantasy.model;

public class MemberLevelPrizeEntity extends Entity {

   private int condition;

   private long createTime;

   private int id;

   private String levelName;

   private int rank;

   private int receive;

   private int value;

    /**
     * craeteUser is spelt the same way in the field, getter and setter. Renaming one without the
     * others breaks the accessor pair, and as a Serializable field its name is part of the
     * serialized form.
     */
    private int craeteUser;

   private int prizeType;

    /**
     * ticket is null until setTicket is called.
     */
    private TicketItemEntity ticket;

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public int getCraeteUser() {
        return craeteUser;
    }

    public void setCraeteUser(int craeteUser) {
        this.craeteUser = craeteUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public TicketItemEntity getTicket() {
        return ticket;
    }

    public void setTicket(TicketItemEntity ticket) {
        this.ticket = ticket;
    }
}
