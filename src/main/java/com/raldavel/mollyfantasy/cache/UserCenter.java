/*
 * Lazily created singleton that holds the session. The token, API host, public key, web URL and
 * user entity are read from the user_center preferences on the first getInstance and kept in
 * fields. Each setter updates its field and writes the value through to preferences, except the
 * VIP card entity, which lives only in memory. isLogin treats any non-empty token as logged in.
 * logout wipes the preference file and resets the token, key, URL and both entities.
 */
package com.raldavel.mollyfantasy.cache;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.raldavel.mollyfantasy.model.UserEntity;
import com.raldavel.mollyfantasy.model.VipCardEntity;
import com.raldavel.mollyfantasy.utils.GsonUtils;

public class UserCenter {

    private static UserCenter instance;

    public static final String SP_NAME = "user_center";
    public static final String SP_TOKEN = "sp_token";
    public static final String SP_HOST = "sp_host";
    public static final String SP_PUBKEY = "sp_pubkey";
    public static final String SP_WEBURL = "sp_weburl";
    public static final String SP_USER_INFO = "sp_user_info";

    private String token;
    private String host;
    private String pubkey;
    private String webUrl;
    private UserEntity userEntity;

    private VipCardEntity vipCardEntity;

    private UserCenter() {
    }

    public static UserCenter getInstance() {
        // The fields are filled only on the first call. Later calls return the cached instance
        // without rereading preferences, so writes to the store that bypass the setters are not
        // seen.
        if (null == instance) {
            instance = new UserCenter();
            try {
                // Token, host, pubkey, webUrl and user info are restored here.
                instance.token = SPUtils.getInstance(SP_NAME).getString(SP_TOKEN);
                instance.host = SPUtils.getInstance(SP_NAME).getString(SP_HOST);
                instance.pubkey = SPUtils.getInstance(SP_NAME).getString(SP_PUBKEY);
                instance.webUrl = SPUtils.getInstance(SP_NAME).getString(SP_WEBURL);

                String userJson = SPUtils.getInstance(SP_NAME).getString(SP_USER_INFO);
                // If parsing throws, the catch below leaves userEntity null, while the four
                // strings read above stay set.
                UserEntity u = GsonUtils.fromJsonString(userJson, UserEntity.class);
                instance.userEntity = u;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public String getHost() {
        // A null or empty stored host falls back to a built-in default address.
        if (null == host || host.equals("") || host.isEmpty()) {
            return "https://api.sample-service.example";
        }
        return host;
    }

    public void setHost(String host) {
        this.host = host;
        SPUtils.getInstance(SP_NAME).put(SP_HOST, host);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        SPUtils.getInstance(SP_NAME).put(SP_TOKEN, token);
    }

    public String getPubkey() {
        return pubkey;
    }

    public void setPubkey(String pubkey) {
        this.pubkey = pubkey;
        SPUtils.getInstance(SP_NAME).put(SP_PUBKEY, pubkey);
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        SPUtils.getInstance(SP_NAME).put(SP_WEBURL, webUrl);
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
        // Only a JSON snapshot is persisted. Later changes to the same UserEntity object show up
        // through getUserEntity but are not saved until this setter is called again.
        String userjson = GsonUtils.toJsonString(userEntity);
        SPUtils.getInstance(SP_NAME).put(SP_USER_INFO, userjson);
    }

    public VipCardEntity getVipCardEntity() {
        return vipCardEntity;
    }

    public void setVipCardEntity(VipCardEntity vipCardEntity) {
        this.vipCardEntity = vipCardEntity;
    }

    public boolean isLogin() {
        return EmptyUtils.isNotEmpty(token);
    }

    public void logout() {
        SPUtils.getInstance(SP_NAME).clear();
        token = "";
        pubkey = "";
        webUrl = "";
        userEntity = null;
        vipCardEntity = null;
    }
}
