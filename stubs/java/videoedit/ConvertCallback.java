// Stand-in for the video converter library: the result callback of a conversion.
package videoedit;

/** Called on the main thread. */
public interface ConvertCallback {
    void onSuccess(String outPath);

    void onProgress(int percent);

    void onError(String message);
}
