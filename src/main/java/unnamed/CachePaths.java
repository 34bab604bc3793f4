package unnamed;

import android.content.Context;

import java.io.File;

/** The app's cache folders, under its cache dir. */
public final class CachePaths {

    public static final class Dirs {
        public final String imageCacheDir;

        public Dirs(String imageCacheDir) {
            this.imageCacheDir = imageCacheDir;
        }
    }

    public static Dirs get(Context context) {
        File images = new File(context.getCacheDir(), "images");
        // The path is returned whatever mkdirs answers, as it also answers false for a folder that
        // exists.
        images.mkdirs();
        return new Dirs(images.getPath());
    }
}
