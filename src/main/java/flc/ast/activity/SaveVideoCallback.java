/*
 * Renders the text sticker into the video in two stages. doBackground captures the sticker view of
 * VideoTextActivity as a PNG in the temp folder and emits its path. accept then lays that image
 * over the whole frame of the static video path and passes the output file to SaveVideoListener.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class SaveVideoCallback implements RxUtil.Callback<String> {

    public final VideoTextActivity activity;

    public SaveVideoCallback(VideoTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        //保存贴纸
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.stickerView);
        String pngPath = FileUtil.generateFilePath("/myTemp", ".png");
        ImageUtils.save(bitmap, pngPath, Bitmap.CompressFormat.PNG);
        emitter.onNext(pngPath);
    }

    @Override
    public void accept(String path) {
        // The overlay is drawn from the top-left corner at the video's pixel size. A capture of a
        // 1080x608 sticker view is stretched to fill a 1920x1080 video.
        EpDraw watermarkOnTop = new EpDraw(path, 0, 0, activity.videoWidth, activity.videoHeight, false);
        watermarkOnTop.setRotate(0);
        String outPath = FileUtil.generateFilePath("/myTemp", ".mp4");
        EpVideo epVideo = new EpVideo(VideoTextActivity.videoPath);
        epVideo.addDraw(watermarkOnTop);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new SaveVideoListener(this, outPath));
    }
}
