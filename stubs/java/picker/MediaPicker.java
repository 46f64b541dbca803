// Stand-in for the maker's picker library: starts the pick screen.
package picker;

import android.content.Intent;

import pickcallback.PickResultCallback;
import pickoption.MediaPickOptions;

public class MediaPicker {
    public final MediaPickOptions options;

    /** type: the callers ask for videos (2), the only kind listed. */
    public MediaPicker(int type, MediaPickOptions options) {
        this.options = options;
    }

    /** Opens MediaPickerActivity; the callback gets the List<SelectMediaEntity> the user confirms. */
    public void pick(PickResultCallback callback) {
        MediaPickerActivity.callback = callback;
        MediaPickerActivity.maxCount = options.maxCount;
        options.activity.startActivity(new Intent(options.activity, MediaPickerActivity.class));
    }
}
