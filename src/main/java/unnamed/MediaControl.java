/*
 * Control contract that adds listener attachment and a stop call to BaseControl.
 */
package unnamed;

public interface MediaControl extends BaseControl {
   void attachListener(DensityProvider mediaListener);

   void stop();
}
