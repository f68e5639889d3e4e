/*
 * Builds a NoSuchFileException from the file, other file and reason strings, passed through
 * unchanged.
 */
package unnamed;

import java.nio.file.NoSuchFileException;

public final class NoSuchFileExceptionWithPathsFactory {
    public static NoSuchFileException create(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }
}
