/*
 * Turns one text-animation JSON object into a TextAnimation built from a TextRange and a
 * TextStyle, each read from its own nested object. All three methods share one shape: they read
 * keys in a loop, choose a branch by the index matched against a names table, and hand value
 * parsing to AnimatableValueParser. Unrecognised keys go to the default branch, and the result is
 * built once the object ends. Any part whose key never appears stays null, and a repeated key
 * overwrites the earlier value.
 */
package unnamed;

import com.airbnb.lottie.model.content.TextRangeUnits;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;
import java.util.Collections;

public abstract class TextAnimationParser {

    public static final JsonReader.a ANIMATION_NAMES = JsonReader.a.a("s", "a");
    public static final JsonReader.a RANGE_NAMES = JsonReader.a.a("s", "e", "o", "r");
    public static final JsonReader.a STYLE_NAMES = JsonReader.a.a("fc", "sc", "sw", "t", "o");

    public static TextAnimation parseAnimation(JsonReader jsonReader, ParseLogger parseLogger)
            throws EOFException {
        TextRange textRange = null;
        TextStyle textStyle = null;

        jsonReader.f();
        while (jsonReader.o()) {
            int i = jsonReader.k0(ANIMATION_NAMES);
            switch (i) {
                case 0:
                    textRange = TextAnimationParser.parseTextRange(jsonReader, parseLogger);
                    break;
                case 1:
                    textStyle = TextAnimationParser.parseTextStyle(jsonReader, parseLogger);
                    break;

                default:
                    jsonReader.l0();
                    jsonReader.m0();
                    break;
            }
        }
        jsonReader.i();
        // Keys may come in any order; the style is passed before the range, the reverse of their
        // case numbers.
        return new TextAnimation(textStyle, textRange);
    }

    public static TextRange parseTextRange(JsonReader jsonReader, ParseLogger parseLogger)
            throws EOFException {
        AnimatablePercentage animatablePercentage = null;
        AnimatablePercentage offset = null;
        AnimatablePercentage animatablePercentage2 = null;
        TextRangeUnits units = null;

        jsonReader.f();
        while (jsonReader.o()) {
            int index = jsonReader.k0(RANGE_NAMES);
            switch (index) {
                case 0:
                    // Start, end and offset all use the same percentage parser; only the variable
                    // that each case writes differs.
                    animatablePercentage = AnimatableValueParser.parseAnimatablePercentage(jsonReader, parseLogger);
                    break;
                case 1:
                    animatablePercentage2 = AnimatableValueParser.parseAnimatablePercentage(jsonReader, parseLogger);
                    break;
                case 2:
                    offset = AnimatableValueParser.parseAnimatablePercentage(jsonReader, parseLogger);
                    break;
                case 3:
                    // Units 1 maps to PERCENT and 2 to INDEX; any other value, e.g. 3, logs
                    // "Unsupported text range units: 3" and falls back to INDEX. Without this key,
                    // units stays null.
                    int unitsValue = jsonReader.A();
                    if (unitsValue != 1 && unitsValue != 2) {
                        parseLogger.warn("Unsupported text range units: " + unitsValue);
                        units = TextRangeUnits.INDEX;
                    } else {
                        units = unitsValue == 1 ? TextRangeUnits.PERCENT : TextRangeUnits.INDEX;
                    }
                    break;

                default:
                    jsonReader.l0();
                    jsonReader.m0();
                    break;
            }
        }
        jsonReader.i();

        // A range with only an end gets a start of 0.
        if (animatablePercentage == null && animatablePercentage2 != null) {
            // If neither start nor end is present, both stay null; an explicit start is never
            // replaced.
            animatablePercentage = new AnimatablePercentage(Collections.singletonList(new KeyframeValue(Integer.valueOf(0))));
        }

        // Arguments follow case order: start from case 0, end from case 1, offset from case 2,
        // then units.
        return new TextRange(animatablePercentage, animatablePercentage2, offset, units);
    }

    public static TextStyle parseTextStyle(JsonReader jsonReader, ParseLogger parseLogger)
            throws EOFException {
        AnimatableColor animatableColor = null;
        AnimatableColor animatableColor2 = null;
        AnimatableFloat animatableFloat = null;
        AnimatableFloat animatableFloat2 = null;
        AnimatablePercentage animatablePercentage = null;

        jsonReader.f();
        while (jsonReader.o()) {
            switch (jsonReader.k0(STYLE_NAMES)) {
                case 0:
                    // Both colors and both floats go through the same parsers; the case number
                    // alone decides which argument a value becomes.
                    animatableColor = AnimatableValueParser.parseAnimatableColor(jsonReader, parseLogger);
                    break;
                case 1:
                    animatableColor2 = AnimatableValueParser.parseAnimatableColor(jsonReader, parseLogger);
                    break;
                case 2:
                    animatableFloat = AnimatableValueParser.parseAnimatableFloat(jsonReader, parseLogger);
                    break;
                case 3:
                    animatableFloat2 = AnimatableValueParser.parseAnimatableFloat(jsonReader, parseLogger);
                    break;
                case 4:
                    animatablePercentage = AnimatableValueParser.parseAnimatablePercentage(jsonReader, parseLogger);
                    break;

                default:
                    jsonReader.l0();
                    jsonReader.m0();
                    break;
            }
        }
        jsonReader.i();

        // Arguments follow case order: the two colors from cases 0 and 1, the two floats from 2
        // and 3, then the percentage from 4.
        return new TextStyle(animatableColor, animatableColor2, animatableFloat, animatableFloat2, animatablePercentage);
    }
}
