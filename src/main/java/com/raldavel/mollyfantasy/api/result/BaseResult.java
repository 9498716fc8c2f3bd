package com.raldavel.mollyfantasy.api.result;

import java.io.Serializable;

/**
 * Envelope of every server reply: ret 0 means success, any other ret is a failure whose
 * retString is shown to the user.
 */
public class BaseResult implements Serializable {

    /**
     * The field names ret and retString must match the reply's keys.
     */
    public int ret;
    public String retString;

    public boolean isSuccess() {
        return ret == 0;
    }

    /**
     * This returns the same text as getRetString.
     */
    public String getMessage() {
        return retString;
    }

    public String getRetString() {
        return retString;
    }
}
