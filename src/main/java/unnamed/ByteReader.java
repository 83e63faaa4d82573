/*
 * Declares one read method over a byte array, start index and count.
 */
package unnamed;

import java.io.IOException;

public interface ByteReader {

    int read(byte[] buf, int start, int count) throws IOException;
}
