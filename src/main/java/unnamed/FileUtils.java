package unnamed;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;

/** Text from bytes and files, through utilcodex. */
public final class FileUtils {

    /**
     * Bytes are decoded with the charset the caller names.
     */
    public static String bytesToString(byte[] bytes, String charsetName) {
        return ConvertUtils.bytes2String(bytes, charsetName);
    }

    /** The file's text; null when it can't be read. */
    public static String readText(String path) {
        return FileIOUtils.readFile2String(path);
    }
}
