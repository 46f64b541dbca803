package flc.ast.activity;

/**
 * Runs after the rotated video has been copied to the album: closes the dialog, says so and
 * returns to the home screen.
 */
public class RotateSaveDelayTask extends BackToHomeTask {

    public RotateSaveDelayTask(VideoRotateActivity activity) {
        super(activity);
    }
}
