/*
 * Starts playback of the static path as soon as the screen is set up. The button icon is kept in
 * step with the player state: icon_zt while playing, icon_bf when paused or finished.
 */
package flc.ast.activity;

import android.view.View;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;

/**
 * Plays videoPlayUrl, a file path or a URL, with play/pause and back.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    /**
     * Set by the caller before starting this screen and read once in initData.
     */
    public static String videoPlayUrl = "";

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlayBack.setOnClickListener(v -> finish());
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.videoView.setOnCompletionListener(mp -> mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf));
    }

    @Override
    public void initData() {
        mDataBinding.videoView.setVideoPath(videoPlayUrl);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
    }

    @Override
    public void onClickCallback(View view) {
        // The only click routed here is the play button's, so any click toggles between pause and
        // resume.
        if (mDataBinding.videoView.isPlaying()) {
            mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf);
            mDataBinding.videoView.pause();
        } else {
            mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
            mDataBinding.videoView.start();
        }
    }
}
