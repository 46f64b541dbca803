package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import fanx.ispy.ghjk.R;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

/**
 * Runs once an edited video is in the album: closes the progress dialog, says so and returns to
 * the home screen.
 */
public class BackToHomeTask implements Runnable {

    public final BaseAc<?> activity;

    public BackToHomeTask(BaseAc<?> activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.save_to_album);
        activity.startActivity(HomeActivity.class);
    }
}
