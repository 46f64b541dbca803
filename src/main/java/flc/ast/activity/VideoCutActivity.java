/*
 * Plays a video and lets the user drag two sliders on a track view to pick a time range, then cuts
 * that range out and copies the result to public storage. initData starts playback from the static
 * videoPath, shows the full length as the first range and attaches this activity as the track's
 * listener. Only the two clip-slider callbacks change state: they store the range that saveVideo
 * passes to the converter. A Handler re-posts a runnable every 500 ms to show current position
 * over total length while playing.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cliptrack.ClipVideoListener;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoCutBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import videoedit.ConvertCallback;
import videoeditimpl.VideoConverter;
import videoeditprovider.ConverterProvider;

public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> implements ClipVideoListener {

    /**
     * Read in initData; when empty, initData returns early, so there is no player, ticker, track
     * setup or slider listener.
     */
    public static String videoPath = "";

    private Handler mHandler;
    /**
     * Posts itself again every 500 ms until stopTime removes it; the text reads current position,
     * a slash, then total length.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            //执行消息循环
            mHandler.postDelayed(this, 500);
        }
    };
    private long videoLength;
    /**
     * Both default to 0 and change only when a slider callback fires; saveVideo treats both at 0
     * as no range chosen.
     */
    private long tailorStartTime;
    private long tailorEndTime;

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticker posts so the runnable no longer updates views after the screen is
        // destroyed.
        stopTime();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.tvVideoCutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoCutSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivVideoCutSave) {
            saveVideo();
        } else if (id == R.id.ivVideoPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
                startTime();
            }
        }
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        // setPlayer must run first because it sets videoLength, which the end label and the track
        // call below use.
        setPlayer();
        mDataBinding.tvTailorStartTime.setText("00:00");
        // The labels show the whole video as the first range, but the tailor fields stay 0 until a
        // slider moves.
        mDataBinding.tvTailorEndTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.trackView.a(videoPath, videoLength, true, 0, videoLength, 1.0f);
        // The listener is attached after the track is set up, so slider callbacks go to this
        // activity only from then on.
        mDataBinding.trackView.setClipVideoListener(this);
    }

    @Override
    public void clipLeftSliderChange(long startTime, long interceptStartTime, long interceptEndTime, long
            interceptDuration, long totalDuration) {
        // Both edges are stored whichever slider moved, because the callback gives the full range
        // each time.
        tailorStartTime = interceptStartTime;
        tailorEndTime = interceptEndTime;
        mDataBinding.tvTailorStartTime.setText(TimeUtil.getMmss(tailorStartTime));
        mDataBinding.tvTailorEndTime.setText(TimeUtil.getMmss(tailorEndTime));
    }

    @Override
    public void clipRightSliderChange(long startTime, long interceptStartTime, long interceptEndTime, long
            interceptDuration, long totalDuration) {
        tailorStartTime = interceptStartTime;
        tailorEndTime = interceptEndTime;
        mDataBinding.tvTailorStartTime.setText(TimeUtil.getMmss(tailorStartTime));
        mDataBinding.tvTailorEndTime.setText(TimeUtil.getMmss(tailorEndTime));
    }

    /**
     * The crop and split callbacks are left empty; only the two clip slider callbacks above update
     * the saved range.
     */
    @Override
    public void cropFirstLeftSliderChange(long startTime, long onePartStartTime, long onePartEndTime, long
            onePartLastTime, long totalDuration) {
    }

    @Override
    public void cropFirstRightSliderChange(long startTime, long onePartStartTime, long onePartEndTime, long
            onePartLastTime, long totalDuration) {
    }

    @Override
    public void cropSecondLeftSliderChange(long startTime, long onePartStartTime, long onePartEndTime, long
            onePartLastTime, long totalDuration) {
    }

    @Override
    public void cropSecondRightSliderChange(long startTime, long onePartStartTime, long onePartEndTime, long
            onePartLastTime, long totalDuration) {
    }

    @Override
    public void splitFirstSliderChange(long startTime, long onePartStartTime, long onePartEndTime, long
            onePartLastTime, long totalDuration) {
    }

    @Override
    public void splitSecondSliderChange(long startTime, long onePartStartTime, long onePartEndTime, long
            onePartLastTime, long totalDuration) {
    }

    private void setPlayer() {
        // The Handler is created only here, which is why startTime and stopTime check it for null.
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));

        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms shows the first frame in the view.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf);
                // Rewinds and stops the ticker so the reset "00:00/total" label is not overwritten
                // by the next tick.
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void saveVideo() {
        // For example, before any slider moves both fields are 0, so a toast appears and no cut
        // starts; once a slider reports 2000 and 8000, that range is cut.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.cut_tip);
        } else {
            // The dialog is shown before the cut begins, and no progress text is added because
            // onProgress is empty.
            showDialog(getString(R.string.cut_ing));
            ((VideoConverter) ConverterProvider.converter).cut(videoPath, tailorStartTime, tailorEndTime, new ConvertCallback() {
                @Override
                public void onSuccess(String dstPath) {
                    // The copy to public storage runs in the background, then accept schedules the
                    // return task on the main thread.
                    RxUtil.create(new RxUtil.Callback<String>() {
                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            FileP2pUtil.copyPrivateVideoToPublic(mContext, dstPath);
                            emitter.onNext("");
                        }

                        @Override
                        public void accept(String dst) {
                            // Inside this anonymous callback, this is the RxUtil.Callback, so the
                            // activity is passed as VideoCutActivity.this. The task runs after a
                            // 1000 ms delay on a new Handler.
                            new Handler().postDelayed(new BackToHomeTask(VideoCutActivity.this), 1000);
                        }
                    });
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onError(String err) {
                    // Closes the dialog opened before the cut and shows a failure toast; the
                    // stored range is kept, so saving can be tried again.
                    dismissDialog();
                    ToastUtils.showShort(R.string.video_edit_def);
                }
            });
        }
    }
}
