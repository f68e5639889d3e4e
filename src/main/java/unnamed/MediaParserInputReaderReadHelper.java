/*
 * Forwards a read of up to i2 bytes into bArr starting at offset i, returning the reader's count.
 */
package unnamed;

import android.media.MediaParser;

import java.io.IOException;

public final class MediaParserInputReaderReadHelper {
    public static int read(MediaParser.InputReader inputReader, byte[] bArr, int i, int i2) throws IOException {
        return inputReader.read(bArr, i, i2);
    }
}
