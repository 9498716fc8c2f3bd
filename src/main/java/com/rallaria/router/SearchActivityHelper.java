/*
 * Extends ActivityHelper with the string search and adds no parameters.
 */
package com.rallaria.router;

public class SearchActivityHelper extends ActivityHelper {

    public SearchActivityHelper() {
        super("search");
    }
}
