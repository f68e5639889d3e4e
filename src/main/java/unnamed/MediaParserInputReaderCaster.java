/*
 * Casts an object to MediaParser.InputReader; null passes through unchanged.
 */
package unnamed;

import android.media.MediaParser;

public final class MediaParserInputReaderCaster {
    public static MediaParser.InputReader cast(Object obj) {
        return (MediaParser.InputReader) obj;
    }
}
