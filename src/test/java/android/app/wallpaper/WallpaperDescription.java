package android.app.wallpaper;

/**
 * Host fix, tests only: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class in a
 * method signature, so WallpaperManager cannot load on SDK 35 without a class of this name.
 */
public final class WallpaperDescription {
}
