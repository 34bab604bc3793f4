package unnamed

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.zp.z_file.R
import com.zp.z_file.ui.ZFileVideoPlayActivity

open class VideoFileOpener : FileItemClickHandler() {

    override fun openVideoPlayer(videoPath: String, imgVideo: View) {
        val activity = imgVideo.context as Activity
        val play = Intent(imgVideo.context, ZFileVideoPlayActivity::class.java)
        play.putExtra("videoFilePath", videoPath)
        val optionsCompat = ActivityOptions.makeSceneTransitionAnimation(
            activity,
            imgVideo,
            PathUtils.getString(imgVideo.context, R.string.zfile_sharedElement_video)
        )
        imgVideo.context.startActivity(play, optionsCompat.toBundle())
    }

    override fun loadThumbnail(path: String, pic: ImageView) {
        ZFileConfig.Options.helper.getImageLoader().loadImage(pic, PathUtils.toFile(path))
    }

}
