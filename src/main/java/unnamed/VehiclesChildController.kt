package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.gms.maps.model.LatLng
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.CarCalendarData

/**
 * The car to book: the recommended (free) units first, then the others. Choosing one emits its unit
 * id and home place on homeObservable; (-1, ...) while none is chosen.
 */
class VehiclesChildController(private val ctx: Context, parent: ViewGroup, recommended: List<CarCalendarData>, other: List<CarCalendarData>,
                              private var selectedID: Int, private val homeObservable: BehaviorSubject<Pair<Int, LatLng>>) : ChildController() {
    private val group = RadioGroup(ctx).apply { orientation = LinearLayout.VERTICAL }
    private var cars = listOf<CarCalendarData>()

    init {
        updateCars(recommended, other)
    }

    fun updateCars(recommended: List<CarCalendarData>, other: List<CarCalendarData>) {
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        cars = recommended + other
        cars.forEach { car ->
            group.addView(RadioButton(ctx).apply {
                id = car.id ?: View.NO_ID
                text = "${car.car?.carNumber.orEmpty()} ${car.car?.carLabel.orEmpty()}"
                isChecked = car.id == selectedID
            })
        }
        group.setOnCheckedChangeListener { _, checkedId -> onChecked(cars.firstOrNull { it.id == checkedId }) }
        onChecked(cars.firstOrNull { it.id == selectedID })
    }

    /** A car no longer listed (other dates) stays chosen for when it is listed again, but is not booked. */
    private fun onChecked(car: CarCalendarData?) {
        if (car != null) selectedID = car.id ?: -1
        val home = car?.homeObject
        homeObservable.onNext(Pair(car?.id ?: -1, LatLng(home?.lat ?: 0.0, home?.lng ?: 0.0)))
    }

    override fun getRootView(): View = group

    override fun getFields(): LinkedHashMap<String, String> =
        if (group.checkedRadioButtonId == View.NO_ID) LinkedHashMap() else linkedMapOf("reservation_unit_id" to group.checkedRadioButtonId.toString())
}
