package unnamed

import android.os.Bundle
import androidx.navigation.NavOptions

/**
 * A navigation action: a destination id with optional navigation options and arguments.
 */
class NavActionArgs (
    /** The destination id of this action */
    val actionId: Int,
    /** The navigation options to use for this action */
    var navOptions: NavOptions? = null,
    /** The args that should be passed to the destination of this action */
    var args: Bundle? = null
) {

    override fun equals(other: Any?) = when {
        this === other -> true
        other is NavActionArgs -> {
            val thisOptions = navOptions
            // Args match when they are the same reference, or when every key in this bundle maps
            // to an equal value in the other. Keys present only in the other bundle are not
            // checked, so this equality can be one-sided.
            actionId == other.actionId && thisOptions == other.navOptions &&
                    (args == other.args || args?.keySet()?.all { key ->
                        args?.get(key) == other.args?.get(key)
                    } ?: false)
        }
        else -> false
    }

    /**
     * The hash walks the bundle's keys in iteration order, so two equal bundles whose keys come
     * back in a different order can give different hashes.
     */
    override fun hashCode(): Int {
        var result = 31 * actionId.hashCode()
        result += (navOptions?.hashCode() ?: 0)
        args?.keySet()?.forEach {
            result = 31 * result + (args?.get(it)?.hashCode() ?: 0)
        }
        return result
    }

    /**
     * Args are left out of the text; only the hex action id and the options are printed.
     */
    override fun toString(): String = buildString {
        append(NavActionArgs::class.java.simpleName)
        append("(0x")
        append(Integer.toHexString(actionId))
        append(")")
        if (navOptions != null) {
            append(" navOptions=")
            append(navOptions)
        }
    }
}
