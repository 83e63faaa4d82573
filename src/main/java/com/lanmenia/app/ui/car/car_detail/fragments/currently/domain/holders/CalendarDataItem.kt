/*
 * Shows a list of license and service reminders as one RecyclerView row, with one sub-layout per
 * reminder stacked inside a LinearLayout. CalendarDataItem supplies the layout and row id, creates
 * the holder, and on update passes its reminders and time zone to
 * CalendarDataViewHolder.bindReminders. For each reminder, bindReminders inflates a sub-layout,
 * hides its three sections and calls bind, which reveals and fills only the sections whose data is
 * present. Date progress is measured against the device clock in seconds, while mileage and
 * engine-hours progress use each setting's own current value. The status strings pick the color
 * pairs for the progress bars.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.custom.DrivingTimeProgressBar
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model.Reminder
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.app.utils.bindView
import com.lanmenia.backend_api.generated.maintenance.struct.SheetServiceReminder_SettingsItemEngineH
import com.lanmenia.backend_api.generated.maintenance.struct.SheetServiceReminder_SettingsItemMileage

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import unnamed.BaseListItem
import unnamed.DistanceFormatter
import unnamed.OnItemClickListener
import unnamed.StringResources

/**
 * The id depends only on the reminder count, so any two lists of equal size get the same id. For
 * example, three reminders give "CALENDAR_DATA_3".
 */
class CalendarDataItem(val items: List<Reminder>, val timeZone: TimeZone) :
    BaseListItem(R.layout.row_calendar_data, idPrefix + items.size) {

    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view = inflater.inflate(layoutId, parent, false)
        return CalendarDataViewHolder(view)
    }

    override fun stringRepresentation(): String {
        // The text is constant and does not reflect the reminders held.
        return StringBuilder().append("CalendarDataItem").toString()
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched.
        if (holder is CalendarDataViewHolder) {
            holder.bindReminders(items, timeZone)
        }
    }

    class CalendarDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val llCalendar by bindView<LinearLayout>(R.id.llCalendar)
        /**
         * Built on first use, which only happens when a mileage or engine-hours section is filled.
         */
        private val metricsUtil by lazy { DistanceFormatter(App.instance.loginManager) }

        fun bindReminders(reminders: List<Reminder>, timeZone: TimeZone) {
            // Holders are recycled, so without this clear, the entries from an earlier binding
            // would stay and new ones would be appended after them.
            llCalendar.removeAllViews()
            reminders.forEachIndexed { index, reminder ->
                val layout =
                    LayoutInflater.from(itemView.context).inflate(
                        R.layout.row_calendar_data_single,
                        llCalendar,
                        false
                    )

                // The divider is hidden only above the entry at list index 0. The index also
                // counts service reminders that are skipped below.
                layout.findViewById<View>(R.id.divider).visibility = if (index == 0) View.GONE else View.VISIBLE

                // bind only ever sets these sections to VISIBLE, so they all start hidden and only
                // the sections with data appear.
                layout.findViewById<View>(R.id.engine_mileage_layout).visibility = View.GONE
                layout.findViewById<View>(R.id.engine_hours_layout).visibility = View.GONE
                layout.findViewById<View>(R.id.days_layout).visibility = View.GONE

                when (reminder) {
                    is Reminder.License -> {
                        val item = reminder.item
                        // Parsed dates are in milliseconds and are divided by 1000 to get seconds.
                        // If either date fails to parse, the date section stays hidden.
                        llCalendar.addView(
                            bind(
                                layout,
                                timeZone,
                                item.title,
                                DateUtil.parseDate(item.startDate)?.time?.div(1000),
                                DateUtil.parseDate(item.endDate)?.time?.div(1000),
                                item.status
                            )
                        )
                    }

                    is Reminder.Service -> {
                        val item = reminder.item

                        // A service reminder with no date, mileage or engine-hours settings adds
                        // no view, and its inflated layout is dropped.
                        if (item.settings?.date != null || item.settings?.mileage != null || item.settings?.engineHours != null) {
                            llCalendar.addView(
                                bind(
                                    layout,
                                    timeZone,
                                    item.title,
                                    item.settings?.date?.start?.let { DateUtil.parseDate(it)?.time?.div(1000) },
                                    item.settings?.date?.end?.let { DateUtil.parseDate(it)?.time?.div(1000) },
                                    item.status,
                                    item.settings?.mileage,
                                    item.settings?.engineHours
                                )
                            )
                        }
                    }
                }
            }
        }

        // Dates are Unix timestamps in seconds
        fun formatDate(date: Long?, timeZone: TimeZone): String {
            // Without a date, the text view shows nothing.
            if (date == null) {
                return ""
            }

            // Seconds are converted back to milliseconds and formatted in the given zone. For
            // example, 86400 in UTC gives "(02/01/1970)".
            return "(" + SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).apply {
                this.timeZone = timeZone
            }.format(date * 1000) + ")"
        }

        private fun formatDaysRemaining(endDate: Long?): String {
            if (endDate == null) {
                return ""
            }

            // toDays truncates toward zero. 1.9 days left shows as 1, half a day past the end
            // shows as 0, and later dates show as negative counts.
            val currentTimeSeconds = System.currentTimeMillis() / 1000
            val remainingSeconds = endDate - currentTimeSeconds
            val remainingDays =
                TimeUnit.SECONDS.toDays(remainingSeconds).toString() + " " + StringResources.getString(
                    R.string.lowercased_days
                )
            return remainingDays
        }

        private fun computeProgress(startDate: Long?, endDate: Long?, currentDate: Long?): Float {
            if (startDate == null || endDate == null || currentDate == null) {
                return 0f
            }

            val diff = endDate - startDate
            val curDiff = currentDate - startDate
            val progress = curDiff / diff.toFloat()
            // A non-positive ratio becomes 0 (empty bar), so values at or before the start read as
            // not started. Example: start 1000, end 2000, current 1500
            // gives 0.5; current 900 gives -0.1, shown as 0. A zero span gives Infinity or NaN,
            // and NaN is not > 0, so it shows as 0. Ratios above 1 pass through unclamped.
            return if (progress > 0) progress else 0f
        }

        private fun computeDaysProgress(startDate: Long?, endDate: Long?): Float {
            if (startDate == null || endDate == null) {
                return 0f
            }

            val currentDate = System.currentTimeMillis() / 1000
            val diff = endDate - startDate
            val curDiff = currentDate - startDate
            val progress = curDiff / diff.toFloat()
            // Same ratio as computeProgress, but a non-positive ratio becomes 1, and it is
            // measured against the current time in seconds.
            // Example: start 0, end 864000 (10 days), now 432000 gives 0.5.
            return if (progress > 0) progress else 1f
        }

        /**
         * Fills one reminder sub-layout and returns the same view so the caller can add it. The
         * status argument colors only the date bar, while the mileage and engine-hours bars use
         * their own status fields.
         */
        fun bind(
            view: View,
            timeZone: TimeZone,
            title: String,
            startDate: Long?,
            endDate: Long?,
            status: String,
            mileage: SheetServiceReminder_SettingsItemMileage? = null,
            engineHours: SheetServiceReminder_SettingsItemEngineH? = null
        ): View {
            view.findViewById<TextView>(R.id.tvTitle).text = title

            // Both dates are required for the date section. The label shows only the end date,
            // while the bar uses both dates.
            if (startDate != null && endDate != null) {
                view.findViewById<View>(R.id.days_layout).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tvDate).text = formatDate(endDate, timeZone)
                view.findViewById<TextView>(R.id.tvDaysRemaining).text = formatDaysRemaining(endDate)

                val colors = getStatusColors(status)
                view.findViewById<DrivingTimeProgressBar>(R.id.progress).setProgress(
                    computeDaysProgress(startDate, endDate),
                    colors[0],
                    colors[1]
                )
            }

            if (mileage != null) {
                view.findViewById<View>(R.id.engine_mileage_layout).visibility = View.VISIBLE

                // The label shows the remaining distance, end minus current. For example, end
                // 15000 and current 12500 format 2500.0.
                view.findViewById<TextView>(R.id.tvMileage).text =
                    metricsUtil.formatDistance((mileage.end - mileage.current.toFloat()).toDouble(), false)

                val colors = getStatusColors(mileage.status)
                // current goes through Float before Long, so its fraction is dropped. With start
                // 10000, end 15000 and current 12500, the bar is at 0.5.
                view.findViewById<DrivingTimeProgressBar>(R.id.mileageProgress).setProgress(
                    computeProgress(
                        mileage.start.toLong(),
                        mileage.end.toLong(),
                        mileage.current.toFloat().toLong()
                    ),
                    colors[0],
                    colors[1]
                )
            }

            if (engineHours != null) {
                view.findViewById<View>(R.id.engine_hours_layout).visibility = View.VISIBLE

                // The label shows the remaining engine hours, end minus current.
                view.findViewById<TextView>(R.id.tvHours).text =
                    metricsUtil.formatHours(engineHours.end - engineHours.current.toFloat())

                val colors = getStatusColors(engineHours.status)

                // The same ratio is used as for mileage. For example, start 100, end 600 and
                // current 350 give 0.5.
                view.findViewById<DrivingTimeProgressBar>(R.id.hoursProgress).setProgress(
                    computeProgress(
                        engineHours.start.toLong(),
                        engineHours.end.toLong(),
                        engineHours.current.toFloat().toLong()
                    ),
                    colors[0],
                    colors[1]
                )
            }

            return view
        }

        /**
         * Returns the active color resource at index 0 and the inactive one at index 1, matching
         * how the callers pass them to setProgress. Matching is exact and case-sensitive. A null
         * or unknown status falls back to the pending pair.
         */
        private fun getStatusColors(status: String?): Array<Int> {
            return when (status) {
                "overdue" -> arrayOf(
                    R.color.maintenance_status_overdue,
                    R.color.maintenance_status_overdue_inactive
                )
                "pending" -> arrayOf(
                    R.color.maintenance_status_pending,
                    R.color.maintenance_status_pending_inactive
                )
                "completed" -> arrayOf(
                    R.color.maintenance_status_completed,
                    R.color.maintenance_status_completed_inactive
                )
                "comingSoon" -> arrayOf(
                    R.color.maintenance_status_coming_soon,
                    R.color.maintenance_status_coming_soon_inactive
                )
                else -> arrayOf(
                    R.color.maintenance_status_pending,
                    R.color.maintenance_status_pending_inactive
                )
            }
        }

    }

    companion object {
        /**
         * The prefix of the row id built in the constructor call above.
         */
        const val idPrefix = "CALENDAR_DATA_"
    }

}
