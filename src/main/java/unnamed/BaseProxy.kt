/*
 * Base controller holding a view; its delegate is itself, cast unchecked to P.
 */
package unnamed

import android.view.View

abstract class BaseProxy<P : ViewController>(override val view: View) : ViewController {

  @Suppress("UNCHECKED_CAST")
  override val delegate: P
    get() = this as P
}
