// Stand-in for EpMedia (VideoHandle): the result listener of an EpEditor job.
package VideoHandle;

/** Called on the main thread; progress runs from 0 to 1. */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
