/*
 * Plays a video and lets the user rotate or mirror it in steps. Each step converts the current
 * videoPath into a new file, which then becomes videoPath. setPlayer starts playback and a handler
 * loop that refreshes the position label every 500 ms; the play button pauses or resumes both.
 * Saving copies the current videoPath to public storage and posts RotateSaveDelayTask one second
 * later.
 */
package flc.ast.activity;

import videoedit.ConvertCallback;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import videoeditimpl.VideoConverter;

import com.blankj.utilcode.util.ToastUtils;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoRotateBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import videoeditprovider.ConverterProvider;

public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding> {

    /**
     * Static and replaced by each successful conversion, so later steps and the save both use the
     * latest output; an empty value skips setup in initData.
     */
    public static String videoPath = "";
    /**
     * Created only in setPlayer and null if initData returned early, hence the null check in
     * stopTime.
     */
    private Handler mHandler;
    private long videoLength;
    /**
     * Rewrites "position/length" in the label and reposts itself every 500 ms until stopTime
     * removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition())
                + "/" + TimeUtil.getMmss(videoLength));
            mHandler.postDelayed(this, 500L);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.tvVideoRotateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoRotateSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.tvVideoRotateLeft90.setOnClickListener(this);
        mDataBinding.tvVideoRotateRight90.setOnClickListener(this);
        mDataBinding.tvVideoRotateHor180.setOnClickListener(this);
        mDataBinding.tvVideoRotateVer180.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
    }

    @Override
    public void initData() {
        // With no path there is nothing to play, so no player or handler is set up.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        setPlayer();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ivVideoRotateSave:
                saveVideo();
                break;
            case R.id.tvVideoRotateLeft90:
            case R.id.tvVideoRotateRight90:
                // Only the two 90-degree ids reach this inner switch, so angle is always replaced:
                // the left button gives 90 and the right gives 270.
                int angle = 0;
                switch (id) {
                    case R.id.tvVideoRotateLeft90:
                        angle = 90;
                        break;
                    case R.id.tvVideoRotateRight90:
                        angle = 270;
                        break;
                }
                startRotate(angle, false);
                break;
            case R.id.tvVideoRotateHor180:
                // Both 180 buttons pass the mirror flag: horizontal with angle 0 and vertical with
                // angle 180.
                startRotate(0, true);
                break;
            case R.id.tvVideoRotateVer180:
                startRotate(180, true);
                break;
            case R.id.ivVideoPlay:
                // icon_zt marks playback and icon_bf marks pause, and the label loop is started
                // and stopped along with the video.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            default:
                break;
        }
    }

    private void saveVideo() {
        // The dialog stays up through the copy of whatever file videoPath names now, so the last
        // conversion's output is saved.
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                new Handler().postDelayed(new RotateSaveDelayTask(VideoRotateActivity.this), 1000);
            }
        });
    }

    /**
     * Hands the current videoPath, the angle and the mirror flag to the shared converter from
     * ConverterProvider; progress, success and error all come back through this callback.
     */
    private void startRotate(int angle, boolean isMirror) {
        ConvertCallback convertCallback = new ConvertCallback() {
            @Override
            public void onProgress(int progress) {
                // Appends the percent to the dialog text; for example, progress 40 shows the
                // rotate_ing text followed by "40%".
                showDialog(getString(R.string.rotate_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String outPath) {
                dismissDialog();
                // The output becomes the source, so the next rotation or mirror starts from this
                // file rather than the first video.
                videoPath = outPath;
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.video_edit_def);
            }
        };
        ((VideoConverter) ConverterProvider.converter).convert(videoPath, angle, isMirror, convertCallback);
    }

    /**
     * Creates the handler, reads the duration once for the label, then loads and starts the video.
     * On completion it resets the label and icon and rewinds to 1 ms.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * Needs mHandler, which exists only after setPlayer has run.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mTaskUpdateTime);
        }
    }
}
