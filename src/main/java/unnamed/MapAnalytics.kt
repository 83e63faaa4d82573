package unnamed

/** Analytics of the map screens; sends through [analyticsSender]. */
class MapAnalytics(private val analyticsSender: AnalyticsLogger)
