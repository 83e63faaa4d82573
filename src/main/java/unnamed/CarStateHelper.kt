/*
 * Maps car state strings to color and text resources, checks a favorites flag stored in Realm, and
 * parses numbers with a zero fallback. Each function stands alone, and only hasFavoriteSelection
 * touches storage.
 */
package unnamed

import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.livegps.R
import com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroup
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import io.realm.Realm

object CarStateHelper {
    
    /**
     * Gets the color resource for a car state
     */
    @ColorRes
    fun getStateColor(state: String?): Int {
        return when (state) {
            // Null and any unlisted state both give black, and several states share a color, for
            // example "stationary" and "virtual".
            null -> R.color.black
            "standing_ignition_on", "ignition" -> R.color.car_state_ignition
            "stationary", "virtual" -> R.color.car_state_virtual
            "driving" -> R.color.car_state_driving
            "standing" -> R.color.car_state_standing
            "service" -> R.color.car_state_service
            "charging" -> R.color.car_state_charging
            "private" -> R.color.car_state_private
            "nodata" -> R.color.car_state_no_data
            "nogprs" -> R.color.car_state_no_gprs
            "nogps" -> R.color.car_state_no_gps
            else -> R.color.black
        }
    }
    
    /**
     * Gets the string resource for a car state
     */
    @StringRes
    fun getStateText(state: String?): Int {
        return when (state) {
            // Only some states have text: "standing_ignition_on", "stationary" and "virtual" have
            // colors above but fall to the empty string here, while "nogps" and "nogprs" share one
            // text.
            null -> R.string.empty
            "standing" -> R.string.stopped
            "driving" -> R.string.driving
            "ignition" -> R.string.idling
            "service" -> R.string.service
            "nodata" -> R.string.no_data
            "nogps", "nogprs" -> R.string.no_gps
            "private" -> R.string.m_private
            "charging" -> R.string.charging
            else -> R.string.empty
        }
    }
    
    /**
     * Checks if any car detail is a favorite and the stored favorites group is flagged
     */
    fun hasFavoriteSelection(details: List<Detail>): Boolean {
        val hasAnyFavorite = details.any { it.favorite }
        
        // The default instance is opened here and closed after the read, so enabled is copied into
        // a plain Boolean before close; a managed Realm object can't be read once its instance is
        // closed.
        val realm = Realm.getDefaultInstance()
        val favoriteGroup = realm.where(CarGroupRealm::class.java)
            .equalTo("id", CarGroup.FAVS_ID)
            .findFirst()
        // A missing favorites group counts as not enabled.
        val isFavSelected = favoriteGroup?.enabled ?: false
        realm.close()
        
        return hasAnyFavorite && isFavSelected
    }
    
    /**
     * Safely parses a string to double, returning 0.0 if parsing fails
     */
    fun parseDouble(value: String?): Double {
        // Null or "" returns 0.0 here, so the !! below cannot throw; "12.5" gives 12.5, and "abc"
        // is caught and gives 0.0.
        if (TextUtils.isEmpty(value)) return 0.0
        return try {
            value!!.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
    }
}
