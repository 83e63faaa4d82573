package unnamed

import com.google.firebase.sessions.EventType

/** Session event data. */
data class SessionEvent(
    val eventType: EventType,
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo,
)
