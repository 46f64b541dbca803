/*
 * Applies one finished music edit on the UI thread. It closes the progress dialog, makes the
 * edited output the activity's current video, and restarts playback and the time label from that
 * file.
 */
package flc.ast.activity;

import fanx.ispy.ghjk.R;

public class ApplyMusicResultTask implements Runnable {

    public final MusicEditListener listener;

    public ApplyMusicResultTask(MusicEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.dismissDialog();
        // Writing the static field means later music picks and saving both start from this output.
        VideoMusicActivity.videoPath = listener.path;
        listener.activity.mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
        listener.activity.mDataBinding.videoView.setVideoPath(VideoMusicActivity.videoPath);
        listener.activity.mDataBinding.videoView.seekTo(1);
        listener.activity.mDataBinding.videoView.start();
        listener.activity.startTime();
    }
}
