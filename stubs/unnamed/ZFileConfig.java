/*
 * Stand-in for ZFileManager's configuration hook (com.zp.z_file, not served): the image loader that
 * the file types show thumbnails with. Its loader draws a video's frame (the platform's
 * ThumbnailUtils) into the picture, and leaves the picture as it is where there is none.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;

public final class ZFileConfig {

    public static final class Options {
        public static final Helper helper = new Helper();
    }

    public static final class Helper {
        private final ImageLoader imageLoader = (pic, file) -> {
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            if (frame != null) {
                pic.setImageBitmap(frame);
            }
        };

        public ImageLoader getImageLoader() {
            return imageLoader;
        }
    }

    public interface ImageLoader {
        void loadImage(ImageView pic, File file);
    }
}
