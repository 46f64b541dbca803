// Stand-in for the maker's library (stark.common): paths for new recordings.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class WorkPathUtil {

    /**
     * A new "time.mp4" path in dir (null: the app's files folder + "/record"); null when the
     * folder can't be made.
     */
    public static String generateVideoFilePath(String dir) {
        File folder = new File(dir != null ? dir : PathUtils.getInternalAppFilesPath() + "/record");
        if (!folder.isDirectory() && !folder.mkdirs()) return null;
        return new File(folder, System.currentTimeMillis() + ".mp4").getPath();
    }
}
