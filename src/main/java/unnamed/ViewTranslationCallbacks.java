package unnamed;

import android.view.translation.ViewTranslationCallback;

public abstract class ViewTranslationCallbacks {

  public static ViewTranslationCallback toViewTranslationCallback(Object callback) {
    // Unchecked cast; a wrong type fails here with ClassCastException.
    return (ViewTranslationCallback) callback;
  }
}
