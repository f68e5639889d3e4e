package unnamed;

import java.nio.file.FileSystemException;

public final class FileSystemExceptionFactory {
    /**
     * Arguments are file, other file and reason; each may be null.
     */
    public static FileSystemException create(String str, String str2, String str3) {
        return new FileSystemException(str, str2, str3);
    }
}
