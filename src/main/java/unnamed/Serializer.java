/*
 * Declares serializing an object either to a returned String or onto a Writer.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public interface Serializer {
    String serialize(Object obj);

    void write(Object obj, Writer writer) throws IOException;
}
