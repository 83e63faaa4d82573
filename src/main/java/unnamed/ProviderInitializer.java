/*
 * Declares asynchronous initialization with a Context, an Executor and a Callback, plus a
 * Callback-only variant.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public interface ProviderInitializer {
  void initializeAsync(
      Context context, Executor queue, Callback callback);

  void initialize(Callback runOnMainThread);
}
