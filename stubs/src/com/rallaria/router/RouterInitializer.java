// Stand-in for the router library's RouterInitializer: fills the key-to-Activity table.
package com.rallaria.router;

import android.app.Activity;

import java.util.Map;

public interface RouterInitializer {
    void init(Map<String, Class<? extends Activity>> routerMap);
}
