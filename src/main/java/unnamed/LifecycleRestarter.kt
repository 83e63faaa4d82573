/*
 * Connects a StateRegistry to an owner's lifecycle and drives its restore and save. attach must
 * run while the lifecycle is still INITIALIZED; it registers a RestarterObserver and attaches the
 * registry. performRestore attaches on first use if needed, and it may only run before the owner
 * reaches STARTED.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Lifecycle

class LifecycleRestarter private constructor(private val owner: StateRegistryOwner) {

  private var started = false
  private val registryController = StateRegistry()

  fun attach() {
    val lifecycle = owner.lifecycle
    if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
      throw IllegalStateException("Restarter must be created only during " +
          "owner's initialization stage")
    }
    lifecycle.addObserver(
        RestarterObserver(owner))
    this.registryController.attach(lifecycle)
    started = true
  }

  fun performRestore(savedState: Bundle?) {
    // Attaches lazily, so calling performRestore first still runs attach, which throws if the
    // owner is already past INITIALIZED.
    if (!started) {
      attach()
    }
    val lifecycle = owner.lifecycle
    check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      "performRestore cannot be called when owner is " + lifecycle.currentState
    }
    this.registryController.restore(savedState)
  }

  fun performSave(outBundle: Bundle) {
    registryController.save(outBundle)
  }

  fun getRegistryController() = registryController

  companion object {
    @JvmStatic
    fun create(owner: StateRegistryOwner) = LifecycleRestarter(owner)
  }
}
