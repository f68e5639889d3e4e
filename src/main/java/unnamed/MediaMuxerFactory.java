/*
 * Creates a MediaMuxer writing to the file descriptor in the given int format; construction may
 * throw IOException.
 */
package unnamed;

import android.media.MediaMuxer;

import java.io.FileDescriptor;
import java.io.IOException;

public final class MediaMuxerFactory {
    public static MediaMuxer create(FileDescriptor fileDescriptor, int i) throws IOException {
        return new MediaMuxer(fileDescriptor, i);
    }
}
