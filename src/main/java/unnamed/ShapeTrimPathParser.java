/*
 * Reads one trim-path object from a Lottie JSON stream into a ShapeTrimPath, consuming entries
 * until the current object has none left.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeTrimPathParser {
  /**
   * selectName returns a key's position in this list, so the order of the keys must match switch
   * cases 0 to 5.
   */
  public static JsonReader.Options NAMES = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");

  /**
   * The caller must already have begun the object, because this method neither begins nor ends it.
   * Absent keys leave their values null, and hidden false, and those values go to the constructor
   * as they are.
   */
  public static ShapeTrimPath parse(JsonReader reader, AnimationComposition composition) throws IOException {
    String name = null;
    ShapeTrimPath.Type type = null;
    AnimatableFloatValue start = null;
    AnimatableFloatValue end = null;
    AnimatableFloatValue offset = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          start = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 1:
          end = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 2:
          offset = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          name = reader.nextString();
          break;
        case 4:
          // The m entry is an integer id, converted through ShapeTrimPath.Type.forId.
          type = ShapeTrimPath.Type.forId(reader.nextInt());
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          // Unknown keys make selectName return a case outside 0 to 5, and their values are
          // skipped so parsing continues with the next entry.
          reader.skipValue();
      }
    }
    return new ShapeTrimPath(name, type, start, end, offset, hidden);
  }
}
