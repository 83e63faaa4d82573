/*
 * Forwards activity resume and pause events to a session lifecycle client. If a resume arrives
 * before any client is set, it is remembered, and k() is called on the client once one is
 * supplied.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.sessions.SessionLifecycleClient

object SessionActivityCallbacks : Application.ActivityLifecycleCallbacks {

  // Set when an activity resumes before a client is available
  private var startPending = false
  private var sessionClient: SessionLifecycleClient? = null

  fun setSessionClient(client: SessionLifecycleClient?) {
    sessionClient = client
    // Clearing the flag before the call means a pending resume is replayed only once; setting null
    // leaves a pending flag in place.
    if (client != null && startPending) {
      startPending = false
      client.k()
    }
  }

  override fun onActivityResumed(activity: Activity) {
    sessionClient?.k() ?: run {
      startPending = true
    }
  }

  override fun onActivityPaused(activity: Activity) {
    // With no client, a pause is dropped and does not clear a pending resume.
    sessionClient?.h()
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // Do nothing
  }

  override fun onActivityStarted(activity: Activity) {
    // Do nothing
  }

  override fun onActivityStopped(activity: Activity) {
    // Do nothing
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    // Do nothing
  }

  override fun onActivityDestroyed(activity: Activity) {
    // Do nothing
  }
}
