/*
 * Callback interface that receives a Throwable when an operation reports an error.
 */
package unnamed;

public interface ErrorListener {

    void onError(Throwable throwable);
}
