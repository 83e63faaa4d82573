/*
 * Holds an Xy0 built from idle-connection limits; the no-argument form asks for five idle
 * connections kept alive for five minutes.
 */
package unnamed

import java.util.concurrent.TimeUnit

internal class ConnectionPoolHolder(
        internal val delegate: Xy0,
) {
    constructor(maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) : this(Xy0(zX0.i, maxIdleConnections, keepAliveDuration, timeUnit))
    constructor() : this(5, 5, TimeUnit.MINUTES)
}
