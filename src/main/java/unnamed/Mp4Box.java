/*
 * Parses a container box into an immutable list of child boxes. It recurses into nested
 * containers, builds the four known box types and skips all others. The track id from a
 * TrackHeaderBox child is passed to the SampleEntryBox children that follow it in the same
 * container, so in the data the track header must come before them.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

public final class Mp4Box implements Mp4BoxBase {
    public final int type;
    public final ImmutableList children;

    public Mp4Box(int type, ImmutableList children) {
        this.type = type;
        this.children = children;
    }

    public static Mp4Box parseContainer(int type, BoxReader reader) {
        ImmutableList.Builder children = new ImmutableList.Builder();
        int endPosition = reader.limit();
        // SampleEntryBox.parseFrom receives -2 until a TrackHeaderBox has been read.
        int trackId = -2;

        while (reader.bytesLeft() > 8) { // Header size
            int childType = reader.readLittleEndianInt();
            int childSize = reader.readLittleEndianInt();
            // The size does not include the 8-byte header. For example, a header that ends at
            // position 108 with size 50 gives a child that ends at 158.
            int childEnd = reader.getPosition() + childSize;

            // The limit keeps child parsers inside the child's bytes. Position and limit are reset
            // after each child, so an unknown child, or one that is only partly read, is skipped
            // whole.
            reader.setLimit(childEnd);
            Mp4BoxBase childBox;
            // A nested container carries its own type right after the header
            if (childType == 1414744396) {
                childBox = parseContainer(reader.readLittleEndianInt(), reader);
            } else {
                childBox = createBox(childType, trackId, reader);
            }

            if (childBox != null) {
                if (childBox.getType() == 1752331379) {
                    trackId = ((TrackHeaderBox) childBox).getTrackId();
                }
                children.add(childBox);
            }

            reader.setPosition(childEnd);
            reader.setLimit(endPosition);
        }

        return new Mp4Box(type, children.build());
    }

    public static Mp4BoxBase createBox(int type, int trackId, BoxReader reader) {
        // Type codes of the known child boxes
        switch (type) {
            case 1718776947:
                return SampleEntryBox.parseFrom(trackId, reader);
            case 1751742049:
                return MediaHeaderBox.parseFrom(reader);
            case 1752331379:
                return TrackHeaderBox.parseFrom(reader);
            case 1852994675:
                return UserDataBox.parseFrom(reader);
        }
        return null;
    }

    @Override
    public int getType() {
        return type;
    }

    public Mp4BoxBase getChild(Class klass) {
        Iterator it = children.iterator();
        while (it.hasNext()) {
            Mp4BoxBase child = (Mp4BoxBase) it.next();
            if (child.getClass() == klass) {
                return child;
            }
        }
        return null;
    }
}
