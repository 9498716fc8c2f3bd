package com.raldavel.mollyfantasy;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implements;

/**
 * Stands in for Robolectric's own WallpaperManager shadow, whose methods name
 * android.app.wallpaper.WallpaperDescription, a class android-all 15 lacks; droidparts'
 * SystemServiceReader loads WallpaperManager whenever a screen or adapter injects a system service.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
}
