package unnamed;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * A directory of the shared storage, reached as a file, or through the document tree that the user
 * granted (documentFile) where files can't reach it. No screen of the app asks for such a grant,
 * so here it is always reached as a file.
 */
public class StorageDir {
    public File dir;
    public DocumentFile documentFile;

    public StorageDir(String path) {
        dir = new File(path);
    }

    /**
     * Checks only the file; documentFile plays no part.
     */
    public boolean exists() {
        return dir.exists();
    }
}
