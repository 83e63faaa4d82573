/*
 * Reads a Lottie stroke shape from JSON into a ShapeStroke. parse walks the keys of an object the
 * reader is already inside, matching them through PROPERTY_NAMES, and leaves the closing brace to
 * the caller. Animated values are delegated to AnimatableValueParser. The dash array is collected
 * into lineDashPattern and an offset, and missing fields are filled with defaults before the
 * ShapeStroke is built.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ShapeStrokeParser {
    /**
     * Keys of one dash entry: n is the entry's name and v is its animated value.
     */
    public static final JsonReader.Options DASH_PROPERTY_NAMES = JsonReader.Options.of("n", "v");
    /**
     * The indexes 0 to 8 returned by selectName are the case labels in parse, so changing this
     * order means renumbering those cases.
     */
    public static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");

    public static ShapeStroke parse(JsonReader reader, LottieComposition composition) throws EOFException {
        List lineDashPattern = new ArrayList();
        String name = null;
        AnimatableFloatValue offset = null;
        AnimatableColorValue color = null;
        AnimatableFloatValue width = null;
        AnimatableIntegerValue opacity = null;
        ShapeStroke.LineCapType lineCapType = null;
        ShapeStroke.LineJoinType lineJoinType = null;
        float miterLimit = 0.0f;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    width = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 3:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 4:
                    // The JSON number is 1-based: 1 selects values()[0] and 2 selects values()[1].
                    // A 0, or a number past the enum's size, throws
                    // ArrayIndexOutOfBoundsException.
                    lineCapType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    lineJoinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    // Read as a double and narrowed to float; it stays 0 when the key is absent.
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                case 8:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        AnimatableFloatValue value = null;
                        String dashName = null;
                        while (reader.hasNext()) {
                            int index = reader.selectName(DASH_PROPERTY_NAMES);
                            // For an unknown key inside a dash entry, both the name and the value
                            // are skipped.
                            if (index != 0) {
                                if (index != 1) {
                                    reader.skipName();
                                    reader.skipValue();
                                } else {
                                    value = AnimatableValueParser.parseFloat(reader, composition);
                                }
                            } else {
                                dashName = reader.nextString();
                            }
                        }
                        reader.endObject();
                        dashName.hashCode();
                        // d and g entries are appended in the order they appear and mark the
                        // composition as dashed, o becomes the offset, and any other name is
                        // ignored. For example, d=10, g=5, o=2 gives the pattern [10, 5] with
                        // offset 2.
                        switch (dashName) {
                            case "d":
                            case "g":
                                composition.setHasDashPattern(true);
                                lineDashPattern.add(value);
                                break;
                            case "o":
                                offset = value;
                                break;
                        }
                    }
                    reader.endArray();
                    // A single dash value is used for both the dash and the gap.
                    if (lineDashPattern.size() == 1) {
                        lineDashPattern.add((AnimatableFloatValue) lineDashPattern.get(0));
                        break;
                    } else {
                        break;
                    }
                default:
                    reader.skipValue();
                    break;
            }
        }
        if (opacity == null) {
            // With no top-level o key, opacity defaults to a single constant keyframe of 100.
            opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe(100)));
        }
        // A missing cap or join falls back to BUTT or MITER, and hidden defaults to false.
        ShapeStroke.LineCapType lineCapType2 = lineCapType == null ? ShapeStroke.LineCapType.BUTT : lineCapType;
        ShapeStroke.LineJoinType lineJoinType2 = lineJoinType == null ? ShapeStroke.LineJoinType.MITER : lineJoinType;
        return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, lineCapType2, lineJoinType2, miterLimit, hidden);
    }
}
