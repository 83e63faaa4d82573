package unnamed

/** The drivers' behaviour calls, under the name the view models use. */
typealias DriversService = DriverApi
