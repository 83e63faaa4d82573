package unnamed

import com.lanmenia.app.utils.DateUtil
import java.util.Calendar
import java.util.Date

/** True when the date falls on today in the device's time zone. */
fun Date.isToday(): Boolean = DateUtil.isToday(Calendar.getInstance().apply { time = this@isToday })
