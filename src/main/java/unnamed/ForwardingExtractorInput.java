/*
 * Base class for ExtractorInput decorators. Each method passes its arguments to the wrapped input
 * and returns that input's result unchanged, so read, skip and peek positions are always those of
 * the wrapped input. Subclasses override only the calls they need to change.
 */
package unnamed;

import java.io.IOException;

/**
 * An {@link ExtractorInput} that forwards to another {@code ExtractorInput}.
 */
@SuppressWarnings("ParameterName")
public abstract class ForwardingExtractorInput implements ExtractorInput {

  /**
   * The wrapped input. Every read, skip and peek advances its positions; this class keeps no
   * position of its own.
   */
  public final ExtractorInput input;

  public ForwardingExtractorInput(ExtractorInput input) {
    this.input = input;
  }

  @Override
  public int read(byte[] target, int offset, int length) throws IOException {
    return input.read(target, offset, length);
  }

  @Override
  public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException {
    // The boolean forms return whatever the wrapped input reports for a reached end of input when
    // allowEndOfInput is true.
    return input.readFully(target, offset, length, allowEndOfInput);
  }

  @Override
  public void readFully(byte[] target, int offset, int length) throws IOException {
    input.readFully(target, offset, length);
  }

  @Override
  public int skip(int length) throws IOException {
    return input.skip(length);
  }

  @Override
  public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
    return input.skipFully(length, allowEndOfInput);
  }

  @Override
  public void skipFully(int length) throws IOException {
    input.skipFully(length);
  }

  @Override
  public int peek(byte[] target, int offset, int length) throws IOException {
    return input.peek(target, offset, length);
  }

  @Override
  public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException {
    return input.peekFully(target, offset, length, allowEndOfInput);
  }

  @Override
  public void peekFully(byte[] target, int offset, int length) throws IOException {
    input.peekFully(target, offset, length);
  }

  @Override
  public void advancePeekPosition(int length) throws IOException {
    input.advancePeekPosition(length);
  }

  @Override
  public void resetPeekPosition() {
    input.resetPeekPosition();
  }

  @Override
  public long getPeekPosition() {
    return input.getPeekPosition();
  }

  @Override
  public long getPosition() {
    // Position and length come straight from the wrapped input, so a subclass that shifts offsets
    // must override these methods as well.
    return input.getPosition();
  }

  @Override
  public long getLength() {
    return input.getLength();
  }

}
