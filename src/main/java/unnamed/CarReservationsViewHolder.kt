/*
 * Builds two radio-style lists of car rows, recommended and other, from CarCalendarData, keeps one
 * selected car id, and pushes the selected car's home location into homeObservable. updateCars
 * replaces both lists and calls renderCars, which clears the views, decides which row starts
 * checked and calls bindCars once per non-empty section. A tap on a row reaches selectCar through
 * the car id stored in the row's tag, and selectCar unchecks every row before checking the match.
 * getFields turns the current selection into request parameters; in this class renderCars runs
 * only from updateCars.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.livegps.R
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.CarCalendarData
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.HomeObject

import com.bumptech.glide.Glide
import io.reactivex.subjects.BehaviorSubject
import java.util.LinkedHashMap
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class CarReservationsViewHolder(
    private val context: Context,
    parent: ViewGroup,
    private var recommendedList: List<CarCalendarData>,
    private var otherList: List<CarCalendarData>,
    private var selectedCarId: Int,
    private val homeObservable: BehaviorSubject<Pair<Int, LatLng>>,
) : ChildController() {
    companion object {}

    /**
     * reservation_unit_id is always written, even when no row matches; the descriptive keys are
     * added only if the id is found in either list.
     */
    override fun getFields(): LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        params["reservation_unit_id"] = selectedCarId.toString()
        putSelectedCarParams(params)
        return params
    }

    private val binding: ReservationCarsBinding = ReservationCarsBinding.inflate(
        LayoutInflater.from(context), parent, false
    )
    override fun getRootView(): View = binding.root

    /**
     * Rows are added in the same order as their source list, so a row's index here is also its
     * index in recommendedList or otherList, which selectCar relies on.
     */
    private val recommendedRows = mutableListOf<View>()
    private val otherRows = mutableListOf<View>()
    /**
     * bindCars always stores an Int tag (the car id, or -1), so the early return covers only views
     * tagged some other way.
     */
    private val rowClickListener = View.OnClickListener { view ->
        val carId = view.tag as? Int ?: return@OnClickListener
        selectCar(carId)
    }

    /**
     * The recommendedRows parameter shadows the field and means "check the first row". A row is
     * also checked when its id equals selectedCarId, and every checked row overwrites
     * selectedCarId and emits its home object while rendering.
     */
    private fun bindCars(
        container: LinearLayout,
        cars: List<CarCalendarData>,
        targetList: MutableList<View>,
        recommendedRows: Boolean,
    ) {
        val layoutInflater = LayoutInflater.from(context)
        val radius = context.resources.getDimensionPixelSize(R.dimen.dp_4)
        val margin = context.resources.getDimensionPixelSize(R.dimen.dp_1_5)
        // One transformation instance serves every thumbnail in this section.
        val roundedCorners = RoundedCornersTransformation(radius, margin)

        cars.forEachIndexed { index, carCalendarData ->
            val carRowBinding = ReservationCarRowBinding.inflate(
                LayoutInflater.from(context), container, false
            )
            // A null id becomes -1, so the click listener still reads an Int.
            carRowBinding.root.tag = carCalendarData.id ?: -1
            val radioButton = carRowBinding.radioButton

            val isRecommendedCar = recommendedRows && index == 0
            val isSelectedCarOther = carCalendarData.id == selectedCarId
            radioButton.isChecked = isRecommendedCar || isSelectedCarOther

            if (radioButton.isChecked) {
                selectedCarId = carCalendarData.id ?: -1
                selectHomeObject(carCalendarData.homeObject)
            }

            carRowBinding.carNumber.text = carCalendarData.car?.carNumber ?: ""
            carRowBinding.carName.text = carCalendarData.car?.carLabel ?: ""

            val drawableRes = if (carCalendarData.isAtHome == true) {
                R.drawable.ic_reservations_home
            } else {
                R.drawable.ic_reservations_away
            }
            val drawable = ContextCompat.getDrawable(context, drawableRes)

            carRowBinding.carName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawable, null, null, null
            )

            // A null or blank URL falls back to the bundled vehicle icon and uses a different
            // background.
            if (carCalendarData.car?.imgUrl.isNullOrBlank().not()) {
                Glide.with(context)
                    .asBitmap()
                    .load(carCalendarData.car?.imgUrl ?: "")
                    .transform(roundedCorners)
                    .into(carRowBinding.carIcon)

                carRowBinding.carIcon.setBackgroundResource(R.drawable.bg_reservationrow_thumb)
            } else {
                carRowBinding.carIcon.setImageResource(VehicleIconMapper.getVehicleIconRes(carCalendarData.car?.icon))
                carRowBinding.carIcon.setBackgroundResource(R.drawable.bg_reservationrow_icon)
            }

            // Only the last row hides its divider, e.g. with 3 cars the row at index 2.
            carRowBinding.divider.visibility = if (cars.size - 1 == index) View.GONE else View.VISIBLE
            // Unchecked rows get the plain button background; the checked row gets a background
            // shaped by its position.
            if (!radioButton.isChecked) {
                carRowBinding.root.setBackgroundResource(R.drawable.btn_reservation_vehicle)
            } else {
                carRowBinding.root.setBackgroundResource(backgroundFor(index, cars.size))
            }

            carRowBinding.root.setOnClickListener(rowClickListener)

            container.addView(carRowBinding.root)
            targetList.add(carRowBinding.root)
        }
    }

    private fun putSelectedCarParams(params: LinkedHashMap<String, String>) {
        // Recommended cars are searched first; if neither list holds selectedCarId (for example
        // -1), nothing is added.
        val car = recommendedList.firstOrNull { it.id == selectedCarId }
            ?: otherList.firstOrNull { it.id == selectedCarId }
            ?: return
        params["reservation_unit_id_nr"] = car.car?.carNumber ?: ""
        params["reservation_unit_id_label"] = car.car?.carLabel ?: ""
        params["reservation_unit_id_thumb"] = car.car?.imgUrl ?: ""
        params["reservation_unit_id_icon"] = car.car?.icon ?: ""
        params["reservation_unit_id_home"] = if (car.isAtHome == true) "1" else "0"
    }

    /**
     * Each row root is cast to RelativeLayout, so the row layout's root must be one or this
     * throws.
     */
    private fun clearSelection() {
        recommendedRows.forEach {
            val row = it as RelativeLayout
            row.setBackgroundResource(R.drawable.btn_reservation_vehicle)
            row.findViewById<RadioButton>(R.id.radioButton).isChecked = false
        }
        otherRows.forEach {
            val row = it as RelativeLayout
            row.setBackgroundResource(R.drawable.btn_reservation_vehicle)
            row.findViewById<RadioButton>(R.id.radioButton).isChecked = false
        }
    }

    /**
     * Picks rounded corners by position: with size 3, index 0 is top, 1 is none, 2 is bottom; a
     * single row gets all corners.
     */
    private fun backgroundFor(position: Int, size: Int): Int {
        return when {
            size == 1 -> R.drawable.bg_reservation_vehicle_all
            position == 0 -> R.drawable.bg_reservation_vehicle_top
            position == size - 1 -> R.drawable.bg_reservation_vehicle_bottom
            else -> R.drawable.bg_reservation_vehicle_none
        }
    }

    /**
     * Recommended rows are searched first, and other rows only if none matched. Both passes clear
     * every row before checking the matched one and storing its tag as selectedCarId.
     */
    private fun selectCar(carId: Int) {
        var selected = false
        recommendedRows.forEachIndexed { index, view ->
            val tag = view.tag as? Int ?: return@forEachIndexed
            if (carId == tag) {
                selectHomeObject(recommendedList[index].homeObject)
                clearSelection()
                (recommendedRows[index] as RelativeLayout).findViewById<RadioButton>(R.id.radioButton).isChecked = true
                view.setBackgroundResource(backgroundFor(index, recommendedRows.size))
                selectedCarId = tag
                selected = true
            }
        }
        if (!selected) {
            otherRows.forEachIndexed { index, view ->
                val tag = view.tag as? Int ?: return@forEachIndexed
                if (carId == tag) {
                    clearSelection()
                    selectHomeObject(otherList[index].homeObject)
                    (otherRows[index] as RelativeLayout).findViewById<RadioButton>(R.id.radioButton).isChecked = true
                    view.setBackgroundResource(backgroundFor(index, otherRows.size))
                    selectedCarId = tag
                }
            }
        }
    }

    /**
     * A null home object emits nothing, so the BehaviorSubject keeps its previous value.
     */
    private fun selectHomeObject(homeObject: HomeObject?) {
        val observer = homeObservable

        if (homeObject == null) return

        observer.onNext(Pair(homeObject.id, LatLng(homeObject.lat, homeObject.lng)))
    }

    fun updateCars(
        recommendedList: List<CarCalendarData>,
        otherList: List<CarCalendarData>,
    ) {
        this.recommendedList = recommendedList
        this.otherList = otherList
        this.renderCars()
    }

    /**
     * Rows and views are cleared first so re-rendering never duplicates rows or leaves stale
     * indices in the row lists.
     */
    private fun renderCars() {
        recommendedRows.clear()
        otherRows.clear()

        binding.llRecommendedCars.removeAllViews()
        binding.llOtherCars.removeAllViews()

        if (this.recommendedList.isNullOrEmpty() && this.otherList.isNullOrEmpty()) {
            binding.recommendedWrap.visibility = View.GONE
            binding.otherWrap.visibility = View.GONE
            binding.resultsEmpty.visibility = View.VISIBLE
            // With no cars at all, a pair with id -1 and LatLng(0.0, 0.0) is emitted in place of a
            // home.
            homeObservable.onNext(Pair(-1, LatLng(0.0, 0.0)))
        } else {
            binding.resultsEmpty.visibility = View.GONE
        }

        // If the stored id still exists in either list, that row stays checked; otherwise the
        // first recommended row is auto-checked, or the first other row when recommended is empty.
        val selectedCarInRecommended = this.recommendedList.any { it.id == this.selectedCarId }
        val selectedCarInOther = this.otherList.any { it.id == this.selectedCarId }
        val isSelectedCarExisting = selectedCarInRecommended || selectedCarInOther

        if (recommendedList.isNullOrEmpty()) {
            binding.recommendedWrap.visibility = View.GONE
        } else {
            binding.recommendedWrap.visibility = View.VISIBLE
            bindCars(
                binding.llRecommendedCars, recommendedList, recommendedRows, !isSelectedCarExisting
            )
        }

        if (otherList.isNullOrEmpty()) {
            binding.otherWrap.visibility = View.GONE
        } else {
            binding.otherWrap.visibility = View.VISIBLE
            // Other cars auto-check their first row only if there is no recommended section and
            // the stored id is missing from both lists.
            bindCars(
                binding.llOtherCars, otherList, otherRows,
                recommendedList.isNullOrEmpty() && isSelectedCarExisting.not()
            )
        }
    }
}
