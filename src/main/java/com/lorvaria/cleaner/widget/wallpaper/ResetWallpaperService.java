package com.lorvaria.cleaner.widget.wallpaper;

import android.service.wallpaper.WallpaperService;

/** The app's live wallpaper. */
public class ResetWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // A plain Engine overrides no callback, so the wallpaper draws nothing of its own.
        return new Engine();
    }
}
