/*
 * Returns the length the given InputReader reports, without reading data.
 */
package unnamed;

import android.media.MediaParser;

public final class MediaParserInputReaderLengthHelper {
    public static long getLength(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }
}
