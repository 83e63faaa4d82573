/*
 * Builds the navigation action that opens the object details bottom dialog from the home screen,
 * carrying a single ObjectDetails argument. The companion factory wraps the details in an action
 * object that returns its nav graph action id. It also returns an arguments bundle holding the
 * details under the "details" key. Equality and hash code depend only on the details, so two
 * actions built from equal details compare equal.
 */
package com.lanmenia.app.ui.menu.menu_car_map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.livegps.R
import com.lanmenia.app.ui.map_territory.ObjectDetails
import java.io.Serializable

abstract class HomeFragmentDirections {
  companion object {
    fun actionToObjectDetailsBottomDialogFragment(details: ObjectDetails):
        NavDirections = ActionHomeToObjectDetailsBottomDialogFragment(details)
  }

  class ActionHomeToObjectDetailsBottomDialogFragment(
    public val details: ObjectDetails
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_home_to_objectDetailsBottomDialogFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so every call takes the same
        // branch; Parcelable is chosen first when a class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ObjectDetails::class.java)) {
          result.putParcelable("details", this.details as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ObjectDetails::class.java)) {
          result.putSerializable("details", this.details as Serializable)
        } else {
          // Reached only when getArguments runs, not when the action is created, so a bad argument
          // type fails at navigation time.
          throw UnsupportedOperationException(ObjectDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionHomeToObjectDetailsBottomDialogFragment) return false
      if (this.details != other.details) return false
      return true
    }

    public override fun hashCode(): Int {
      return details.hashCode()
    }

    public override fun toString(): String {
      return "ActionHomeToObjectDetailsBottomDialogFragment(details=${this.details})"
    }
  }
}
