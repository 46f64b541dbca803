/*
 * Previews a video whose path the caller places in the static videoPath, lets the user pick a
 * background color from a fixed palette, and exports a new video with that color inserted through
 * EpEditor. initData builds the palette and starts playback only when videoPath is non-empty.
 * While the video plays, a 500 ms ticker on mHandler shows position over duration. Saving writes
 * to a temporary file, copies the result to public storage on a background thread, and then opens
 * the home screen.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityVideoBgBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoBgActivity extends BaseAc<ActivityVideoBgBinding> {
    /**
     * Must be assigned before this screen starts, because initData reads it once.
     */
    public static String videoPath = "";
    private Handler mHandler;
    /**
     * Duration from MediaUtil, shown on the right-hand side of the time label.
     */
    private long videoLength;
    /**
     * Index of the currently selected palette item; it starts at 0 because the first color is
     * created selected.
     */
    private int oldPosition = 0;
    /**
     * Hex color string given both to Color.parseColor and to EpEditor; initData sets it to the
     * first palette color.
     */
    private String selColor = "";
    private ColorAdapter colorAdapter;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old selection, marks the new one and refreshes only those two rows; tapping
        // the item that is already selected clears and then sets the same row, so it stays
        // selected.
        colorAdapter.getItem(oldPosition).selected = false;
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyItemChanged(position);
        selColor = colorAdapter.getItem(position).getColor();
        mDataBinding.viewVideoBgColor.setBackgroundColor(Color.parseColor(selColor));
    }

    /*保存视频*/
    private void saveVideo() {
        // Temporary output under /myTemp with an .mp4 extension; the public copy is made from it
        // only on success.
        String outPath = FileUtil.generateFilePath("/myTemp", ".mp4");
        EpEditor.insertBgColor(videoPath, 500, 500, selColor, outPath, new OnEditorListener() {
            @Override
            public void onSuccess() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The copy runs off the main thread, and the emitted empty string only
                        // signals that it is done.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_to_album);
                        startActivity(HomeActivity.class);
                    }
                });
            }

            @Override
            public void onFailure() {
                dismissDialog();
                ToastUtils.showShort(R.string.video_edit_def);
            }

            @Override
            public void onProgress(float progress) {
                // Called on every progress report, so the dialog is shown again each time until
                // success or failure dismisses it.
                showDialog(getString(R.string.add_bg_color_ing));
            }
        });
    }

    /*设置播放器*/
    private void setPlayer() {
        // The handler is created only here, so if initData returned early, startTime and stopTime
        // find null and do nothing.
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvVideoBgTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the label, icon and position go back to the start and the ticker
                // stops re-posting itself.
                mDataBinding.tvVideoBgTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        // the handler only exists once a video has been set up
        if (mHandler == null) {
            return;
        }
        // post runs the first label update at once instead of after a delay.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler == null) {
            return;
        }
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Shows current position over duration, so at 75000 ms of 180000 ms it passes 75000 and 180000
     * to getMmss, then repeats every 500 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoBgTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_bg;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivVideoBgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivVideoBgSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);

        mDataBinding.rvVideoBgColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvVideoBgColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Without a path the palette stays empty and no player or handler is created.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        List<MyColorBean> colorBeanList = new ArrayList<>();
        colorBeanList.add(new MyColorBean("#D8D8D8", true));
        colorBeanList.add(new MyColorBean("#FFFFFF", false));
        colorBeanList.add(new MyColorBean("#FFE602", false));
        colorBeanList.add(new MyColorBean("#06CF67", false));
        colorBeanList.add(new MyColorBean("#0078FF", false));
        colorBeanList.add(new MyColorBean("#9236FF", false));
        colorBeanList.add(new MyColorBean("#FF320D", false));
        colorBeanList.add(new MyColorBean("#FA6400", false));
        colorAdapter.setList(colorBeanList);
        selColor = "#D8D8D8";
        mDataBinding.viewVideoBgColor.setBackgroundColor(Color.parseColor("#D8D8D8"));

        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivVideoBgSave) {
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
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending update, so the ticker stops re-posting once the screen is gone.
        stopTime();
    }
}
