/*
 * Builds a FileSystemException from the file, other file and reason strings, passed through
 * unchanged.
 */
package unnamed;

import java.nio.file.FileSystemException;

public final class FileSystemExceptionFactory {
    public static FileSystemException create(String file, String other, String reason) {
        return new FileSystemException(file, other, reason);
    }
}
