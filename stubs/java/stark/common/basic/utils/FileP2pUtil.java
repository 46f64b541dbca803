// Stand-in for the maker's library (stark.common): copies a private video into the public Movies folder.
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileP2pUtil {

    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copyPrivateVideoToPublic(context, path, new File(path).getName());
    }

    /**
     * Copies the file to Movies/displayName (a number is added when the name is taken).
     * Returns the copy's file Uri, or null when the copy failed.
     */
    public static Uri copyPrivateVideoToPublic(Context context, String path, String displayName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        int dot = displayName.lastIndexOf('.');
        String base = dot > 0 ? displayName.substring(0, dot) : displayName;
        String ext = dot > 0 ? displayName.substring(dot) : "";
        File dest = new File(dir, displayName);
        for (int i = 1; dest.exists(); i++) {
            dest = new File(dir, base + "(" + i + ")" + ext);
        }
        return FileUtils.copy(new File(path), dest) ? Uri.fromFile(dest) : null;
    }
}
