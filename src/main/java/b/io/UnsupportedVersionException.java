package b.io;

import java.io.IOException;

/**
 * Thrown when a stream holds a format version this code cannot read.
 */
public class UnsupportedVersionException extends IOException {
    /**
     * There is no message; the type alone names the cause.
     */
    public UnsupportedVersionException() {
    }
}
