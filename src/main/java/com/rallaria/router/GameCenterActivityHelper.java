/*
 * Route helper for key "game_center" (GameCenterActivity) that carries one string extra,
 * "game_url", set by a chained method.
 */
package com.rallaria.router;

/**
 * 游戏中心
 */
public class GameCenterActivityHelper extends ActivityHelper {
    public GameCenterActivityHelper() {
        super("game_center");
    }

    /**
     * 游戏地址
     */
    public GameCenterActivityHelper withGameUrl(String gameUrl) {
        this.put("game_url", gameUrl);
        return this;
    }
}
