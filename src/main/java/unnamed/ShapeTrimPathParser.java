/*
 * Reads one trim-path object from a Lottie JSON stream into a ShapeTrimPath. The reader must
 * already be inside the object, and parsing stops at its end without consuming it.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

public abstract class ShapeTrimPathParser {
   /**
    * The index order here is the case order in parse: s start, e end, o offset, nm name, m type
    * id, hd hidden.
    */
   public static final JsonReader.Options NAMES = JsonReader.Options.of(new String[]{"s", "e", "o", "nm", "m", "hd"});

   public static ShapeTrimPath parse(JsonReader reader, Composition composition) throws EOFException {
      String name = null;
      boolean hidden = false;
      ShapeTrimPath.Type type = null;
      AnimatableFloat start = null;
      AnimatableFloat end = null;
      AnimatableFloat offset = null;
      // Keys may come in any order. A repeated key overwrites the earlier value, unknown keys are
      // skipped, and missing keys leave null or false.
      while (reader.hasNext()) {
         switch (reader.selectName(NAMES)) {
            case 0:
               start = AnimatableParser.parseFloat(reader, composition, false);
               break;
            case 1:
               end = AnimatableParser.parseFloat(reader, composition, false);
               break;
            case 2:
               offset = AnimatableParser.parseFloat(reader, composition, false);
               break;
            case 3:
               name = reader.nextString();
               break;
            case 4:
               type = ShapeTrimPath.Type.forId(reader.nextInt());
               break;
            case 5:
               hidden = reader.nextBoolean();
               break;
            default:
               reader.skipValue();
         }
      }
      return new ShapeTrimPath(name, type, start, end, offset, hidden);
   }
}
