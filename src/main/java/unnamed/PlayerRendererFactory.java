package unnamed;

import android.os.Handler;

/**
 * Each call must return a new set of renderers, one per output type given.
 */
public interface PlayerRendererFactory {
  /**
   * Creates the renderers for the player.
   *
   * @param handler A handler to use when invoking event listeners and outputs.
   * @return The renderers.
   */
  com.google.android.exoplayer2.z[] createRenderers(
      Handler handler,
      VideoOutput videoOutput,
      com.google.android.exoplayer2.audio.d audioSink,
      TextListener textOutput,
      Listener metadataOutput);
}
