package com.raldavel.mollyfantasy.api.result;

import com.raldavel.mollyfantasy.model.UserEntity;

/**
 * 登录结果: the token the later requests carry and the signed-in user.
 */
public class LoginResult extends BaseResult {

    /**
     * The token sits beside ret at the top level of the reply, not inside a data field.
     */
    private String token;
    private UserEntity user;

    public String getToken() {
        return token;
    }

    public UserEntity getUser() {
        return user;
    }
}
