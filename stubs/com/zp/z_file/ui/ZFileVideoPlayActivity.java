/*
 * Stand-in for ZFileManager's video screen (com.zp.z_file, not served): plays the file of the
 * extra "videoFilePath" in the platform's VideoView.
 */
package com.zp.z_file.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

public class ZFileVideoPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setVideoPath(getIntent().getStringExtra("videoFilePath"));
        video.start();
    }
}
