/*
 * A single-method contract that sends a named event with its parameter list, a manager and two
 * flags.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzs;

import java.util.List;

public interface EventSender {

    public void sendEvent(zzs manager, String eventName, List params, boolean forced, boolean watchdog);

}
