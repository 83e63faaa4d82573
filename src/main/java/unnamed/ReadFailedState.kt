package unnamed

/**
* State communicating a read operation has failed with the specified throwable as the reason.
*
* @param readException throwable describing the read failure error.
* */
class ReadFailedState(val readException: Throwable) : AbstractDefaultsBase()
