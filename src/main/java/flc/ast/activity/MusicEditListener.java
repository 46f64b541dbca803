/*
 * Receives the outcome of one music edit for the activity, with path naming that edit's output
 * file, and forwards success to ApplyMusicResultTask.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import fanx.ispy.ghjk.R;

public class MusicEditListener implements OnEditorListener {

    public final VideoMusicActivity activity;
    public final String path;

    public MusicEditListener(VideoMusicActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onSuccess() {
        // Success is applied through runOnUiThread because ApplyMusicResultTask changes views and
        // restarts playback.
        activity.runOnUiThread(new ApplyMusicResultTask(this));
    }

    @Override
    public void onFailure() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.video_edit_def);
    }

    @Override
    public void onProgress(float progress) {
        // The progress value is not used; each report shows the same dialog text again.
        activity.showDialog(activity.getString(R.string.add_music_ing));
    }
}
