/*
 * Gives any reflective Type its raw Class through Moshi's Types.getRawType, so List<String> yields
 * List.
 */
package unnamed

import com.squareup.moshi.Types
import java.lang.reflect.Type

val Type.toRawClass: Class<*>
    get() = Types.getRawType(this)
