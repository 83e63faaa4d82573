/*
 * Lets setValue be called from any thread.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A flag raised from any thread (RPC replies are parsed on Volley's network thread): off the main
 * thread the value is posted to it.
 */
class LiveEvent<T> : MutableLiveData<T>() {
    override fun setValue(value: T?) {
        // postValue delivers later on the main thread, and of several posts made before then only
        // the last is seen.
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else postValue(value)
    }
}
