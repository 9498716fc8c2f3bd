/*
 * Redirects protected routes to the login route. doFilter asks checkNeedLogin whether the URL's
 * authority is one of 17 listed route keys; if it is and UserCenter reports no login, doFilter
 * returns the login URL, and otherwise it returns the URL unchanged. Each start hook returns false
 * for every input.
 */
package com.raldavel.mollyfantasy.router;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.text.TextUtils;

import com.rallaria.router.Filter;
import com.rallaria.router.Router;
import com.raldavel.mollyfantasy.cache.UserCenter;

import java.net.URI;

public class MLHXRouterFilter implements Filter {

    @Override
    public String doFilter(String url) {
        // Example: with no user logged in, a URL whose authority is my_order becomes
        // <scheme>://login and loses its query; a signed-in user keeps the original URL.
        if (checkNeedLogin(url) && !UserCenter.getInstance().isLogin()) {
            return Router.getScheme() + "://" + MLHXRouter.ACTIVITY_LOGIN;
        }
        return url;
    }

    @Override
    public boolean start(Context context, String url) {
        return false;
    }

    @Override
    public boolean startActivityForResult(Activity activity, String url, int requestCode) {
        return false;
    }

    @Override
    public boolean startActivityForResult(Fragment fragment, String url, int requestCode) {
        return false;
    }

    @Override
    public boolean startActivityForResult(android.support.v4.app.Fragment fragment, String url, int requestCode) {
        return false;
    }

    /**
     * Parses the URL as a java.net.URI and switches on its authority; a null or empty URL, one
     * that fails to parse, or one with an empty authority yields false.
     */
    private boolean checkNeedLogin(String url) {

        try {
            if (!TextUtils.isEmpty(url)) {
                URI uri = new URI(url);
                String host = uri.getAuthority();
                if (!TextUtils.isEmpty(host)) {
                    switch (host) {
                        case MLHXRouter.ACTIVITY_USER_INFO:
                        case MLHXRouter.ACTIVITY_UPDATE_USER_INFO:
                        case MLHXRouter.ACTIVITY_MY_INTEGRAL:
                        case MLHXRouter.ACTIVITY_MY_TICKET:
                        case MLHXRouter.ACTIVITY_MY_TICKET_DETAIL:
                        case MLHXRouter.ACTIVITY_MY_ORDER:
                        case MLHXRouter.ACTIVITY_ORDER_DETAIL:
                        case MLHXRouter.ACTIVITY_MESSAGE_CENTER:
                        case MLHXRouter.ACTIVITY_MESSAGE_DETAIL:
                        case MLHXRouter.ACTIVITY_ONLINE_CHECK_IN:
                        case MLHXRouter.ACTIVITY_VIP_CARD:
                        case MLHXRouter.ACTIVITY_VIP_CARD_LOST:
                        case MLHXRouter.ACTIVITY_VIP_CARD_TICKET:
                        case MLHXRouter.ACTIVITY_INTEGRAL_OUT:
                        case MLHXRouter.ACTIVITY_LOTTERY_OUT:
                        case MLHXRouter.ACTIVITY_INTEGRAL_MALL:
                        case MLHXRouter.ACTIVITY_CONSUME_LEVEL:
                            return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
