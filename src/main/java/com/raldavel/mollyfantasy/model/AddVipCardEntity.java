/*
 * Holds one VIP card record as plain mutable fields, each with a getter and a setter. No method
 * validates or derives anything, so every value is exactly what was last set. It extends Entity
 * and is therefore Serializable. No serialVersionUID is declared, so adding, removing or renaming
 * a field changes its serialized form.
 */
package com.raldavel.mollyfantasy.model;

public class AddVipCardEntity extends Entity {


    private String leagName;
    /**
     * ECashBal and the other int counters and balances below read 0 when never set, so an unset
     * value cannot be told apart from a real zero.
     */
    private int ECashBal;
    private String leagSex;
    /**
     * leagBirth is kept as a raw String; nothing here parses it or enforces a format.
     */
    private String leagBirth;
    private String leagNo;
    private String cardNo;
    private String masterNo;
    private String netflag;
    private int otherScore;
    private int coinBal;
    private int score;
    /**
     * validdate is also a raw String with no format check, so any comparison as a date has to
     * parse it first.
     */
    private String validdate;
    private int couponAmount;
    private String leagId;
    private int ticketAmount;
    private int tickBal;
    private int ECashScorebal;
    /**
     * enableStatus is a String, so code that checks it must use equals rather than ==.
     */
    private String enableStatus;
    private String leagTel;
    /**
     * StoreName begins with an uppercase letter, unlike every other field. Its accessors are still
     * getStoreName and setStoreName, so anything that maps by field name sees StoreName while
     * anything that maps by bean property sees storeName.
     */
    private String StoreName;

    public String getLeagName() {
        return leagName;
    }

    public void setLeagName(String leagName) {
        this.leagName = leagName;
    }

    public String getLeagSex() {
        return leagSex;
    }

    public void setLeagSex(String leagSex) {
        this.leagSex = leagSex;
    }

    public int getECashBal() {
        return ECashBal;
    }

    public void setECashBal(int ECashBal) {
        this.ECashBal = ECashBal;
    }

    public String getLeagBirth() {
        return leagBirth;
    }

    public void setLeagBirth(String leagBirth) {
        this.leagBirth = leagBirth;
    }

    public String getLeagNo() {
        return leagNo;
    }

    public void setLeagNo(String leagNo) {
        this.leagNo = leagNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMasterNo() {
        return masterNo;
    }

    public void setMasterNo(String masterNo) {
        this.masterNo = masterNo;
    }

    public String getNetflag() {
        return netflag;
    }

    public void setNetflag(String netflag) {
        this.netflag = netflag;
    }

    public int getOtherScore() {
        return otherScore;
    }

    /**
     * The parameter is spelt otherscore in lower case, but it is stored into otherScore, the field
     * the getter returns.
     */
    public void setOtherScore(int otherscore) {
        this.otherScore = otherscore;
    }

    public int getCoinBal() {
        return coinBal;
    }

    public void setCoinBal(int coinBal) {
        this.coinBal = coinBal;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getValiddate() {
        return validdate;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getLeagId() {
        return leagId;
    }

    public void setLeagId(String leagId) {
        this.leagId = leagId;
    }

    public int getTicketAmount() {
        return ticketAmount;
    }

    public void setTicketAmount(int ticketAmount) {
        this.ticketAmount = ticketAmount;
    }

    public int getTickBal() {
        return tickBal;
    }

    public void setTickBal(int tickBal) {
        this.tickBal = tickBal;
    }

    public int getECashScorebal() {
        return ECashScorebal;
    }

    public void setECashScorebal(int ECashScorebal) {
        this.ECashScorebal = ECashScorebal;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public String getLeagTel() {
        return leagTel;
    }

    public void setLeagTel(String leagTel) {
        this.leagTel = leagTel;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }
}
