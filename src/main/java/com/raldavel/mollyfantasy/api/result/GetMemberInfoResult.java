/*
 * Holds member profile fields as public strings and integers.
 */
package com.raldavel.mollyfantasy.api.result;

public class GetMemberInfoResult extends BaseResult {

    public String userid;
    public String mobile;
    public String nickname;
    public String email;
    public String avatar;
    /**
     * money, yybIntegration and shopIntegration are plain ints.
     */
    public int money;
    public int yybIntegration;
    public int shopIntegration;
    public String extensionLink;
    /**
     * Country, province and city are integer ids next to a free-text address string.
     */
    public int countryId;
    public int provinceId;
    public int cityId;
    public String address;
    public int shopId;
}
