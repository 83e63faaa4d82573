package unnamed

import java.lang.reflect.Type

/**
 * Gives the raw class of a parameterized or plain type.
 */
val Type.toRawClass: Class<*>
    get() = TypeUtils.getRawType(this)
