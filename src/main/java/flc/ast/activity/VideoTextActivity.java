/*
 * Lets the user type text onto a movable sticker over a playing video, pick its color from a fixed
 * palette and save the result. initData fills the palette and then wires up the sticker and the
 * player, but only when the static videoPath was set before the screen opened. A Handler-driven
 * runnable refreshes the elapsed/total time label while playback runs, and startTime and stopTime
 * are its only switches. Saving is handed to SaveVideoCallback, which reads the binding and the
 * videoWidth and videoHeight captured when the player is prepared.
 */
package flc.ast.activity;

import android.graphics.Color;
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
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityVideoTextBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoTextActivity extends BaseAc<ActivityVideoTextBinding> {

    /**
     * Must be set before this screen starts. While it is empty, initData does nothing.
     * SaveVideoCallback also reads it as the source file.
     */
    public static String videoPath = "";
    private ColorAdapter colorAdapter;
    private Handler mHandler;
    private long videoLength;
    /**
     * Pixel size of the source video, filled in when the player is prepared and zero until then.
     * SaveVideoCallback uses it to size the overlay.
     */
    int videoWidth;
    int videoHeight;

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            // Reposts itself every 500 ms, so the label keeps updating until stopTime removes it
            // from the handler.
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_text;
    }

    @Override
    public void initView() {
        mDataBinding.tvVideoTextBack.setOnClickListener(v -> finish());
        mDataBinding.ivVideoTextSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivVideoTextShow.setOnClickListener(this);
        mDataBinding.rvColorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        List<MyColorBean> list = new ArrayList<>();
        // The first entry starts selected and matches both the initial sticker color below and
        // oldPosition 0, so the palette and the sticker agree before any click.
        list.add(new MyColorBean("#D8D8D8", true));
        list.add(new MyColorBean("#FFFFFF", false));
        list.add(new MyColorBean("#FFE602", false));
        list.add(new MyColorBean("#06CF67", false));
        list.add(new MyColorBean("#0078FF", false));
        list.add(new MyColorBean("#9236FF", false));
        list.add(new MyColorBean("#FF320D", false));
        list.add(new MyColorBean("#FA6400", false));
        colorAdapter.setList(list);
        mDataBinding.stickerView.setTextColor(Color.parseColor("#D8D8D8"));
        setSticker();
        setPlayer();
    }

    /**
     * Index of the selected palette entry. Each click clears it and then marks the new one, so
     * clicking the same row leaves that row selected.
     */
    private int oldPosition = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        colorAdapter.getItem(oldPosition).selected = false;
        colorAdapter.notifyItemChanged(oldPosition);

        oldPosition = position;
        colorAdapter.getItem(oldPosition).selected = true;
        colorAdapter.notifyItemChanged(oldPosition);
        mDataBinding.stickerView.setTextColor(Color.parseColor(colorAdapter.getItem(oldPosition).getColor()));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoPlay:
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
            case R.id.ivVideoTextShow:
                // Empty input only shows a toast, and the sticker keeps its previous text.
                if (TextUtils.isEmpty(mDataBinding.editText.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                mDataBinding.stickerView.setText(mDataBinding.editText.getText().toString());
                break;
            case R.id.ivVideoTextSave:
                mDataBinding.ivVideoTextSave.setEnabled(false);
                mDataBinding.stickerView.setShowHelpBox(false);
                // The help box is hidden first and the capture waits 500 ms, so the sticker view
                // can redraw without it before SaveVideoCallback turns it into a bitmap.
                new Handler().postDelayed(this::saveVideo, 500);
                break;
        }
    }

    private void saveVideo() {
        RxUtil.create(new SaveVideoCallback(VideoTextActivity.this));
    }

    private void setPlayer() {
        // The handler is created only here, which is why startTime and stopTime do nothing when
        // videoPath was empty.
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms puts the view on the first frame. The completion listener seeks there
        // again to rewind, resets the label to 00:00 and stops the timer.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(mp -> {
            mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
            mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf);
            mp.seekTo(1);
            stopTime();
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    private void setSticker() {
        mDataBinding.videoView.setOnPreparedListener(mediaPlayer -> {
            // These are video pixels, not view pixels, because the overlay in SaveVideoCallback is
            // drawn over the encoded frame.
            videoWidth = mediaPlayer.getVideoWidth();
            videoHeight = mediaPlayer.getVideoHeight();
        });
        // Keep the text sticker the same size as the video view
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int leftTopX, int leftTopY, int rightBottomX, int rightBottomY, int oldLeftTopX, int oldLeftTopY, int oldRightBottomX, int oldRightBottomY) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDataBinding.stickerView.getLayoutParams();
                // For example, bounds from 0 to 1080 wide and 0 to 608 high give the sticker a
                // 1080 by 608 layout, matching the area it is later captured from.
                params.width = rightBottomX - leftTopX;
                params.height = rightBottomY - leftTopY;
                mDataBinding.stickerView.setLayoutParams(params);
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
        // Stops the timer so the runnable no longer posts to the handler after the screen is
        // destroyed.
        stopTime();
    }
}
