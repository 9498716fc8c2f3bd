/*
 * Route helper with no extras; the key "games" maps to GamesActivity.
 */
package com.rallaria.router;

/**
 * 游戏
 */
public class GamesActivityHelper extends ActivityHelper {
    public GamesActivityHelper() {
        super("games");
    }
}
