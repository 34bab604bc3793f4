/*
 * Stand-in for ZFileManager's file type base (ZFileType; com.zp.z_file, not served), under the
 * name that the app's code gives it: a file type opens its files and shows their thumbnails.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public abstract class FileItemClickHandler {

    /** Opens the file at that path; the view is the row's picture. */
    public abstract void openVideoPlayer(String videoPath, View imgVideo);

    /** Shows the file's thumbnail in the picture. */
    public abstract void loadThumbnail(String path, ImageView pic);
}
