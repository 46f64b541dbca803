/*
 * Turns the sticker layer of VideoStickerActivity into a video. doBackground captures
 * ivStickerView as a PNG and emits its path, then accept draws that image over the activity's
 * static videoPath and passes the output path to EpEditor. It reads the activity's videoWidth and
 * videoHeight, so these must already hold the prepared video's size.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class StickerRenderCallback implements RxUtil.Callback<String> {
    final VideoStickerActivity activity;

    public StickerRenderCallback(VideoStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.ivStickerView);

        String picPath = FileUtil.generateFilePath("/myTemp", ".png");

        ImageUtils.save(bitmap, picPath, Bitmap.CompressFormat.PNG);
        emitter.onNext(picPath);
    }

    @Override
    public void accept(String s) {
        // The PNG is drawn from the top-left corner and stretched to the full video size; it lines
        // up only because the sticker view is kept the same size as the video view.
        EpDraw epDraw = new EpDraw(s, 0, 0, activity.videoWidth, activity.videoHeight, false);
        epDraw.setRotate(0);
        String outputPath = FileUtil.generateFilePath("/myTemp", ".mp4");
        EpVideo epVideo = new EpVideo(VideoStickerActivity.videoPath);
        epVideo.addDraw(epDraw);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath),new VideoEditCallback(this,outputPath));
    }


}
