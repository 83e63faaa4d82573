/*
 * Holds an Intent and a HostActivity; launch() starts that activity for a result with request code
 * 2, or does nothing when the intent is null.
 */
package unnamed;

import android.content.Intent;

public final class ActivityIntentTask extends RedirectTask {
  public final Intent intent;
  public final HostActivity activity;

  public ActivityIntentTask(Intent intent, HostActivity activity, int i) {
    this.intent = intent;
    this.activity = activity;
  }

  @Override
  public final void launch() {
    Intent intent = this.intent;
    if (intent != null) {
      activity.startActivityForResult(intent, 2);
    }
  }
}
