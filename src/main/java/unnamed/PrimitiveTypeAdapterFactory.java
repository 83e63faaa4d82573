/*
 * Retrofit converter factory for String and the eight primitive types with their wrappers. Request
 * bodies of any of these types share ScalarRequestBodyConverter, while each response type gets its
 * own converter. Any other type gets null, which tells Retrofit to ask the next factory.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class PrimitiveTypeAdapterFactory extends Converter.Factory {
    public static PrimitiveTypeAdapterFactory create() {
        return new PrimitiveTypeAdapterFactory();
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Types are compared by identity with Class objects, so parameterized types and other Type
        // instances never match. Both int.class and Integer.class, for example, are accepted.
        if (type == String.class || type == Boolean.TYPE || type == Boolean.class || type == Byte.TYPE || type == Byte.class || type == Character.TYPE || type == Character.class || type == Double.TYPE || type == Double.class || type == Float.TYPE || type == Float.class || type == Integer.TYPE || type == Integer.class || type == Long.TYPE || type == Long.class || type == Short.TYPE || type == Short.class) {
            return ScalarRequestBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return StringResponseBodyConverter.INSTANCE;
        }
        // Boolean is tested by exclusion: a boolean or Boolean type skips this block and reaches
        // the return at the end. Other unmatched types fall to the null return inside the block.
        if (type != Boolean.class && type != Boolean.TYPE) {
            if (type == Byte.class || type == Byte.TYPE) {
                return ByteResponseBodyConverter.INSTANCE;
            }
            if (type == Character.class || type == Character.TYPE) {
                return CharacterResponseBodyConverter.INSTANCE;
            }
            if (type == Double.class || type == Double.TYPE) {
                return DoubleResponseBodyConverter.INSTANCE;
            }
            if (type == Float.class || type == Float.TYPE) {
                return FloatResponseBodyConverter.INSTANCE;
            }
            if (type == Integer.class || type == Integer.TYPE) {
                return IntegerResponseBodyConverter.INSTANCE;
            }
            if (type == Long.class || type == Long.TYPE) {
                return LongResponseBodyConverter.INSTANCE;
            }
            if (type == Short.class || type == Short.TYPE) {
                return ShortResponseBodyConverter.INSTANCE;
            }
            return null;
        }
        return BooleanResponseBodyConverter.INSTANCE;
    }
}
