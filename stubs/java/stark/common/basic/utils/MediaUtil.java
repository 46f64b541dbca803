// Stand-in for the maker's library (stark.common): media facts from MediaMetadataRetriever.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import stark.common.basic.media.MediaMetadataInfo;

public class MediaUtil {

    /** Length in ms, 0 when it can't be read. */
    public static long getDuration(String path) {
        return parse(extract(path, MediaMetadataRetriever.METADATA_KEY_DURATION));
    }

    /** Never null; unknown values are 0. */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        return new MediaMetadataInfo((int) parse(extract(path, MediaMetadataRetriever.METADATA_KEY_BITRATE)));
    }

    private static long parse(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private static String extract(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
