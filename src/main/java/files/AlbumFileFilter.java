package files;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the album folder's video files. They are saved with no extension, so every plain file
 * counts.
 */
public class AlbumFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
