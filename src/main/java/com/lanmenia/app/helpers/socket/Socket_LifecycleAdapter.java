/*
 * Lifecycle adapter for Socket. It returns at once for onAny dispatches and for every event except
 * ON_PAUSE. On ON_PAUSE, a non-null MethodCallsLogger must first approve 'lifecycleDisconnect',
 * and with no logger that check is skipped.
 */
package com.lanmenia.app.helpers.socket;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.LifecycleOwner;
import unnamed.MethodCallsLogger;
import com.lanmenia.app.socket.Socket;

public class Socket_LifecycleAdapter implements GeneratedAdapter {

    public Socket_LifecycleAdapter(Socket receiver) {
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("lifecycleDisconnect", 1)) {
                throw null;
            }
        }
    }
}
