/*
 * Sends lifecycle events from an observed owner on to App: ON_RESUME calls onResumed, ON_PAUSE
 * calls onPaused, and every other event does nothing.
 */
package com.lanmenia.app.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * A generated adapter that forwards lifecycle events to {@link App}.
 */
public class App_LifecycleAdapter implements GeneratedAdapter {
  public final App app;

  public App_LifecycleAdapter(App app) {
    this.app = app;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The any-event pass returns at once, so App is only reached from the pass for a specific
    // event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // When a logger is given, it must approve the call first, which lets it stop the same method
      // from running twice for one event; with no logger the call always goes ahead.
      if (!hasLogger || logger.approveCall("onResumed", 1)) {
        app.onResumed();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPaused", 1)) {
        app.onPaused();
      }
    }
  }
}
