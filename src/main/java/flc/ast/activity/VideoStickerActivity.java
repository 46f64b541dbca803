/*
 * Plays one video and lets the user place stickers over it, then writes a new video with the
 * stickers drawn on. Tapping a sticker in the strip adds it to ivStickerView, a layer kept the
 * same size as the video view, and the prepared listener records the video's pixel size. Saving
 * hides the sticker tools, waits 500 ms, then hands off to StickerRenderCallback, which reads
 * videoWidth, videoHeight and the static videoPath from here. A 500 ms timer shows position and
 * length during playback.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityVideoStickerBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoStickerActivity extends BaseAc<ActivityVideoStickerBinding> {
    /**
     * Must be set before this screen opens; initData does nothing when it is empty, and
     * StickerRenderCallback reads it again at save time.
     */
    public static String videoPath = "";
    private StickerAdapter stickerAdapter;
    private Handler mHandler;

    /**
     * Package-private so StickerRenderCallback can read them; both stay 0 until the player is
     * prepared.
     */
    int videoWidth, videoHeight;

    private long videoLength;
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            // Reposts itself every 500 ms until stopTime removes it.
            mHandler.postDelayed(this, 500L);
        }
    };

    private void saveVideo() {
        // Capture and render run through RxUtil; StickerRenderCallback takes this activity so it
        // can reach the sticker view and the video size.
        RxUtil.create(new StickerRenderCallback(this));

    }

    private void setPlayer() {
        // A new handler is made on each call; the timer methods skip their work until this runs.
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions playback at 1 ms; the completion listener seeks there again, so the next play
        // starts over.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * Records the video size once prepared and keeps the sticker layer the same size as the video view.
     */
    private void setSticker() {
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();

            }
        });

        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDataBinding.ivStickerView.getLayoutParams();
                // Copies the video view's new size; for example, left 0 and right 1080 give a
                // width of 1080, so the captured sticker image covers the same area as the video.
                params.width = right - left;
                params.height = bottom - top;
                mDataBinding.ivStickerView.setLayoutParams(params);
            }
        });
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so it stops rescheduling once the screen is gone.
        stopTime();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_sticker;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.tvVideoStickerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoStickerSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.rvStickerList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                false));
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvStickerList.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath))
            return;
        // Sticker choices are drawable resource ids, in display order.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.tz1);
        list.add(R.drawable.tz3);
        list.add(R.drawable.tz4);
        list.add(R.drawable.tz5);
        list.add(R.drawable.tz6);

        stickerAdapter.setList(list);
        // setSticker runs first so the prepared listener is attached before setPlayer sets the
        // path and playback starts.
        setSticker();
        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivVideoPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
                startTime();
            }
        } else if (id == R.id.ivVideoStickerSave) {

            LinkedHashMap<Integer, ?> stickerMap = mDataBinding.ivStickerView.stickerMap;
            // Saving needs at least one sticker; a null or empty map only shows a toast.
            if (stickerMap != null && stickerMap.size() > 0) {
                // Tool overlays are hidden first and the capture runs 500 ms later, after the view
                // has had time to redraw without them.
                mDataBinding.ivStickerView.setShowHelpToolFlag(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveVideo();
                    }
                }, 500);

            } else {
                ToastUtils.showShort(R.string.please_sel_sticker);
            }

        }

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap decodes the drawable into a new bitmap and adds another sticker, so one sticker
        // can be placed several times.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position));
        mDataBinding.ivStickerView.addSticker(bitmap);
    }
}
