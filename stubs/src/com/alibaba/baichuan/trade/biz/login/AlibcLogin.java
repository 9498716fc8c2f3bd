// Stand-in for the Alibaba trade SDK's sign-in (com.alibaba.baichuan, not served): no Taobao sign-in
// service here, so a sign-in fails and the session stays empty; signing out clears it locally.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {

    /** Code reported when the sign-in service cannot be reached. */
    private static final int ERROR_NO_SERVICE = -1;

    private static AlibcLogin instance;

    public static synchronized AlibcLogin getInstance() {
        if (instance == null) {
            instance = new AlibcLogin();
        }
        return instance;
    }

    private Session session = new Session();

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(ERROR_NO_SERVICE, "sign-in service not available");
    }

    public void logout(AlibcLoginCallback callback) {
        session = new Session();
        callback.onSuccess(0);
    }

    public Session getSession() {
        return session;
    }

    /** The signed-in user; userid is null while no one is signed in. */
    public static class Session {
        public String userid;
    }
}
