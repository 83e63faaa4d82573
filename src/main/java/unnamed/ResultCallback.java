/*
 * Callback that receives a single status object as its result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object status);
}
