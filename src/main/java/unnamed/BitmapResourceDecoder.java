/*
 * Adapts a frame source to the generic source-decoder interface. The untyped entry points cast
 * their source to FrameDecoder and delegate. Decoding wraps the source's next frame in a
 * PooledBitmap tied to the store given at construction.
 */
package unnamed;

public final class BitmapResourceDecoder implements SourceDecoder {
    public final BitmapStore bitmapPool;

    @Override
    public boolean handlesSource(Object source, DecodeOptions options) {
        // A source that is not a FrameDecoder fails this cast with ClassCastException, even though
        // canDecode accepts everything.
        return canDecode((FrameDecoder) source, options);
    }

    @Override
    public DecodedResource decodeResource(Object source, int width, int height, DecodeOptions options) {
        return decode((FrameDecoder) source, width, height, options);
    }

    public BitmapResourceDecoder(BitmapStore bitmapStore) {
        this.bitmapPool = bitmapStore;
    }

    public boolean canDecode(FrameDecoder frameDecoder, DecodeOptions options) {
        return true;
    }

    public DecodedResource decode(FrameDecoder frameDecoder, int width, int height, DecodeOptions options) {
        return PooledBitmap.obtain(frameDecoder.getNextFrame(), this.bitmapPool);
    }
}
