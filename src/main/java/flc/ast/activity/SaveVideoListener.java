/*
 * Turns the editor's three callbacks into dialog and navigation steps on the owning screen.
 * Progress keeps the saving dialog up, failure closes it with an error toast, and success copies
 * the output and then hands off to BackToHomeTask.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Receives the EpEditor result of the text burn. On success the output at path is copied to the
 * album in the background, then the screen returns home.
 */
public class SaveVideoListener implements OnEditorListener {

    public final BaseAc<?> activity;
    public final String path;

    public SaveVideoListener(SaveVideoCallback callback, String path) {
        this(callback.activity, path);
    }

    SaveVideoListener(BaseAc<?> activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onSuccess() {
        // The copy runs in doBackground, and its single empty emission is what triggers accept, so
        // the move home follows the copy.
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                FileP2pUtil.copyPrivateVideoToPublic(activity, path);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                new BackToHomeTask(activity).run();
            }
        });
    }

    @Override
    public void onFailure() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.video_edit_def);
    }

    @Override
    public void onProgress(float progress) {
        // The progress value is not used; showDialog creates the dialog once, and later calls only
        // reset its text.
        activity.showDialog(activity.getString(R.string.save_ing));
    }
}
