// Stand-in for the maker's library (stark.common): new file paths under the app's files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class FileUtil {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    /**
     * A new, not yet existing file path in PathUtils.getInternalAppFilesPath() + dir (the folder
     * is created), named from the time and a counter, ending with suffix (may be "").
     */
    public static String generateFilePath(String dir, String suffix) {
        File folder = new File(PathUtils.getInternalAppFilesPath() + dir);
        folder.mkdirs();
        File file;
        do {
            file = new File(folder, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + suffix);
        } while (file.exists());
        return file.getPath();
    }
}
