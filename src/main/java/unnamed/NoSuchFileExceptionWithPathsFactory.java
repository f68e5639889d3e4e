package unnamed;

import java.nio.file.NoSuchFileException;

public final class NoSuchFileExceptionWithPathsFactory {
    /**
     * Arguments are file, other file and reason; each may be null.
     */
    public static NoSuchFileException create(String str, String str2, String str3) {
        return new NoSuchFileException(str, str2, str3);
    }
}
