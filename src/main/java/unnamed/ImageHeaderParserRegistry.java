package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {

    public final List<ImageHeaderParser> parsers = new ArrayList<>();

    public synchronized void add(ImageHeaderParser parser) {
        parsers.add(parser);
    }

    /**
     * Returns the live list itself; reads after this call are outside the lock.
     */
    public synchronized List<ImageHeaderParser> getParsers() {
        return parsers;
    }
}
