/*
 * Stores the member through the DroidParts ORM: each @Column field maps to the column of that
 * name. The second constructor copies a member-info api result into a row, together with the token
 * the caller passes. The setters exist only for profile fields, so token, userId, mobile and
 * yybIntegration can be set only through that constructor.
 */
package com.raldavel.mollyfantasy.model;

import com.raldavel.mollyfantasy.api.result.GetMemberInfoResult;

import org.droidparts.annotation.sql.Column;
import org.droidparts.annotation.sql.Table;
import org.droidparts.model.Entity;

/**
 * Row in the "member_info" table: the signed-in member of the older api, with the token its
 * requests carry. MemberInfoEntityManager keeps at most one row.
 */
@Table(name = "member_info")
public class MemberInfoModel extends Entity {

    /**
     * A primitive int can never be null, so the int columns below have no nullable flag; an unset
     * int is stored as 0.
     */
    @Column(name = "token", nullable = true)
    private String token;

    @Column(name = "userId", nullable = true)
    private String userId;

    @Column(name = "mobile", nullable = true)
    private String mobile;

    @Column(name = "nickname", nullable = true)
    private String nickname;

    @Column(name = "email", nullable = true)
    private String email;

    @Column(name = "avatar", nullable = true)
    private String avatar;

    /**
     * There is no setter, so this keeps the value copied from the result when the object was
     * built.
     */
    @Column(name = "yybIntegration")
    private int yybIntegration;

    /**
     * Region ids are ints, and each reads 0 when unset.
     */
    @Column(name = "provinceId")
    private int provinceId;

    @Column(name = "cityId")
    private int cityId;

    @Column(name = "countryId")
    private int countryId;

    @Column(name = "address", nullable = true)
    private String address;

    @Column(name = "shopId")
    private int shopId;

    /**
     * The ORM needs a no-argument constructor so it can create an instance before filling its
     * fields from a row.
     */
    public MemberInfoModel() {
    }

    /**
     * result must not be null, because its fields are read directly. token comes from the caller,
     * not from result.
     */
    public MemberInfoModel(String token, GetMemberInfoResult result) {
        this.token = token;
        // The result names this field userid; here it becomes userId and the userId column.
        this.userId = result.userid;
        this.mobile = result.mobile;
        this.nickname = result.nickname;
        this.email = result.email;
        this.avatar = result.avatar;
        this.yybIntegration = result.yybIntegration;
        this.provinceId = result.provinceId;
        this.cityId = result.cityId;
        this.countryId = result.countryId;
        this.address = result.address;
        this.shopId = result.shopId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Each setter changes only this object, and the stored row stays as it was until the entity is
     * saved again.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getYybIntegration() {
        return yybIntegration;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
