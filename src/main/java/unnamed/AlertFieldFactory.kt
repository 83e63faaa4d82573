/*
 * Maps alert keys to icon drawables and builds the list of form fields for an alert. buildFields
 * walks the items in order and picks a field class by each item's type string, passing the
 * optional car list and alert observer to the class it creates. Types mapped to null are dropped,
 * and any type not listed becomes an UnknownField holding that type.
 */
package unnamed

import com.livegps.R
import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.Result

object AlertFieldFactory {
    /**
     * Keys match exactly and are case-sensitive; any key not listed, the empty string included,
     * gets ic_alerts_other, and several keys share one drawable.
     */
    fun iconFor(key: String): Int =
        when (key) {
            "objects" -> R.drawable.ic_alerts_objects
            "moving" -> R.drawable.ic_alerts_moving
            "reefer" -> R.drawable.ic_alerts_freezer
            "taho" -> R.drawable.ic_alerts_tachograph
            "tech" -> R.drawable.ic_alerts_services
            "time" -> R.drawable.ic_alerts_tachograph
            "tachograph" -> R.drawable.ic_alerts_tachograph
            "services" -> R.drawable.ic_alerts_technical
            "technical" -> R.drawable.ic_alerts_services
            "service" -> R.drawable.ic_alerts_technical
            else -> R.drawable.ic_alerts_other
        }

    fun buildFields(
        items: List<Result>,
        userCarsList: List<com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail>?,
        alertObserver: com.lanmenia.app.ui.notifications.added_notifications.domain.model.List?
    ): List<FormItem> {
        val fields = ArrayList<FormItem>()

        items.forEach { item ->
            val field: FormItem? = when (item.type) {
                "checkbox" -> FieldCheckboxItem(item, alertObserver)
                "car_select" -> CarSelectField(item, userCarsList, alertObserver)
                "select" -> null
                "time_from_to" -> null
                "duration" -> SpeedFieldItem(item, alertObserver)
                "hours" -> HoursItem(item, alertObserver)
                "days" -> DaysFieldItem(item, alertObserver)
                "object" -> SpeedFieldItem(item, alertObserver)
                "email" -> ValidatedTextField(item, ValidatedTextField.emailType, alertObserver)
                "phone" -> ValidatedTextField(item, ValidatedTextField.phoneType, alertObserver)
                "pro_checkbox" -> null
                "float" -> ValidatedFloatField(item, ValidatedFloatField.FLOAT_INPUT_TYPE, alertObserver)
                else -> UnknownField(item.type)
            }
            if (field != null) fields.add(field)
        }

        return fields
    }
}
