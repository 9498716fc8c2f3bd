/*
 * Holds one game's details as public fields. Identifiers and times are strings, while
 * downloadCount and categroyId are ints.
 */
package com.raldavel.mollyfantasy.api.result;

import java.util.ArrayList;

public class GameDetailResult extends BaseResult {

    public String gameId;
    public String version;
    public String downloadUrl;
    public String developer;
    public String updateTime;
    public int downloadCount;
    public String name;
    public String icon;
    public int categroyId;
    public String categoryName;
    public String androidPkg;
    public String bundleId;
    public String urlScheme;
    /**
     * A list of image strings.
     */
    public ArrayList<String> images;
}
