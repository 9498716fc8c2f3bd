// Stand-in for the router library's Router: opens "scheme://key?a=1&b=2" as an Intent for the
// Activity registered under key (query parameters become String extras), after the Filter, and
// fills @RouterField fields from those extras.
package com.rallaria.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class Router {
    private static final Map<String, Class<? extends Activity>> ROUTER = new HashMap<>();
    private static String scheme;
    private static Filter filter;

    public static void register(RouterInitializer initializer) {
        initializer.init(ROUTER);
    }

    public static void setScheme(String routerScheme) {
        scheme = routerScheme;
    }

    public static String getScheme() {
        return scheme;
    }

    public static void setFilter(Filter routerFilter) {
        filter = routerFilter;
    }

    /**
     * Returns false when the URL names no registered Activity.
     */
    public static boolean startActivity(Context context, String url) {
        if (filter != null) {
            url = filter.doFilter(url);
            if (filter.start(context, url)) {
                return true;
            }
        }
        Intent intent = getIntent(context, url);
        if (intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    static boolean startActivityForResult(Activity activity, String url, int requestCode) {
        if (filter != null) {
            url = filter.doFilter(url);
            if (filter.startActivityForResult(activity, url, requestCode)) {
                return true;
            }
        }
        Intent intent = getIntent(activity, url);
        if (intent == null) {
            return false;
        }
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    private static Intent getIntent(Context context, String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || !uri.getScheme().equals(scheme)) {
            return null;
        }
        Class<? extends Activity> target = ROUTER.get(uri.getAuthority());
        if (target == null) {
            return null;
        }
        Intent intent = new Intent(context, target);
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        return intent;
    }

    /**
     * Fills every @RouterField of the activity (and its superclasses) from its Intent extras;
     * fields whose extra is absent keep their value.
     */
    public static void inject(Activity activity) {
        Bundle extras = activity.getIntent() == null ? null : activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                RouterField routerField = field.getAnnotation(RouterField.class);
                if (routerField == null || extras.get(routerField.value()) == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(activity, convert(extras.get(routerField.value()), field.getType()));
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    // A value that does not fit the field (e.g. "abc" for an int) leaves it as it was.
                }
            }
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (type.isInstance(value)) {
            return value;
        }
        String text = String.valueOf(value);
        if (type == String.class) {
            return text;
        } else if (type == int.class || type == Integer.class) {
            return Integer.parseInt(text);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(text);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(text);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(text);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(text);
        }
        return value;
    }
}
