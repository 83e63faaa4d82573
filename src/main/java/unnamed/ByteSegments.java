package unnamed;

/**
 * Immutable pair of byte arrays that is obtained only through the builder, whose concrete class is
 * AutoValue_ByteSegments.Builder; both arrays must be set before build.
 */
public abstract class ByteSegments {
    public abstract byte[] getFirstBytes();

    public abstract byte[] getSecondBytes();

    public static Builder builder() {
        return new AutoValue_ByteSegments.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setFirstBytes(byte[] ans);

        public abstract Builder setSecondBytes(byte[] ans);

        public abstract ByteSegments build();
    }
}
