/*
 * Records video from the device camera, plays the finished clip in an embedded player, and appends
 * the clip's public copy to a JSON list of paths kept in shared preferences under PLAYER_RECORD.
 * Camera and microphone permissions are requested from initData, and the camera view is set up and
 * given its listener only once they are granted. The listener's recording start and end callbacks
 * drive the UI and a one-second elapsed-time ticker that runs on mHandler. When a clip arrives, it
 * plays at once, is copied to public storage on a background thread, and the copy's path is then
 * saved to the history.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayerRecBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

import com.google.gson.reflect.TypeToken;

public class PlayerRecActivity extends BaseAc<ActivityPlayerRecBinding> {
    /**
     * Elapsed recording time in whole seconds, reset to zero by startRecordTime and advanced once
     * per tick.
     */
    private int mRecordTime = 0;
    /**
     * Created in initData before permissions are requested, so the camera callbacks that start or
     * stop the ticker, which exist only after initCameraView runs, find it already set.
     */
    private Handler mHandler;

    /**
     * Adds one second, shows it and re-posts itself after 1000 ms, so it keeps running until
     * stopRecordTime removes it; after 65 ticks it passes 65000 ms to getHHmmss.
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        public void run() {
            mRecordTime++;
            mDataBinding.tvPlayerRecTime.setText(TimeUtil.getHHmmss(mRecordTime * 1000L));
            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    /**
     * Puts the camera into video mode and ties it to this activity's lifecycle so it opens and
     * closes with the screen, then limits picture sizes and installs the listener for recording
     * and delivery.
     */
    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.VIDEO);
        mDataBinding.cameraView.setLifecycleOwner(this);
        int width = DensityUtil.getWith(mContext);
        // Upper bound on picture area is screen height times screen width in pixels; it is
        // combined below with the width filter, so a size must pass both.
        SizeSelector size = SizeSelectors.maxArea(DensityUtil.getHeight(mContext) * width);
        // only sizes whose width matches the screen width
        SizeSelector widthFilter = SizeSelectors.withFilter(candidate -> candidate.getWidth() == width);
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(size, widthFilter));
        // onVideoRecordingStart() switches the UI to the recording look and starts the timer.
        // onVideoRecordingEnd() restores the idle look, shows the player area again and stops the
        // timer.
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoRecordingStart() {
                mDataBinding.tvPlayerRecTime.setTextColor(Color.BLACK);
                mDataBinding.tvPlayerRecTime.setBackgroundResource(R.drawable.shape_rec_on);
                mDataBinding.ivPlayerRecStart.setImageResource(R.drawable.an_lz2);
                mDataBinding.tvPlayerRecTime.setText("00:00:00");
                mDataBinding.playerRecVideoContainer.setVisibility(View.GONE);
                startRecordTime();
            }

            @Override
            public void onVideoRecordingEnd() {
                mDataBinding.tvPlayerRecTime.setTextColor(Color.WHITE);
                mDataBinding.tvPlayerRecTime.setBackgroundResource(R.drawable.shape_rec_off);
                mDataBinding.ivPlayerRecStart.setImageResource(R.drawable.an_lz);
                mDataBinding.tvPlayerRecTime.setText("00:00:00");
                mDataBinding.playerRecVideoContainer.setVisibility(View.VISIBLE);
                stopRecordTime();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // This is the file handed to takeVideo(File) in onClickCallback.
                File videoFile = result.getFile();
                if (videoFile == null) {
                    throw new RuntimeException("File is only available when takeVideo(File) is used.");
                } else {
                    String path = videoFile.getPath();
                    // Plays the private file right away, before the copy below finishes.
                    setPlayer(path);

                    RxUtil.create(new RxUtil.Callback<String>() {
                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            // Runs off the main thread; the public copy's URI is turned back into
                            // a file path, so the history stores that path rather than the private
                            // one.
                            String destPath = UriUtils.uri2File(FileP2pUtil.copyPrivateVideoToPublic(mContext, path)).getPath();
                            emitter.onNext(destPath);
                        }

                        @Override
                        public void accept(String s) {
                            saveRecord(s);
                        }
                    });
                }
            }

            @Override
            public void onCameraClosed() {
            }

            @Override
            public void onCameraError(@NonNull CameraException event) {
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult captured) {
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Reset is refused while recording; otherwise it pauses any playback and hides the preview
        // area without deleting anything.
        if (id == R.id.ivPlayerRecReset) {
            if (mDataBinding.cameraView.isTakingVideo()) {
                ToastUtils.showShort(R.string.rec_ing);
                return;
            }
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf);
                mDataBinding.videoView.pause();
            }
            mDataBinding.playerRecVideoContainer.setVisibility(View.GONE);
        } else if (id == R.id.ivPlayerRecStart) {
            // Start works as a toggle: stopping leads to onVideoRecordingEnd and onVideoTaken,
            // while starting records into a newly generated work path, and if no path can be
            // generated the tap does nothing.
            if (mDataBinding.cameraView.isTakingVideo()) {
                mDataBinding.cameraView.stopVideo();
            } else {
                String path = WorkPathUtil.generateVideoFilePath(null);
                if (path != null) {
                    mDataBinding.cameraView.takeVideo(new File(path));
                }
            }
        } else if (id == R.id.ivVideoPlay) {
            // Play/pause toggle; icon_zt shows while playing and icon_bf while paused, the same as
            // in setPlayer and the completion listener.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf);
                mDataBinding.videoView.pause();
            } else {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
            }
        }
    }

    /**
     * Asks for camera and microphone together; only onGranted is handled, so without both
     * permissions the camera view is never set up.
     */
    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .reqPermissionDesc(getString(R.string.get_camera_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    initCameraView();
                }
            })
            .request();
    }

    /**
     * Appends one path to the JSON string list under PLAYER_RECORD by reading, changing and
     * writing it back, with no de-duplication, so stored ["a"] plus "b" becomes ["a","b"]; an
     * empty stored string, or one that parses to null or an empty list, is replaced by a
     * one-element list.
     */
    private void saveRecord(String filePath) {
        List<String> strings = new ArrayList<>();
        strings.add(filePath);
        String json = SPUtil.getString(mContext, "PLAYER_RECORD", "");
        if (TextUtils.isEmpty(json)) {
            json = GsonUtils.toJson(strings);
        } else {
            List<String> urlList = GsonUtils.fromJson(json, new TypeToken<List<String>>() {}.getType());
            if (urlList == null || urlList.size() <= 0) {
                json = GsonUtils.toJson(strings);
            } else {
                urlList.addAll(strings);
                json = GsonUtils.toJson(urlList);
            }
        }
        SPUtil.putString(mContext, "PLAYER_RECORD", json);
    }

    /**
     * Loads the clip and seeks to 1 ms so a frame shows; on completion it rewinds to 1 ms and
     * restores the play icon, then playback starts.
     */
    private void setPlayer(String path) {
        mDataBinding.videoView.setVideoPath(path);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_bf);
                mp.seekTo(1);
            }
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
    }

    /**
     * Removes any pending tick before posting a new one, so two chains never run at once and
     * double the count; the first tick lands one second after the start.
     */
    private void startRecordTime() {
        mRecordTime = 0;
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    @Override
    public void initData() {
        mHandler = new Handler();
        mRecordTime = 0;
        getPermission();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_player_rec;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlayerRecBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivPlayerRecStart.setOnClickListener(this);
        mDataBinding.ivPlayerRecReset.setOnClickListener(this);
    }
}
