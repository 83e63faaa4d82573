/*
 * Shows one list row with the driving and rest figures for up to two drivers, and lets the user
 * tap a driver to switch which driver's figures fill the table. The item holds a SummaryDrivers
 * snapshot, a time zone and an error flag. getViewHolder creates the holder and update passes the
 * item's data into its bind. bind stores that data, marks the bind time, fills both driver header
 * rows and then calls bindDriver for the selected driver. A tap on a driver row calls
 * selectDriver, which runs bind again with the stored data, so a tap before the first bind shows
 * no driver data.
 */
package unnamed

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.localisation.TextViewTranslatable
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.backend_api.generated.tacho.struct.SummaryDriver
import com.lanmenia.backend_api.generated.tacho.struct.SummaryDrivers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DrivingTimesItem(
    val drivers: SummaryDrivers,
    val showError: Boolean?,
    val timeZone: TimeZone
) : BaseListItem(R.layout.row_detail_driving, ID_PREFIX) {

    override fun stringRepresentation() = "DrivingTimesItem"

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        // The inflater comes from the application context, not from the inflater passed in, and
        // false leaves attaching the row to the RecyclerView.
        val v = RowDetailDrivingBinding.inflate(
            LayoutInflater.from(App.instance.applicationContext),
            parent,
            false
        )
        return DrivingTimesViewHolder(v)
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        // A holder of any other type is ignored without binding.
        if (holder is DrivingTimesViewHolder) {
            holder.bind(drivers, timeZone, showError)
        }
    }

    class DrivingTimesViewHolder(val binding: RowDetailDrivingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These hold the arguments of the last bind so that selectDriver can redraw without the
         * item.
         */
        private var timeZone: TimeZone? = null
        private var drivers: SummaryDrivers? = null
        /**
         * This is the wall-clock time of the last bind, in milliseconds, and it is the base for
         * the clock time at which daily rest starts.
         */
        private var lastUpdateMillis = 0L
        private var showError: Boolean? = null

        private val driver1Row: LinearLayout = binding.rlDriver1
        private val driver2Row: LinearLayout = binding.rlDriver2
        private val driver1Name: TextView = binding.tvDriver1
        private val driver2Name: TextView = binding.tvDriver2
        private val driver1CardStatus: TextView = binding.tvDriver1CardStatus
        private val driver2CardStatus: TextView = binding.tvDriver2CardStatus
        private val currentStateDuration: TextView = binding.tvCurrentStateDuration
        private val currentState: TextView = binding.tvCurrentState
        private val todayDrivenValue: TextView = binding.tvTotalDrivenTodayValue
        private val todayDrivenLeft: TextView = binding.tvTotalDrivenTodayLeft
        private val drivingPeriods10h: TextView = binding.tvDrivingPeriods10h
        private val restingPeriods9h: TextView = binding.tvRestingPeriods9h
        private val dailyRestStart: TextView = binding.tvDailyRestStartBefore
        private val dailyRestUntil: TextView = binding.tvDailyRestUntilNext
        private val weeklyDrivenThis: TextView = binding.tvWeeklyDrivenThis
        private val weeklyDrivenRemaining: TextView = binding.tvWeeklyDrivenThisRemaining
        private val weeklyNextLeft: TextView = binding.tvWeeklyNextLeft
        private val weeklyRest: TextView = binding.tvWeeklyRest
        private val currentNow: TextViewTranslatable = binding.tvCurrentNow
        private val driver1Indicator: View = binding.vDriver1
        private val driver2Indicator: View = binding.vDriver2

        private val table: LinearLayout = binding.llTable
        private val errorLayout: LinearLayout = binding.llError

        /**
         * selectedDriver is compared with these values, and its starting value of 1 means driver 1
         * is shown until the user taps driver 2.
         */
        private val DRIVER1_INDEX = 1
        private val DRIVER2_INDEX = 2

        private var selectedDriver = 1

        init {
            driver1Row.setOnClickListener {
                selectDriver(
                    DRIVER1_INDEX
                )
            }

            driver2Row.setOnClickListener {
                selectDriver(
                    DRIVER2_INDEX
                )
            }
        }

        /**
         * The pattern follows the device's 12/24-hour setting, so 14:05 becomes "14:05" or "02:05
         * PM". Locale.US keeps the AM/PM markers in English. SimpleDateFormat uses the default
         * time zone here, not the stored timeZone.
         */
        private fun formatTime(time: Long, showDate: Boolean): String {

            var pattern = "hh:mm a";
            if (DateFormat.is24HourFormat(itemView.context)) {
                pattern = "HH:mm";
            }

            if (showDate) {
                pattern = "dd/MM $pattern";
            }

            return SimpleDateFormat(pattern, Locale.US).format(time);

        }

        /**
         * A null or unknown state falls back to the driving icon, the same icon as the DRIVING
         * branch.
         */
        private fun iconForState(state: String?): Int {
            var icon = R.drawable.ic_tacho_drive
            when (state) {
                "DRIVING" -> icon = R.drawable.ic_tacho_drive
                "AVAILABLE" -> icon = R.drawable.ic_tacho_available
                "WORKING" -> icon = R.drawable.ic_tacho_work
                "REST" -> icon = R.drawable.ic_tacho_rest
            }
            return icon
        }

        /**
         * This returns a translation key, not display text; bindDriver passes it through
         * StringResources.translate.
         */
        private fun stateLabel(state: String?): String {
            when (state) {
                "WORKING" -> return "working"
                "DRIVING" -> return "driving"
                "REST" -> return "resting"
                "AVAILABLE" -> return "available"
            }
            return "no_data"
        }

        private fun bindDriver(driver: SummaryDriver) {

            currentNow?.text = StringResources.translate("now")

            // DRIVING and WORKING show drivingNow, while REST and AVAILABLE show todayResting. A
            // missing value or any other state shows the translated "no_data".
            val durationString = when (driver?.state) {
                "DRIVING", "WORKING" -> driver?.drivingNow?.let {
                    DateUtil.formatDuration(it)
                } ?: run { return@run StringResources.translate("no_data") }
                "REST", "AVAILABLE" -> driver?.todayResting?.let {
                    DateUtil.formatDuration(it)
                } ?: run { return@run StringResources.translate("no_data") }
                else -> StringResources.translate("no_data")
            }

            currentStateDuration?.text = durationString

            val drawable =
                ContextCompat.getDrawable(
                    itemView.context,
                    iconForState(driver?.state)
                )

            currentStateDuration?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            // Only DRIVING shows the time left until rest. It is grey while positive and uses
            // behavior_F once it is zero or below. If untilRest is null, currentState keeps the
            // text and colour from an earlier bind of this recycled view.
            if (driver?.state == "DRIVING") {
                driver?.untilRest?.let {
                    currentState.text =
                        DateUtil.formatDuration(it)
                    currentState.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            if (it <= 0) {
                                R.color.behavior_F
                            } else {
                                R.color.text_gray
                            }
                        )
                    )
                }
            } else {
                // Non-driving states show the translated state label, always in grey.
                currentState?.text = StringResources.translate(stateLabel(driver?.state))
                currentState.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.text_gray
                    )
                )
            }

            //Daily driving
            todayDrivenValue.text = driver?.todayCurrent?.let {
                DateUtil
                    .formatDuration(it)
            } ?: run {
                StringResources.translate("no_data")
            }

            todayDrivenLeft.text = driver?.todayRemaining?.let {
                DateUtil
                    .formatDuration(it)
            } ?: run {
                StringResources.translate("no_data")
            }

            //Driving / resting periods
            val countDrivingExtensions = driver?.week10hDrivingExtensions
            val maxDrivingExtensions = driver?.week10hDrivingExtensionsMax
            drivingPeriods10h.text =
                "${countDrivingExtensions}/${maxDrivingExtensions}"

            val countRestShortening = driver?.week9hRestShortening
            val maxRestShortening = driver?.week9hRestShorteningMax
            restingPeriods9h.text =
                "${countRestShortening}/${maxRestShortening}"

            //Daily rest required
            val nextDailyRestRemaining = driver?.nextDailyRestRemaining

            // The remaining value is multiplied by 1000, so it is treated as seconds and added to
            // the bind time. For example, 3600 with a bind at 10:00 shows "11:00" on a 24-hour
            // device.
            dailyRestStart.text = nextDailyRestRemaining?.let {
                formatTime(
                    lastUpdateMillis + (it * 1000),
                    false
                )
            } ?: run {
                StringResources.translate("no_data")
            }

            // The same remaining value is also shown as a duration.
            dailyRestUntil.text = nextDailyRestRemaining?.let {
                DateUtil.formatDuration(it)
            } ?: run {
                StringResources.translate("no_data")
            }

            //Weekly driven
            weeklyDrivenThis.text = driver?.weekCurrent?.let {
                DateUtil
                    .formatDuration(it)
            } ?: run {
                StringResources.translate("no_data")
            }

            weeklyDrivenRemaining.text = driver?.weekRemaining?.let {
                DateUtil
                    .formatDuration(it)
            } ?: run {
                StringResources.translate("no_data")
            }

            weeklyNextLeft.text = driver?.nextWeek?.let {
                DateUtil
                    .formatDuration(it)
            } ?: run {
                StringResources.translate("no_data")
            }

            // Both an empty string and null give "no_data". The date is formatted in the device's
            // default zone, not in the stored timeZone.
            weeklyRest.text = driver?.nextWeeklyRest?.let {
                if (it.isNotEmpty()) {
                    DateUtil.formatGmtDateTime(it, TimeZone.getDefault())
                } else {
                    StringResources.translate("no_data")
                }
            } ?: run {
                StringResources.translate("no_data")
            }
        }

        /**
         * The row redraws only when the selection changes, and it uses the data from the last
         * bind.
         */
        fun selectDriver(driverIndex: Int) {
            if (selectedDriver != driverIndex) {
                selectedDriver = driverIndex;
                bind(drivers, timeZone, showError);
            }
        }

        fun bind(
            drivers: SummaryDrivers?,
            timeZone: TimeZone?,
            showError: Boolean?
        ) {
            val c = Calendar.getInstance()
            // selectDriver also refreshes this time, so the daily-rest clock time moves forward
            // with each tap.
            lastUpdateMillis = c!!.timeInMillis

            this.timeZone = timeZone;
            this.drivers = drivers;
            this.showError = showError;

            //Bindovani
            drivers?.let {

                //DRIVER 1 INFO
                if (it.driver?.driverId != null) {
                    driver1Row!!.alpha = 1f;
                    driver1Row!!.isEnabled = true;
                    driver1Name!!.text = it.driver?.driverName;
                    driver1CardStatus!!.visibility = View.VISIBLE;
                } else if (it.route?.driverId != null) {
                    // The route has a driver id but there is no driver summary, so the row is
                    // labelled unauthorized and the card status is hidden.
                    driver1Row.alpha = 1f;
                    driver1Row!!.isEnabled = true;
                    driver1Name!!.text =
                        StringResources.getString(R.string.unauthorized_driver);
                    driver1CardStatus!!.visibility = View.GONE;
                } else {
                    // With no driver at all, the row is dimmed to 30% and disabled.
                    driver1Row.alpha = 0.3f;
                    driver1Row!!.isEnabled = false;
                    driver1Name!!.text =
                        StringResources.getString(R.string.no_driver);
                    driver1CardStatus!!.visibility = View.VISIBLE;
                    driver1CardStatus!!.text =
                        StringResources.getString(R.string.card_not_inserted);
                }
                // The card status is set only for a known driver; a null isCardInserted counts as
                // not inserted.
                if (it.driver?.driverId != null) {
                    driver1CardStatus!!.text =
                        if (it.driver?.isCardInserted == true) {
                            StringResources.getString(R.string.card_inserted)
                        } else {
                            StringResources.getString(R.string.card_not_inserted);
                        };
                }

                //DRIVER 2 INFO
                if (it.codriver?.driverId != null) {
                    // A co-driver who is present is always shown with the card inserted.
                    driver2Row!!.alpha = 1f;
                    driver2Row!!.isEnabled = true;
                    driver2Name!!.text = it.codriver?.driverName;
                    driver2CardStatus!!.text =
                        StringResources.getString(R.string.card_inserted);
                } else {
                    driver2Row.alpha = 0.3f;
                    driver2Row!!.isEnabled = false;
                    driver2Name!!.text =
                        StringResources.getString(R.string.no_driver);

                    driver2CardStatus!!.text =
                        StringResources.getString(R.string.card_not_inserted);
                }

                // Only the selected row shows its indicator.
                driver1Indicator!!.visibility =
                    if (selectedDriver == DRIVER1_INDEX) View.VISIBLE else View.GONE;
                driver2Indicator!!.visibility =
                    if (selectedDriver == DRIVER2_INDEX) View.VISIBLE else View.GONE;

                // Slot 1 falls back to the route summary when the driver is absent. If the chosen
                // summary is null, bindDriver is skipped and the table keeps its earlier values.
                val summaryToUse =
                    if (selectedDriver == DRIVER1_INDEX) (it.driver ?: it.route) else it.codriver;
                summaryToUse?.let {
                    bindDriver(it);
                }

            }

            // This step also runs when drivers is null, and a null flag counts as no error.
            if (showError == true) {
                table!!.visibility = View.GONE;
                errorLayout!!.visibility = View.VISIBLE;
            } else {
                table!!.visibility = View.VISIBLE;
                errorLayout!!.visibility = View.GONE;
            }
        }
    }

    companion object {
        /**
         * This prefix is passed to BaseListItem along with the row layout.
         */
        const val ID_PREFIX = "DRIVING_TIMES_"
    }
}
