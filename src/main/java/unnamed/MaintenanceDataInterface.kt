/*
 * Form fields read settings and values through these getters and hand asynchronous work back to
 * the screen, receiving answers on Rx subjects they pass in.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.lanmenia.app.ui.maintenance.maintenance_add.model.ActivityResult
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import io.reactivex.subjects.PublishSubject

/** What the fields of the maintenance form ask of the screen that holds them. */
interface MaintenanceDataInterface {
    fun isReadOnly(): Boolean
    fun getCurrency(): String
    fun getDistanceUnit(): String
    fun getPhoneValue(): String
    fun getEmailValue(): String
    fun getOptions(): List<Detail>
    fun getFragmentManager(): FragmentManager
    /**
     * The one listener that receives action taps for every field.
     */
    fun getActionListener(): ActionListener

    /** The answer arrives on [subject]: the request code when granted, an error when refused. */
    fun requestPermissions(requestCode: Int, permissions: Array<String>, subject: PublishSubject<Int>)

    /**
     * Like requestPermissions, the caller supplies the subject the result arrives on, so each
     * request can have its own subscriber.
     */
    fun startForResult(intent: Intent, requestCode: Int, subject: PublishSubject<ActivityResult>)

    /** Taps on the form's action buttons (done, delete). */
    fun interface ActionListener {
        fun onAction(field: MaintenanceField)
    }
}
