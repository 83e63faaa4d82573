/*
 * Lifecycle adapter that the androidx lifecycle machinery calls for each event on a
 * ConnectivityUtil. It ignores onAny dispatches and every event except ON_RESUME and ON_PAUSE. For
 * those two, a non-null MethodCallsLogger must first approve 'registerCallbacks' or
 * 'unregisterCallbacks', and with no logger the check is skipped.
 */
package com.lanmenia.app.helpers.connectivity;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ConnectivityUtil_LifecycleAdapter implements GeneratedAdapter {

    public ConnectivityUtil_LifecycleAdapter(ConnectivityUtil receiver) {
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("registerCallbacks", 1)) {
                throw null;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("unregisterCallbacks", 1)) {
                throw null;
            }
        }
    }
}
