/*
 * Serializer2 that also exposes arrays of serializers and deserializers; the nested helper returns
 * SerializerArrays.DEFAULT whatever serializer is passed.
 */
package unnamed;

public interface SerializerWithArrays extends Serializer2 {
    Serializer2[] getDeserializers();

    Serializer2[] getSerializers();

    public abstract class DefaultImpls {
        public static Serializer2[] defaults(SerializerWithArrays serializer) {
            return SerializerArrays.DEFAULT;
        }
    }
}
