/*
 * Forwards getMap unchanged to a wrapped MapProvider and keeps a no-argument function that
 * runAction invokes on demand.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class FunctionMapProvider implements MapProvider {
   public final Function0 action;
   public final MapProvider delegate;

   public FunctionMapProvider(MapProvider delegate, Function0 action) {
      this.action = action;
      this.delegate = delegate;
   }

   @Override
   public Map getMap() {
      return this.delegate.getMap();
   }

   public final void runAction() {
      this.action.invoke();
   }
}
