/*
 * Shows a video with a draggable crop frame and a row of aspect-ratio presets, then crops the
 * video to the chosen frame and copies the result to public storage. initData starts playback from
 * the static videoPath and fills the preset list. A preset click moves the frame by changing its
 * margins. onPrepared records the video's pixel size, and getCropValueInfo uses that size to turn
 * the frame into a video-space Rect. A Handler re-posts a runnable every 500 ms to refresh the
 * time label while playback runs.
 */
package flc.ast.activity;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.CropAdapter;
import flc.ast.bean.MyCropBean;
import flc.ast.databinding.ActivityVideoCropBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.CutView;

import videoedit.ConvertCallback;
import videoeditimpl.VideoConverter;
import videoeditprovider.ConverterProvider;

public class VideoCropActivity extends BaseAc<ActivityVideoCropBinding> implements MediaPlayer.OnPreparedListener {

    private CropAdapter cropAdapter;
    /**
     * Read once in initData; when empty, initData returns early, so no player, handler, presets or
     * layout listener are set up.
     */
    public static String videoPath = "";

    private Handler mHandler;
    /**
     * Posts itself again every 500 ms until stopTime removes it; it writes only the current
     * position, replacing the "00:00/total" text set by setPlayer.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            //执行消息循环
            mHandler.postDelayed(this, 500);
        }
    };
    private long videoLength;
    /**
     * Both stay -1 until onPrepared sets them from the MediaPlayer, and getCropValueInfo scales by
     * them.
     */
    public int mVideoOriWidth = -1;
    public int mVideoOriHeight = -1;

    /**
     * Starts at 0 to match the preset list, whose first entry is created with selected set to
     * true.
     */
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_video_crop;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending time-update post so the runnable stops touching the binding after
        // the screen is gone.
        stopTime();
    }

    @Override
    public void initView() {
        mDataBinding.tvVideoCropBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoCropSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);

        mDataBinding.rvCropList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cropAdapter = new CropAdapter();
        mDataBinding.rvCropList.setAdapter(cropAdapter);

        cropAdapter.setOnItemClickListener(this);

        mDataBinding.videoView.setOnPreparedListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivVideoCropSave) {
            cropVideo();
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

    /**
     * 获取裁剪信息
     */
    private Rect getCropValueInfo() {
        CutView cutView = mDataBinding.cutView;
        // Elements 0 to 3 are the frame's start x, start y, end x and end y, in the same units as
        // getRectWidth and getRectHeight.
        float[] arr = cutView.getCutArr();
        float startXPercent = arr[0];
        float startYPercent = arr[1];
        float endXPercent = arr[2];
        float endYPercent = arr[3];

        int width = cutView.getRectWidth();
        int height = cutView.getRectHeight();

        // Dividing by the view's size gives fractions from 0 to 1, so the frame can be scaled to
        // the video's own resolution.
        startXPercent /= width;
        startYPercent /= height;
        endXPercent /= width;
        endYPercent /= height;

        Rect rect = new Rect();
        rect.left = (int) (startXPercent * mVideoOriWidth);
        rect.top = (int) (startYPercent * mVideoOriHeight);
        // right and bottom hold the crop width and height rather than edge coordinates; for
        // example, x from 100 to 300 in a 400-wide view on a 1920-wide video gives left 480 and
        // right 960, and y from 50 to 150 in a 200-high view on a 1080-high video gives top 270
        // and bottom 540.
        rect.right = (int) ((endXPercent - startXPercent) * mVideoOriWidth);
        rect.bottom = (int) ((endYPercent - startYPercent) * mVideoOriHeight);
        return rect;
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
        // Each re-layout of the video view resets the frame margins to the view's bounds;
        // getRight() minus getWidth() equals getLeft(), so the right and bottom margins repeat
        // left and top.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mDataBinding.cutView.setMargin(
                        mDataBinding.videoView.getLeft(),
                        mDataBinding.videoView.getTop(),
                        mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth(),
                        mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight());
            }
        });
        List<MyCropBean> list = new ArrayList<>();
        // The list order fixes the positions that setView switches on: 0 original, 1 square, 2 for
        // 2:3, 3 for 3:4 and 4 for 4:3.
        list.add(new MyCropBean(getString(R.string.bili_text1), R.drawable.cj_ys, -1, true));
        list.add(new MyCropBean(getString(R.string.bili_text2), R.drawable.cj_zfx, 1, false));
        list.add(new MyCropBean("2:3", R.drawable.cj_zy, 2.0f / 3.0f, false));
        list.add(new MyCropBean("3:4", R.drawable.cj_3_4, 3.0f / 4.0f, false));
        list.add(new MyCropBean("4:3", R.drawable.cj_4_3, 4.0f / 3.0f, false));
        cropAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the previous selection before marking the new one, so exactly one item is
        // selected; clicking the same item clears and then sets it again.
        cropAdapter.getItem(oldPosition).selected = false;
        cropAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        cropAdapter.getItem(position).selected = true;
        cropAdapter.notifyItemChanged(position);

        setView(position);
    }

    private void setView(int position) {
        // These defaults are the video view's bounds and are kept for position 0 or any position
        // without a case.
        int left = mDataBinding.videoView.getLeft();
        int right = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
        int t = mDataBinding.videoView.getTop();
        int b = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();
        switch (position) {
            case 1:
                // The fixed pixel margins per preset shrink the frame from each side; they do not
                // depend on the video's size.
                left = 100;
                right = 100;
                t = 200;
                b = 200;
                break;
            case 2:
                left = 50;
                right = 50;
                t = 120;
                b = 120;
                break;
            case 3:
                left = 50;
                right = 50;
                t = 150;
                b = 150;
                break;
            case 4:
                left = 50;
                right = 50;
                t = 80;
                b = 80;
                break;
        }
        mDataBinding.cutView.setMargin(left, t, right, b);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mVideoOriWidth = mp.getVideoWidth();
        mVideoOriHeight = mp.getVideoHeight();
    }

    /**
     * The Handler is made here, so startTime and stopTime do nothing before initData has run with
     * a non-empty path.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));

        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms brings up the first frame before playback starts.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf);
                // Returns to the start and stops the ticker so the label keeps the reset
                // "00:00/total" text instead of being overwritten.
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

    private void cropVideo() {
        Rect rect = getCropValueInfo();

        ((VideoConverter) ConverterProvider.converter).crop(videoPath, rect.right, rect.bottom, rect.left, rect.top, new ConvertCallback() {
            @Override
            public void onSuccess(String dstPath) {
                // Copying to public storage runs in the background; accept then closes the
                // progress dialog, shows a toast and opens HomeActivity.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, dstPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String dst) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_to_album);
                        startActivity(HomeActivity.class);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                // The progress dialog is first shown by this callback and its text is replaced
                // with the percentage on each update.
                showDialog(getString(R.string.crop_ing) + progress + "%");
            }

            @Override
            public void onError(String err) {
                dismissDialog();
                ToastUtils.showShort(R.string.video_edit_def);
            }
        });
    }
}
