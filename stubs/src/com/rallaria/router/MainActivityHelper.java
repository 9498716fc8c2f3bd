// Stand-in for the router's generated helper of MainActivity (key "main"), missing from src.
package com.rallaria.router;

/**
 * 主页
 */
public class MainActivityHelper extends ActivityHelper {
    public MainActivityHelper() {
        super("main");
    }
}
