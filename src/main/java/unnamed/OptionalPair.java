/*
 * Immutable pair whose slots hold the Unset.VALUE sentinel when absent. The with methods return
 * new pairs instead of changing this one.
 */
package unnamed;

public final class OptionalPair {
  public final Object first;
  public final Object second;

  public OptionalPair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  public OptionalPair() {
    this(Unset.VALUE, Unset.VALUE);
  }

  public OptionalPair(final Object first) {
    this(first, Unset.VALUE);
  }

  public final boolean hasSecond() {
    // The test compares by identity, so a stored null counts as present.
    return second != Unset.VALUE;
  }

  public final boolean hasFirst() {
    return first != Unset.VALUE;
  }

  public final Object getSecond() {
    return second;
  }

  public final Object getFirst() {
    return first;
  }

  public final OptionalPair withSecond(Object second) {
    return new OptionalPair(first, second);
  }

  public final OptionalPair withFirst(Object first) {
    return new OptionalPair(first, second);
  }
}
