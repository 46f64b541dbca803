/*
 * Plays a video and mixes one of nine bundled music tracks into it. initData copies the raw tracks
 * into files and fills the horizontal list, and only then does setPlayer start playback and a
 * half-second loop that refreshes the time label. Tapping a track moves the selection mark and
 * hands the current video and that track to EpEditor. MusicEditListener and ApplyMusicResultTask
 * then make the output the static videoPath and restart playback. Saving copies whatever videoPath
 * names at that moment to public storage.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.adapter.MusicAdapter;
import flc.ast.bean.MyMusicBean;
import flc.ast.databinding.ActivityVideoMusicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoMusicActivity extends BaseAc<ActivityVideoMusicBinding> {

    /**
     * Static, so ApplyMusicResultTask can replace it with each edit's output; an empty value makes
     * initData return before any setup.
     */
    public static String videoPath = "";
    private MusicAdapter musicAdapter;
    /**
     * Created only in setPlayer, so it stays null when initData returns early; stopTime checks for
     * that.
     */
    private Handler mHandler;
    private long videoLength;
    /**
     * Writes "position/length" to the label, then reposts itself every 500 ms until stopTime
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
    /**
     * Index of the item marked playing; it starts at 0 to match the first bean, which initData
     * creates with playing true.
     */
    private int oldPosition = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_video_music;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.tvVideoMusicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoMusicSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.rvMusicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.rvMusicList.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending label update so nothing stays queued after the activity is
        // destroyed.
        stopTime();
    }

    @Override
    public void initData() {
        // Without a path the list stays empty and no player or handler is set up.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        RxUtil.create(new RxUtil.Callback<List<MyMusicBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyMusicBean>> emitter) {
                // Each bean gets its own copy of a raw track in a new file; the first two both
                // copy m1. A failed copy leaves that bean's path null.
                List<MyMusicBean> musicBeans = new ArrayList<>();
                musicBeans.add(new MyMusicBean(R.drawable.iv_m1, getString(R.string.music_name0), saveToSDCard(R.raw.m1), true));
                musicBeans.add(new MyMusicBean(R.drawable.iv_m1, getString(R.string.music_name1), saveToSDCard(R.raw.m1), false));
                musicBeans.add(new MyMusicBean(R.drawable.iv_m2, getString(R.string.music_name2), saveToSDCard(R.raw.m2), false));
                musicBeans.add(new MyMusicBean(R.drawable.iv_m3, getString(R.string.music_name3), saveToSDCard(R.raw.m3), false));
                musicBeans.add(new MyMusicBean(R.drawable.iv_m4, getString(R.string.music_name4), saveToSDCard(R.raw.m4), false));
                musicBeans.add(new MyMusicBean(R.drawable.iv_m5, getString(R.string.music_name5), saveToSDCard(R.raw.m5), false));
                musicBeans.add(new MyMusicBean(R.drawable.iv_m6, getString(R.string.music_name6), saveToSDCard(R.raw.m6), false));
                musicBeans.add(new MyMusicBean(R.drawable.iv_m7, getString(R.string.music_name7), saveToSDCard(R.raw.m7), false));
                musicBeans.add(new MyMusicBean(R.drawable.iv_m8, getString(R.string.music_name8), saveToSDCard(R.raw.m8), false));
                emitter.onNext(musicBeans);
            }

            @Override
            public void accept(List<MyMusicBean> myMusicBeans) {
                // Player setup waits until the list is shown, so playback starts only after every
                // copy has finished.
                musicAdapter.setList(myMusicBeans);
                setPlayer();
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old mark before moving it. For example, from 0, tapping 3 clears item 0,
        // marks item 3 and edits with index 3. Tapping the marked item clears and resets it, so it
        // stays marked and the edit still runs again.
        musicAdapter.getItem(oldPosition).playing = false;
        musicAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;

        musicAdapter.getItem(oldPosition).playing = true;
        musicAdapter.notifyItemChanged(oldPosition);
        // The item's artist field is what gets passed as the audio file path.
        setMusic(musicAdapter.getItem(position).artist, position);
    }

    /**
     * Copies a raw resource into a new .mp4 path under /myTemp and returns that path, or null
     * after an IOException.
     */
    private String saveToSDCard(int rawId) {
        String outPath = FileUtil.generateFilePath("/myTemp", ".mp4");
        try (InputStream inputStream = getResources().openRawResource(rawId);
             FileOutputStream fileOutputStream = new FileOutputStream(outPath)) {
            // The whole resource is buffered in memory, 10 bytes per read, and then written to the
            // file in a single call.
            byte[] temp = new byte[10];
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            int i;
            while ((i = inputStream.read(temp)) != -1) {
                bs.write(temp, 0, i);
            }
            fileOutputStream.write(bs.toByteArray());
            bs.close();
            fileOutputStream.flush();
            return outPath;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoMusicSave:
                saveVideo();
                break;
            case R.id.ivVideoPlay:
                // icon_zt is shown while playing and icon_bf while paused; the label loop runs
                // only during playback.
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
        // The dialog stays up through the copy; the one-second delayed task is posted only in
        // accept, after the copy has emitted.
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Copies the file videoPath names now, so the latest successful music edit is what
                // gets saved.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                new Handler().postDelayed(new ExitAfterSaveTask(VideoMusicActivity.this), 1000);
            }
        });
    }

    private void setMusic(String musicPath, int index) {
        // Each pick writes a new output file, and its path travels in the listener; videoPath
        // changes only on success. The input is the current videoPath, so after an earlier edit it
        // is that edit's output, not the first video.
        String outPath = FileUtil.generateFilePath("/myTemp", ".mp4");
        // the first entry adds its music track at zero volume
        EpEditor.music(videoPath, musicPath, outPath, 100f, index == 0 ? 0F : 1F, new MusicEditListener(this, outPath));
    }

    /**
     * videoLength is read only here, so the label keeps this length after later edits swap the
     * file.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvVideoTime.setText("00:00/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // On completion it resets the label and icon, rewinds to 1 ms and stops the loop, so the
        // next tap plays from the start.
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
     * Package-private so ApplyMusicResultTask can restart the label loop; it needs the mHandler
     * that setPlayer creates.
     */
    final void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mTaskUpdateTime);
        }
    }
}
