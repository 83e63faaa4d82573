package unnamed;

import com.google.android.gms.internal.measurement.zzik;

public abstract class ByteEscaper {

    /**
     * Escapes binary data as a string that can be used to produce the same data.
     *
     * @param input The data to escape.
     * @return The escaped data.
     */
    public static String escapeBytes(zzik input) {
        // Sizing the builder by input length gives a lower bound only, since every escaped byte
        // expands to two or four characters.
        ByteSource byteSource = new ByteStringSource(input);
        final StringBuilder builder = new StringBuilder(byteSource.size());
        for (int i = 0; i < byteSource.size(); i++) {
            final byte c = byteSource.byteAt(i);
            switch (c) {
                // Java does not recognize \a
                case 7:
                    builder.append("\\a");
                    break; // bell
                case 8:
                    builder.append("\\b");
                    break; // back space
                case '\t':
                    builder.append("\\t");
                    break; // horizontal tab
                case '\n':
                    builder.append("\\n");
                    break; // new line
                // Java does not recognize \v
                case 11:
                    builder.append("\\v");
                    break; // vertical tab
                case '\f':
                    builder.append("\\f");
                    break; // form feed
                case '\r':
                    builder.append("\\r");
                    break; // carriage return
                case '\"':
                    builder.append("\\\"");
                    break; // double quote
                case '\'':
                    builder.append("\\'");
                    break; // single quote
                case '\\':
                    builder.append("\\\\");
                    break; // backslash
                default:
                    // Bytes are signed, so 0x80 to 0xFF are negative here and fail this range
                    // check.
                    if (c >= 0x20 && c <= 0x7e) { // Space in ASCII, and last printable ASCII.
                        builder.append((char) (c));
                    } else {
                        // Any other byte is written as a backslash followed by three octal digits.
                        builder.append('\\');
                        // The shift of the sign-extended int is masked to the byte's top two bits,
                        // e.g. 0xFF gives "\377" and 0x80 gives "\200".
                        builder.append((char) ('0' + ((c >>> 6) & 3)));
                        builder.append((char) ('0' + ((c >>> 3) & 7)));
                        builder.append((char) ('0' + (c & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }
}
