/*
 * Calls recycle on a Recyclable, either inline or later through a main-looper Handler. The running
 * flag, checked under the instance lock, turns a dispatch made during an inline recycle into a
 * posted message 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadDispatcher {

    public static final class MessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 1 is handled; any other message returns false to the Handler.
            if (msg.what == 1) {
                ((Recyclable) msg.obj).recycle();
                return true;
            }
            return false;
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());

    public boolean running;

    // Nested or forced calls are posted to the main looper instead of running inline.
    public synchronized void dispatch(Recyclable item, boolean forceQueue) {
        if (running || forceQueue) {
            handler.obtainMessage(1, item).sendToTarget();
            return;
        }

        running = true;
        item.recycle();
        running = false;
    }
}
