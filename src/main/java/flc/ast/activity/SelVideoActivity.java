/*
 * Opens the picker as soon as the screen starts and again from the pick button, each time behind a
 * permission request. A picked path goes through openScreen, which writes it into the target
 * screen's static field before starting that screen. It then closes this screen, so back returns
 * past it.
 */
package flc.ast.activity;

import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySelVideoBinding;

import java.util.List;

import pickcallback.PickResultCallback;
import picker.MediaPicker;
import pickoption.MediaPickOptions;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lets the user choose one video for the screen that kind names (0 format conversion, then the
 * tools page's order: 1 crop, 2 text, 3 trim, 4 sticker, 5 rotate, 6 join, 7 background,
 * 8 music), hands it over through that screen's static videoPath and opens it. With no choice,
 * no screen opens.
 */
public class SelVideoActivity extends BaseAc<ActivitySelVideoBinding> {

    /**
     * Set by the caller before starting. It indexes screens, so a value outside 0 to 8 throws when
     * a video is picked.
     */
    public static int kind;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelVideoBack.setOnClickListener(v -> finish());
        mDataBinding.tvSelVideoPick.setOnClickListener(this);
    }

    @Override
    public void initData() {
        pickVideo();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvSelVideoPick) {
            pickVideo();
        }
    }

    private void pickVideo() {
        // The picker opens only after the permission is granted; nothing is done on refusal.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_album_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                MediaPicker mediaPicker = new MediaPicker(2, new MediaPickOptions(SelVideoActivity.this));
                // Limits the choice to a single video, the only one openScreen reads.
                mediaPicker.options.maxCount = 1;
                mediaPicker.pick(new PickResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        List<SelectMediaEntity> list = (List<SelectMediaEntity>) result;
                        // A null or empty result, as on cancel, leaves this screen open.
                        if (list != null && list.size() != 0) {
                            openScreen(list.get(0).getPath());
                        }
                    }
                });
            }
        }).request();
    }

    private void openScreen(String path) {
        // Index order follows kind and the switch below: kind 5 writes
        // VideoRotateActivity.videoPath and starts screens[5], which is VideoRotateActivity.
        Class<?>[] screens = {PlayerFormatActivity.class, VideoCropActivity.class, VideoTextActivity.class,
                VideoCutActivity.class, VideoStickerActivity.class, VideoRotateActivity.class,
                VideoSplitActivity.class, VideoBgActivity.class, VideoMusicActivity.class};
        switch (kind) {
            case 0: PlayerFormatActivity.videoPath = path; break;
            case 1: VideoCropActivity.videoPath = path; break;
            case 2: VideoTextActivity.videoPath = path; break;
            case 3: VideoCutActivity.videoPath = path; break;
            case 4: VideoStickerActivity.videoPath = path; break;
            case 5: VideoRotateActivity.videoPath = path; break;
            case 6: VideoSplitActivity.videoPath = path; break;
            case 7: VideoBgActivity.videoPath = path; break;
            case 8: VideoMusicActivity.videoPath = path; break;
        }
        // The path is stored before the start, so it is already set when the target screen is
        // created; finish removes this screen from the back stack.
        startActivity(screens[kind]);
        finish();
    }
}
