package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import fanx.ispy.ghjk.R;

/**
 * Runs after the video with its music has been copied to the album: closes the dialog, says so
 * and leaves the screen.
 */
public class ExitAfterSaveTask implements Runnable {

    public final VideoMusicActivity activity;

    public ExitAfterSaveTask(VideoMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.save_to_album);
        activity.finish();
    }
}
