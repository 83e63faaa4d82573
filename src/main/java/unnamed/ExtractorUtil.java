/*
 * Static helpers around ExtractorDataInput that turn running out of input into a false or short
 * result instead of an EOFException. A further check throws ParserException when a condition
 * fails.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;

public abstract class ExtractorUtil {

    public static void checkOrThrow(boolean expression, String errorMessage) throws ParserException {
        if (!expression) {
            throw ParserException.a(errorMessage, null);
        }
    }

    public static boolean tryPeekFully(
            ExtractorDataInput input, byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException {
        try {
            return input.peekFully(target, offset, length, allowEndOfInput);
        } catch (EOFException e) {
            // End of input is tolerated only when the caller allows it; otherwise the EOFException
            // is rethrown.
            if (allowEndOfInput) {
                return false;
            }
            throw e;
        }
    }

    public static int readUpTo(ExtractorDataInput input, byte[] target, int offset, int length) throws IOException {
        int totalBytesRead = 0;
        while (totalBytesRead < length) {
            int bytesRead = input.read(target, offset + totalBytesRead,
                    length - totalBytesRead);
            // A result of -1 means end of input, and the count so far is returned. For example,
            // length 10 with reads of 4 and then -1 returns 4.
            if (bytesRead == -1) {
                break;
            }
            totalBytesRead += bytesRead;
        }

        return totalBytesRead;
    }

    public static boolean tryReadFully(ExtractorDataInput input, byte[] target, int offset, int length)
            throws IOException {
        try {
            input.readFully(target, offset, length);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static boolean trySkipFully(ExtractorDataInput input, int length) throws IOException {
        try {
            input.skipFully(length);
            return true;
        } catch (EOFException e) {
            // As with reading, running out of input gives false rather than an exception.
            return false;
        }
    }
}
