// Stand-in for the video converter library: the converter's interface.
package videoedit;

import java.util.List;

public interface VideoConverterHolder {
    /** Joins the clips, in order, into one new mp4. */
    void process(List<String> paths, ConvertCallback callback);
}
