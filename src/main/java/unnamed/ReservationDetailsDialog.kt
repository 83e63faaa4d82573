/*
 * Shows one reservation in a full-width, untitled dialog, built from a string-keyed map of form
 * values. onCreate first derives an optional reservation unit from the map. It then fills the unit
 * card, start and end dates, note, destinations and name. Last, it picks which button row to show.
 * Every button dismisses the dialog before passing the unchanged map to the listener, and the
 * unit's presence decides which listener methods can fire.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.livegps.R
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.DatesChildController
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.DestinationsChildController
import java.text.SimpleDateFormat
import java.util.Locale
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.json.JSONArray

class ReservationDetailsDialog(
  context: Context,
  private val dataMap: LinkedHashMap<String, Any?>,
  private val clickListener: ClickListener
) : Dialog(context) {

  interface ClickListener {
    fun onPrimaryAction(dataMap: LinkedHashMap<String, Any?>)
    fun onSecondaryAction(dataMap: LinkedHashMap<String, Any?>)
    fun onTertiaryAction(dataMap: LinkedHashMap<String, Any?>)
  }

  lateinit var binding: ReservationDetailsBinding
  var reservation: ReservationUnit? = null
  /**
   * Parses server timestamps such as "14:30:00" after the date part.
   */
  private val serverDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
  /**
   * Follows the device's 24-hour setting, so 14:30 shows as "14:30" or as "02:30 PM".
   */
  private val timeFormat =
    if (android.text.format.DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
  /**
   * Locale.US fixes the month abbreviation and the AM/PM marker to English, whatever the device
   * language is.
   */
  private val displayDateFormat = SimpleDateFormat("dd. MMM $timeFormat", Locale.US)

  /**
   * Returns null when the unit number is missing or blank. That null hides the unit card and
   * switches the dialog to the no-unit buttons.
   */
  private fun createReservation(): ReservationUnit? {
    val id = dataMap["reservation_unit_id_nr"] as String? ?: ""
    if (id.isBlank())
      return null
    val label = dataMap["reservation_unit_id_label"] as String? ?: ""
    val thumb = dataMap["reservation_unit_id_thumb"] as String? ?: ""
    val icon = dataMap["reservation_unit_id_icon"] as String?
    val isHome = dataMap["reservation_unit_id_home"] == "1"

    return ReservationUnit("", id, label, thumb, icon, isHome)
  }

  /**
   * Uses the thumbnail when present and otherwise falls back to a vehicle icon chosen from the
   * unit's icon name.
   */
  private fun bindReservation() {
    val reservationUnit = reservation
    binding.reservationView.visibility = if (reservationUnit == null) View.GONE else View.VISIBLE
    if (reservationUnit != null) {
      if (!reservationUnit.thumb.isNullOrBlank()) {
        var thumb = reservationUnit.thumb
        // The prefix check ignores case, then the JPEG data-URI header is removed before the
        // string is passed to Glide.
        if (thumb.startsWith("data:image/jpeg;base64,", true))
          thumb = thumb.replace("data:image/jpeg;base64,", "")
        val radius = context.resources.getDimensionPixelSize(R.dimen.dp_4)
        val margin = context.resources.getDimensionPixelSize(R.dimen.dp_1_5)
          binding.ivCarThumb.apply {
            Glide.with(this@ReservationDetailsDialog.context).asBitmap().load(thumb)
              .transform(RoundedCornersTransformation(radius,margin)).into(this)
            setBackgroundResource(R.drawable.bg_reservationrow_thumb)
          }
      } else {
        val iconIdx = MaintenanceFormFactory.getVehicleIconRes(reservationUnit.icon)
          binding.ivCarThumb.apply {
            setImageResource(iconIdx)
            setBackgroundResource(R.drawable.bg_reservationrow_icon)
          }
      }

        binding.tvCarTitle.text = reservationUnit.label
        binding.tvCarSubtitle.text = reservationUnit.nr
        val isHome = reservationUnit.isHome
        // The subtitle carries a leading home or away drawable, chosen by whether the map held
        // "1".
        binding.tvCarSubtitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
          ContextCompat.getDrawable(
            context,
            if (isHome) R.drawable.ic_reservations_home else R.drawable.ic_reservations_away
          ), null, null, null
        )
      }
  }

  /**
   * Both dates are parsed with the server pattern and reformatted with the display pattern.
   */
  private fun bindDates() {
    val startDateString =
      dataMap[DatesChildController.startDateKey] as String? ?: ""
    val endDateString = dataMap[DatesChildController.endDateKey] as String? ?: ""

    binding.tvDateStart.text = displayDateFormat.format(serverDateFormat.parse(startDateString)!!.time)
    binding.tvDateEnd.text = displayDateFormat.format(serverDateFormat.parse(endDateString)!!.time)
  }

  /**
   * Reads a JSON array of objects and lists each object's "address" on its own line. Two entries
   * give two lines, and a blank value hides the whole container.
   */
  private fun bindDestinations() {
    val destinations = dataMap[DestinationsChildController.destinationsKey] as String? ?: ""
    if (destinations.isNotBlank()) {
      val locationsJsonArray = JSONArray(destinations)
      val sb = StringBuilder()
      for (i in 0 until locationsJsonArray.length()) {
        val location = locationsJsonArray.getJSONObject(i)
        sb.apply {
          if (isNotEmpty())
            append("\n")
          append(location.getString("address"))
        }
      }
      binding.tvScheduleLocationsText.text = sb.toString()
    }
    else
      binding.locationsContainer.visibility = View.GONE
  }

  /**
   * A blank name leaves the text view as the layout set it.
   */
  private fun bindName() {
    val name = dataMap["name"] as String? ?: ""
    if (name.isNotBlank()) {
        binding.tvName.text = name
    }
  }

  private fun bindNote() {
    val description = dataMap[ExtraKeys.note] as String? ?: ""
    if (description.isNotBlank()) {
      binding.tvNote.text = description
    } else {
      binding.noteContainer.visibility = View.GONE
    }
  }

  /**
   * Without a unit, the primary button appears only when destinations are set. With a unit, the
   * secondary and tertiary buttons are wired instead.
   */
  private fun bindActions() {
    if (reservation == null) {
      binding.unitActionsContainer.visibility = View.GONE
      binding.btnPrimaryAction.apply {
        visibility =
          if ((dataMap[DestinationsChildController.destinationsKey] as CharSequence?).isNullOrBlank())
            View.GONE
          else
            View.VISIBLE
        setOnClickListener{
          dismiss()
          clickListener.onPrimaryAction(dataMap)
        }
      }
      binding.btnClose.apply {
        setOnClickListener {
          dismiss()
        }
      }
    } else {
      binding.noUnitActionsContainer.visibility = View.GONE
      binding.btnTertiaryAction.apply {
        setOnClickListener {
          dismiss()
          clickListener.onTertiaryAction(dataMap)
        }
      }
      binding.btnSecondaryAction.apply {
        setOnClickListener {
          dismiss()
          clickListener.onSecondaryAction(dataMap)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Has to run before setContentView, which Android requires for window features.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    binding = ReservationDetailsBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The changed attributes are assigned back so the window applies the full width.
    val params = window?.attributes?.apply {
      width = WindowManager.LayoutParams.MATCH_PARENT
    }
    window?.attributes = params
    // Must run before bindReservation and bindActions, because both read reservation.
    reservation = createReservation()
    bindReservation()
    bindDates()
    bindNote()
    bindDestinations()
    bindName()
    bindActions()
  }
}
