/*
 * Interface with two long-to-long conversions and a void method over a float array.
 */
package unnamed;

public interface LongMapper {
    long toMillis(long nanos);

    void normalizeFloats(float[] timestamps);

    long toNanos(long millis);
}
