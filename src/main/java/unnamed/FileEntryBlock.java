/*
 * Reads one value from a table entry, using the byte order the header declares.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the value at offset 44 of the indexed table entry.
 */
public class FileEntryBlock extends ElfEntry {

    public FileEntryBlock(ElfReader reader, ElfHeader header, int index)
            throws IOException {
        var buff = ByteBuffer.allocate(8);
        buff.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Example: tableOffset 64, entrySize 56 and index 2 give 176, so the value is read at 220.
        var datapos = header.tableOffset + index * header.entrySize;

        value = reader.readValue(buff, datapos + 44L);
    }
}
