package unnamed

/**
 * Session configuration.
 *
 * @param sessionEnabled Whether the Session feature is enabled.
 * @param sessionSamplingRate The rate at which sessions are sampled.
 * @param sessionRestartTimeout The timeout after which a session restarts.
 * @param cacheDuration The duration of the cache for the remote configuration.
 * @param cacheUpdatedTime The time of the last cache update for the remote configuration.
 * */
data class SessionConfigs(val sessionEnabled: Boolean?, val sessionSamplingRate: Double?, val sessionRestartTimeout: Int?, val cacheDuration: Int?, val cacheUpdatedTime: Long?)
