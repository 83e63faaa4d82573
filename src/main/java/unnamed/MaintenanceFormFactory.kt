/*
 * Maps strings from maintenance data to drawable, color and string resources, and turns each
 * MaintenanceField into the controller that renders it inside a parent layout. Each mapper is a
 * when on its input with an else branch, so null or unknown values get a fallback instead of an
 * exception. createChildController hands every controller the same values and errors subjects and
 * lifecycle. It also passes settings read from MaintenanceDataInterface, so all controllers of one
 * form share those subjects.
 */
package unnamed

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import com.livegps.R
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.BaseChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.DateChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.ExpandCheckboxChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.child_controller.TextChildController
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceField
import io.reactivex.subjects.BehaviorSubject

object MaintenanceFormFactory {
    /**
     * Matching is exact and case-sensitive, so "Truck" or null falls to the passenger-car
     * drawable. Only "no-icon" picks the unknown drawable, and "boat" and "ship" share one icon.
     */
    @DrawableRes
    fun getVehicleIconRes(icon: String?) = when (icon) {

        // Animal vehicle type.
        "animal" -> R.drawable.ic_maintenance_animal
        // Bicycle vehicle type.
        "bicycle" -> R.drawable.ic_maintenance_bicycle
        // Bulldozer.
        "bulldozer" -> R.drawable.ic_maintenance_bulldozer
        // Cement vehicle.
        "cement" -> R.drawable.ic_maintenance_cement
        // Emergency vehicle type.
        "emergency" -> R.drawable.ic_maintenance_emergency
        //Minibus vehicle type.
        "minibus" -> R.drawable.ic_maintenance_minibus
        // Crane transport vehicle.
        "crane" -> R.drawable.ic_maintenance_crane
        // Forklift vehicle type.
        "forklift" -> R.drawable.ic_maintenance_forklift
        // Loader vehicle type.
        "loader" -> R.drawable.ic_maintenance_loader
        // Motorbike vehicle type
        "motorbike" -> R.drawable.ic_maintenance_motorbike
        // Paver vehicle type.
        "paver" -> R.drawable.ic_maintenance_paver
        // Radio vehicle type.
        "radio" -> R.drawable.ic_maintenance_radio
        // Truck transport vehicle.
        "truck" -> R.drawable.ic_maintenance_truck
        // Truck without trailer.
        "truck-no-trailer" -> R.drawable.ic_maintenance_empty_truck
        // Bus vehicle type.
        "bus" -> R.drawable.ic_maintenance_bus

        // Tractor transport vehicle.
        "tractor" -> R.drawable.ic_maintenance_tractor

        // Roller transport vehicle.
        "roller" -> R.drawable.ic_maintenance_roller

        // Trailer transport vehicle.
        "trailer" -> R.drawable.ic_maintenance_trailer

        "person" -> R.drawable.ic_maintenance_person
        "stationary" -> R.drawable.ic_maintenance_stationary

        // Box vehicle type.
        "box" -> R.drawable.ic_maintenance_box

        // Heavy truck transport vehicle.
        "truck-heavy" -> R.drawable.ic_maintenance_heavy_truck

        // Freezer trailer transport vehicle.
        "trailer-freezer" -> R.drawable.ic_maintenance_freezer_trailer

        // Elevator vehicle type.
        "elevator" -> R.drawable.ic_maintenance_elevator

        // Excavator transport vehicle.
        "excavator" -> R.drawable.ic_maintenance_excavator

        // Boat transport vehicle.
        "boat", "ship" -> R.drawable.ic_maintenance_boat

        "train" -> R.drawable.ic_train

        "stationary-crane" -> R.drawable.ic_stationary_crane

        "train-wagon" -> R.drawable.ic_train_wagon

        "generator" -> R.drawable.ic_maintenance_generator

        "boom-lift" -> R.drawable.ic_maintenance_boom_lift

        "golfcart" -> R.drawable.ic_maintenance_golfcart

        "no-icon" -> R.drawable.ic_maintenance_unknown

        // Passenger car vehicle type. This is default.
        else -> R.drawable.ic_maintenance_car
    }

    /**
     * Status codes arrive as strings. "0" to "3" map to colors; anything else, including null and
     * "5", gives a transparent color, so the indicator shows nothing.
     */
    @ColorRes
    fun getStatusColor(status: String?) = when (status) {
        "0" -> R.color.maintenance_status_pending
        "1" -> R.color.maintenance_status_coming_soon
        "2" -> R.color.maintenance_status_overdue
        "3" -> R.color.maintenance_status_completed
        else -> android.R.color.transparent
    }

    /**
     * Uses the same codes as getStatusColor plus "5" for inactive. Code "2" reads as overdue only
     * when fragmentType is 2 and as expired otherwise; for example, status "2" with fragmentType 1
     * gives R.string.expired. Null or unknown status returns R.string.empty.
     */
    @StringRes
    fun getStatusText(status: String?, fragmentType: Int) = when (status) {
        "0" -> R.string.open
        "1" -> R.string.due_soon
        "2" -> if (fragmentType == 2) R.string.overdue else R.string.expired
        "3" -> R.string.completed
        "5" -> R.string.inactive
        else -> R.string.empty
    }

    /**
     * The controller class is chosen only by data.type. parentKey reaches only the date
     * controller, and cloneListener reaches only phone and email fields. "checkbox" and
     * "multi_checkbox" build the same ExpandCheckboxChildController with identical arguments.
     * "dropdown_vehicles" is the only branch that gets the interface's options and fragment
     * manager.
     */
    fun createChildController(
        data: MaintenanceField,
        ctx: Context,
        llParent: ViewGroup,
        dataInterface: MaintenanceDataInterface,
        valuesObservable: BehaviorSubject<LinkedHashMap<String, String>>,
        errorsObservable: BehaviorSubject<HashMap<String, String>>,
        lifecycle: Lifecycle,
        parentKey: String,
        cloneListener: TextChildController.CloneListener?
    ): BaseChildController {
        // The four TextChildController branches differ in input type and in a few positional
        // arguments. Only text passes dataInterface.isReadOnly(); digits, phone and email pass
        // false there. Phone and email pass true plus a prefilled phone or email value and
        // cloneListener, where text and digits pass false, an empty string and null.
        return when (data.type) {
            "text" -> TextChildController(
                ctx,
                llParent,
                data,
                valuesObservable,
                InputType.TYPE_CLASS_TEXT,
                false,
                lifecycle,
                errorsObservable,
                "",
                null,
                dataInterface.isReadOnly(),
                dataInterface.getCurrency()
            )
            "digits" -> TextChildController(
                ctx,
                llParent,
                data,
                valuesObservable,
                InputType.TYPE_CLASS_NUMBER,
                false,
                lifecycle,
                errorsObservable,
                "",
                null,
                false,
                dataInterface.getCurrency()
            )
            "phone" -> TextChildController(
                ctx,
                llParent,
                data,
                valuesObservable,
                InputType.TYPE_CLASS_PHONE,
                true,
                lifecycle,
                errorsObservable,
                dataInterface.getPhoneValue(),
                cloneListener,
                false,
                dataInterface.getCurrency(),
            )
            "email" -> TextChildController(
                ctx,
                llParent,
                data,
                valuesObservable,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                true,
                lifecycle,
                errorsObservable,
                dataInterface.getEmailValue(),
                cloneListener,
                false,
                dataInterface.getCurrency(),
            )
            "textarea" -> {
                // Multi-line text uses its own controller, which takes no read-only flag, currency
                // or prefilled value, unlike the single-line text types.
                MaintenanceTextFieldController(
                    ctx,
                    llParent,
                    data,
                    valuesObservable,
                    lifecycle,
                    errorsObservable
                )
            }
            "date" -> DateChildController(
                ctx,
                llParent,
                data,
                valuesObservable,
                parentKey,
                lifecycle,
                errorsObservable,
                dataInterface.isReadOnly()
            )
            "dropdown" -> DropdownChildController(
                ctx,
                llParent,
                data,
                valuesObservable,
                lifecycle,
                errorsObservable
            )
            "dropdown_vehicles" -> MaintenanceCarChildController(
                ctx,
                llParent,
                data,
                dataInterface.getOptions(),
                valuesObservable,
                lifecycle,
                errorsObservable,
                fragmentManager = dataInterface.getFragmentManager(),
                readOnly = dataInterface.isReadOnly()
            )
            "space" -> SpacerChildController(
                ctx,
                llParent
            )
            "checkbox" -> ExpandCheckboxChildController(
                ctx,
                llParent,
                data,
                dataInterface,
                valuesObservable,
                errorsObservable,
                lifecycle
            )
            "file" -> MaintenanceFileController(
                ctx,
                llParent,
                data,
                valuesObservable,
                dataInterface,
                lifecycle,
                errorsObservable
            )
            "multi_checkbox" -> ExpandCheckboxChildController(
                ctx,
                llParent,
                data,
                dataInterface,
                valuesObservable,
                errorsObservable,
                lifecycle
            )
            "label" -> LabelChildController(
                ctx,
                llParent,
                data
            )
            "checkbox_icon_subtitle" -> ToggleChildController(
                ctx,
                llParent,
                data,
                valuesObservable,
                lifecycle,
                errorsObservable
            )
            "radio" -> MaintenanceRadioController(
                ctx,
                llParent,
                data,
                valuesObservable,
                errorsObservable,
                lifecycle
            )
            // Delete actions always get false as the last argument, even on a read-only form. They
            // share the data interface's action listener with done actions.
            MaintenanceField.TYPE_DELETE -> {
                ActionIds(
                    ctx,
                    llParent,
                    data,
                    dataInterface.getActionListener(),
                    false
                )
            }
            // Done actions pass isReadOnly() in that last position, so on a read-only form the two
            // action rows are configured differently.
            MaintenanceField.TYPE_DONE -> ActionIds(
                ctx,
                llParent,
                data,
                dataInterface.getActionListener(),
                dataInterface.isReadOnly()
            )
            else -> {
                // Any unrecognised type, including null, gets a placeholder controller rather than
                // an exception, so a form with unfamiliar field types still builds.
                UnknownMaintenanceChildController(
                    ctx,
                    llParent,
                    data
                )
            }
        }
    }
}
