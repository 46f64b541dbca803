package flc.ast.activity;

/**
 * Receives the EpEditor result of the sticker burn; it saves and returns home as
 * SaveVideoListener does.
 */
public class VideoEditCallback extends SaveVideoListener {

    public VideoEditCallback(StickerRenderCallback callback, String path) {
        super(callback.activity, path);
    }
}
