/*
 * Lets the user build a list of video clips, play any one of them, and join them into one saved
 * video. listShow is the single list behind both the horizontal clip strip and the save step:
 * picking adds a path, deleting removes one, and update pushes the list back to SplitAdapter.
 * setPlayer loads a clip and starts a 500 ms timer that shows position and length; the timer stops
 * on pause, completion and destroy. Saving needs at least two clips, runs the converter with
 * progress shown in a dialog, then copies the result to the public album and returns home.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import videoedit.ConvertCallback;
import videoeditprovider.ConverterProvider;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.SplitAdapter;
import flc.ast.databinding.ActivityVideoSplitBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import pickcallback.PickResultCallback;
import picker.MediaPicker;
import pickoption.MediaPickOptions;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> {
    /**
     * Must be set before this screen opens; when it is empty, initData does nothing, so the list
     * stays empty and the handler stays null.
     */
    public static String videoPath = "";
    private Handler mHandler;
    private SplitAdapter splitAdapter;
    private long videoLength;
    /**
     * Redraws current position over total length, then reposts itself, so the text refreshes twice
     * a second until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            mHandler.postDelayed(this, 500L);
        }
    };

    /**
     * Clip paths in display and join order; the same path can appear more than once, because
     * adding does not check for duplicates.
     */
    private List<String> listShow =new ArrayList<>();
    private void addVideo() {
        MediaPickOptions mediaPickOptions = new MediaPickOptions(this);
        MediaPicker mediaPicker = new MediaPicker(2, mediaPickOptions);

        // Only one clip can be chosen per pick; a cancelled or empty result leaves the list and
        // player unchanged.
        mediaPicker.options.maxCount = 1;

        mediaPicker.pick(new PickResultCallback() {
            @Override
            public void onResult(Object result) {
                List<SelectMediaEntity> list = (List<SelectMediaEntity>) result;
                if (list == null || list.size() == 0) {
                    return;
                }
                // The new clip starts playing right away and is appended to the end of the list.
                setPlayer(list.get(0).getPath());
                listShow.add(list.get(0).getPath());
                update();
            }
        });
    }

    private void saveVideo() {
        ConverterProvider.converter.process(listShow, new ConvertCallback() {
            @Override
            public void onSuccess(String outPath) {
                // The copy runs in doBackground; the emitted empty string only signals completion,
                // so accept can close the dialog, show the toast and go to HomeActivity.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_to_album);
                        startActivity(HomeActivity.class);
                    }
                });
            }

            @Override
            public void onProgress(int per) {
                // Each update replaces the dialog text; for example, per 40 shows the split_ing
                // text followed by 40%.
                showDialog(getString(R.string.split_ing) + per + "%");
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.video_edit_def);
            }
        });
    }

    private void update() {
        splitAdapter.setList(listShow);
        // Set to the list size, one past the last index, after every change to the list.
        splitAdapter.selectedIndex  = listShow.size() ;
    }
    private void setPlayer(String videoPath) {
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
    private void startTime() {
        // mHandler is created only in initData, so both timer methods do nothing when no initial
        // video was given.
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
        return R.layout.activity_video_split;
    }

    @Override
    public void initView() {
        mDataBinding.tvVideoSplitBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoSplitSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.rvSplitList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                false));
        splitAdapter = new SplitAdapter();
        mDataBinding.rvSplitList.setAdapter(splitAdapter);
        // Only these three child views report clicks; onItemClickCallback tells them apart by view
        // id.
        splitAdapter.addChildClickViewIds(R.id.ivSplitItemImg, R.id.ivSplitItemAdd, R.id.ivSplitItemDelete);
        splitAdapter.setOnItemClickListener(this);
        splitAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath))
            return;

        listShow.add(videoPath);
        update();
        // The handler must exist before setPlayer, since setPlayer starts the timer through it.
        mHandler = new Handler();
        setPlayer(videoPath);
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
        } else if (id == R.id.ivVideoSplitSave) {
            // Joining needs at least two clips.
            if (listShow.size()<2) {
                ToastUtils.showShort(R.string.please_sel_two_video_split);
                return;
            }
            saveVideo();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
        case R.id.ivSplitItemAdd:
            addVideo();
            break;

        case R.id.ivSplitItemDelete:

            // Deleting is refused when only one clip is left, so the list never becomes empty and
            // get(0) below always has an entry.
            if (listShow.size()==1){
                ToastUtils.showShort(R.string.please_save_one_video);
                return;
            }
            // This removes by index: removing by value would drop the path's first occurrence
            // when the same clip was added twice.
            listShow.remove(position);
            // After any delete, the first clip is loaded and played, whichever clip was removed.
            setPlayer(listShow.get(0));

            update();
            break ;
        case R.id.ivSplitItemImg:
            // Tapping a thumbnail plays that clip without changing the list.
            setPlayer(splitAdapter.getItem(position));
            break ;
        }
    }

}
