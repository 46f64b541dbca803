// Stand-in for the maker's library (stark.common): metadata read from a media file.
package stark.common.basic.media;

public class MediaMetadataInfo {
    private final int bitrate;

    public MediaMetadataInfo(int bitrate) {
        this.bitrate = bitrate;
    }

    /** Bits per second, 0 when unknown. */
    public int getBitrate() {
        return bitrate;
    }
}
