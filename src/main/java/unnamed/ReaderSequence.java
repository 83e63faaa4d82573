/*
 * Sequence base whose static reader accessor throws NullPointerException instead of returning.
 */
package unnamed;

import java.io.BufferedReader;

import kotlin.sequences.Sequence;

public abstract class ReaderSequence implements Sequence {
    public static final BufferedReader getReader(ReaderSequence $this$reader) {
        throw null;
    }
}
