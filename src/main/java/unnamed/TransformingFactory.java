/*
 * ParsingLoadable parser that hands parsing to a delegate parser. When a non-empty transformer
 * list was given, it returns the parsed source transformed with that list.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class TransformingFactory implements ParsingLoadable.Parser {
    public final ParsingLoadable.Parser delegateFactory;
    public final List transformers;

    public TransformingFactory(ParsingLoadable.Parser factory, List transformers) {
        this.delegateFactory = factory;
        this.transformers = transformers;
    }

    @Override
    public TransformableSource parse(Uri uri, InputStream inputStream) throws IOException {
        // The delegate's result must be a TransformableSource, or this cast throws
        // ClassCastException.
        TransformableSource src = (TransformableSource) this.delegateFactory.parse(uri, inputStream);
        // A null or empty list returns the parsed source unchanged.
        return this.transformers != null && !this.transformers.isEmpty() ? (TransformableSource) src.transform(this.transformers) : src;
    }
}
