/*
 * Reads bits most-significant first from buffer up to limit, skipping emulation prevention bytes,
 * and decodes Exp-Golomb codes on top. Together, bytePos and bitPos are the cursor. Each step
 * across a byte boundary jumps over a following prevention byte, and assertValid throws
 * IllegalStateException once the cursor passes limit. hasBits and hasMoreData look ahead without
 * moving it.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class NalBitReader {
    public byte[] buffer;
    public int bytePos;
    public int limit;
    public int bitPos;

    public NalBitReader(byte[] data, int offset, int limit) {
        reset(data, offset, limit);
    }

    public final void assertValid() {
        // The cursor may equal limit only at bit 0, meaning every bit has been consumed.
        Preconditions.checkState(this.bytePos >= 0 && (this.bytePos < this.limit || (this.bytePos == this.limit && this.bitPos == 0)));
    }

    public boolean hasBits(int numBits) {
        int newBytePos = this.bytePos + (numBits / 8);
        int newBitPos = (numBits - ((numBits / 8) * 8)) + this.bitPos;
        if (newBitPos > 7) {
            newBytePos++;
            newBitPos -= 8;
        }
        // The byte at i is 3, not 0, so neither i+1 nor i+2 can be a prevention byte; i += 2 plus
        // the loop increment resumes the scan at i+3.
        for (int i = this.bytePos + 1; i <= newBytePos && newBytePos < this.limit; i++) {
            if (isEmulationPrevention(i)) {
                newBytePos++;
                i += 2;
            }
        }
        return newBytePos < this.limit || (newBytePos == this.limit && newBitPos == 0);
    }

    public boolean hasMoreData() {
        int savedBytePos = this.bytePos;
        int savedBitPos = this.bitPos;
        int leadingZeros = 0;
        // Counts zero bits up to the first 1; a code with n leading zeros needs 2n+1 bits in all,
        // so 0001 (n = 3) needs 7.
        while (this.bytePos < this.limit && !readBit()) {
            leadingZeros++;
        }
        boolean atEnd = this.bytePos == this.limit;
        this.bytePos = savedBytePos;
        this.bitPos = savedBitPos;
        return !atEnd && hasBits((leadingZeros * 2) + 1);
    }

    public boolean readBit() {
        boolean set = (this.buffer[this.bytePos] & (128 >> this.bitPos)) != 0;
        skipBit();
        return set;
    }

    /**
     * Adds numBits to bitPos first, then consumes whole bytes while it exceeds 8. Example: bitPos
     * 6, numBits 5 gives 11, so bitPos becomes 3 and byte0 is shifted left 3. The mask then keeps
     * byte0's low 2 bits and byte1's top 3.
     */
    public int readBits(int numBits) {
        this.bitPos += numBits;
        int result = 0;
        while (true) {
            int pos = this.bitPos;
            if (pos <= 8) {
                break;
            }
            this.bitPos = pos - 8;
            result |= (this.buffer[this.bytePos] & 255) << this.bitPos;
            this.bytePos += isEmulationPrevention(this.bytePos + 1) ? 2 : 1;
        }
        int value = ((-1) >>> (32 - numBits)) & (result | ((this.buffer[this.bytePos] & 255) >> (8 - this.bitPos)));
        if (this.bitPos == 8) {
            this.bitPos = 0;
            this.bytePos += isEmulationPrevention(this.bytePos + 1) ? 2 : 1;
        }
        assertValid();
        return value;
    }

    public final int readUnsignedExpGolomb() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        // Example: bits 00101 give two zeros, then readBits(2) = 1, so the result is (4 - 1) + 1 =
        // 4.
        return ((1 << leadingZeros) - 1) + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

    public int readSignedExpGolomb() {
        int readUnsignedExpGolomb = readUnsignedExpGolomb();
        // Maps codes 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2.
        return (readUnsignedExpGolomb % 2 == 0 ? -1 : 1) * ((readUnsignedExpGolomb + 1) / 2);
    }

    public int readUnsigned() {
        return readUnsignedExpGolomb();
    }

    public void reset(byte[] data, int offset, int limit) {
        this.buffer = data;
        this.bytePos = offset;
        this.limit = limit;
        this.bitPos = 0;
        assertValid();
    }

    // An emulation prevention byte is a 0x03 following two zero bytes.
    public final boolean isEmulationPrevention(int position) {
        // Positions below 2 lack two preceding bytes, and positions at or past limit lie outside
        // the data.
        if (2 > position || position >= this.limit) {
            return false;
        }
        byte[] data = this.buffer;
        return data[position] == 3 && data[position + (-2)] == 0 && data[position + (-1)] == 0;
    }

    public void skipBit() {
        int newBitPos = this.bitPos + 1;
        this.bitPos = newBitPos;
        if (newBitPos == 8) {
            this.bitPos = 0;
            this.bytePos += isEmulationPrevention(this.bytePos + 1) ? 2 : 1;
        }
        assertValid();
    }

    public void skipBits(int numBits) {
        int oldBytePos = this.bytePos;
        this.bytePos = oldBytePos + (numBits / 8);
        this.bitPos += numBits - ((numBits / 8) * 8);
        if (this.bitPos > 7) {
            this.bytePos++;
            this.bitPos -= 8;
        }
        for (int i = oldBytePos + 1; i <= this.bytePos; i++) {
            if (isEmulationPrevention(i)) {
                this.bytePos++;
                i += 2;
            }
        }
        assertValid();
    }
}
