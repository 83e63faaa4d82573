package unnamed

/**
 * State carrying the final exception as the reason.
 *
 * @param finalException throwable describing the final error.
 * */
class WriteFailedState(val finalException: Throwable) : AbstractDefaultsBase()
