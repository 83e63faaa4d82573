package unnamed

/**
 * One day of the reservations' dates strip: its day of month, the string of its weekday, whether it
 * is the selected day, today, or already past (locked), and its time in millis.
 */
data class DayItem(
    val day: String,
    val dayLabelRes: Int,
    val isSelected: Boolean,
    val isToday: Boolean,
    val isLocked: Boolean,
    val timeInMillis: Long
)
