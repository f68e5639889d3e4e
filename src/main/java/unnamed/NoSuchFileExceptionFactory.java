/*
 * Builds a NoSuchFileException for the given file string without throwing it.
 */
package unnamed;

import java.nio.file.NoSuchFileException;

public final class NoSuchFileExceptionFactory {
    public static NoSuchFileException create(String str) {
        return new NoSuchFileException(str);
    }
}
