/*
 * Adapts InputStream sources for a bitmap decoder. The stream is turned into a buffer, wrapped as
 * an ImageDecoder source, and decoded at the requested width and height with the given options.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

/** Decodes images from an InputStream by buffering it for ImageDecoder. */
public final class StreamImageDecoder implements Decoder {
    public final BitmapImageDecoder decoder = new BitmapImageDecoder();

    @Override
    public boolean handles(Object source, DecodeOptions options) {
        // The source is cast to InputStream, so a non-stream source throws ClassCastException here
        // rather than returning false.
        return handlesStream((InputStream) source, options);
    }

    @Override
    public DecodedResource decode(Object source, int width, int height, DecodeOptions options)
            throws IOException {
        return decodeStream((InputStream) source, width, height, options);
    }

    public DecodedResource decodeStream(InputStream source, int width, int height, DecodeOptions options)
            throws IOException {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtils.fromStream(source));
        return decoder.decode(imageSource, width, height, options);
    }

    public boolean handlesStream(InputStream source, DecodeOptions options) {
        // Accepts every stream, whatever the options.
        return true;
    }

}
