/*
 * Holds an installation ID and its auth token; either may be null.
 */
package unnamed

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?,
)
