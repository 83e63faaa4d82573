/*
 * Reads the fields of a 64-bit ELF file header from an ElfSource at their fixed byte offsets, in
 * the byte order the caller names. It also acts as the factory for program headers, section
 * headers and file entries, each of which reads from the same source using this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFileHeader extends ElfHeader {

    public final ElfSource source;

    public ElfFileHeader(boolean isBigEndian, ElfSource source) throws IOException {
        this.bigEndian = isBigEndian;
        this.source = source;

        // One 8-byte scratch buffer, wide enough for the largest 64-bit field, serves every read,
        // so its order is set first; offsets 16 to 62 follow the ELF64 header layout.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.type = source.readShort(buffer, 16L);
        this.programHeaderOffset = source.readLong(buffer, 32L);
        this.sectionHeaderOffset = source.readLong(buffer, 40L);
        this.programHeaderEntrySize = source.readShort(buffer, 54L);
        this.programHeaderCount = source.readShort(buffer, 56L);
        this.sectionHeaderEntrySize = source.readShort(buffer, 58L);
        this.sectionHeaderCount = source.readShort(buffer, 60L);
        this.sectionNameStringTableIndex = source.readShort(buffer, 62L);
    }

    @Override
    public ProgramHeader createProgramHeader(long offset, int index) throws IOException {
        return new ElfProgramHeader(source, this, offset, index);
    }

    @Override
    public SectionHeader createSectionHeader(long offset) throws IOException {
        return new ElfSectionHeader(source, this, offset);
    }

    @Override
    public FileEntry createFileEntry(int index) throws IOException {
        return new FileEntryBlock(source, this, index);
    }
}
