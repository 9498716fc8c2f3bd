/*
 * Read-only user profile: mobile, nickname, avatar url, email, sex, province, city and county, and
 * an invite url. With no setters, an absent sex reads 0, which is neither of the two values noted
 * on it.
 */
package com.raldavel.mollyfantasy.model;

/**
 * 用户
 */
public class UserEntity extends Entity {

    private String mobile;
    private String nickName;
    private String avatarUrl;
    private String email;
    /**
     * 1: male, 2: female
     */
    private int sex;
    /**
     * Each region level is a code string paired with a display name.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String inviteUrl;

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public int getSex() {
        return sex;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }
}
