/*
 * Route helper with no extras; the key "invite_friend" maps to InviteFriendActivity.
 */
package com.rallaria.router;

/**
 * 邀请好友
 */
public class InviteFriendActivityHelper extends ActivityHelper {
    public InviteFriendActivityHelper() {
        super("invite_friend");
    }
}
