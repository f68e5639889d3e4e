/*
 * Builds a FileSystemLoopException for the given file string, without throwing it.
 */
package unnamed;

import java.nio.file.FileSystemLoopException;

public final class FileSystemLoopExceptionFactory {
    public static FileSystemLoopException create(String str) {
        return new FileSystemLoopException(str);
    }
}
