/*
 * Holds the one required navigation argument of the object details dialog and rebuilds it from a
 * Bundle; equality and hashing depend on details alone.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanmenia.app.ui.map_territory.ObjectDetails
import java.io.Serializable

class ObjectDetailsDialogArgs(
    @get:JvmName("getDetails")
    val details: ObjectDetails
) : NavArgs {
    override fun toString(): String {
        return "ObjectDetailsBottomDialogFragmentArgs(details=$details)"
    }

    override fun hashCode(): Int {
        return details.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectDetailsDialogArgs) return false
        if (details != other.details) return false
        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObjectDetailsDialogArgs {
            // The class loader is set first so the bundle can unparcel ObjectDetails with this
            // class's loader.
            bundle.classLoader = ObjectDetailsDialogArgs::class.java.classLoader
            if (!bundle.containsKey("details")) {
                throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
            }
            // The value is read with the untyped bundle.get, which only holds a Parcelable or
            // Serializable value; for any other type the method throws even when the key is
            // present.
            if (Parcelable::class.java.isAssignableFrom(ObjectDetails::class.java) || Serializable::class.java.isAssignableFrom(
                    ObjectDetails::class.java
                )
            ) {
                // A key that is present but maps to null is rejected here, while a missing key was
                // already rejected above.
                val details = bundle.get("details") as ObjectDetails?
                    ?: throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.")
                return ObjectDetailsDialogArgs(details)
            } else {
                throw UnsupportedOperationException(ObjectDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
