/*
 * Collects extension helpers for views, strings, calendars, bundles and snackbars. The debounced
 * text listener works with DebounceTimer: each edit cancels the pending timer and starts a new
 * one, so the callback fires only after typing pauses. setBadgeCount finds or inflates a badge
 * through getOrCreateBadgeView and then shows or hides it. The two no-network snackbar builders
 * share styling and an action that only dismisses the snackbar. Several of the remaining helpers
 * parse text and return 0 or 0.0 instead of throwing.
 */
package unnamed

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.livegps.R
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.backend_api.generated.g.struct.DateTime
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun TextView.addDebouncedTextListener(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {

        // One timer per listener, kept so that the next edit can cancel it.
        private var debounceTimer: CountDownTimer? = null

        override fun afterTextChanged(editable: Editable?) {
            debounceTimer?.cancel()
            // The live Editable is passed and read only when the timer finishes, so the callback
            // gets the text as it stands about 200 ms after the last edit.
            debounceTimer = DebounceTimer(afterTextChanged, editable).start()
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    })
}

fun AppCompatCheckBox.setCheckBoxTint(colorState: ColorStateList) {
    this.buttonTintList = colorState
}

/**
 * Checks whether this calendar's time is after the offset date: the date of [compareCalendar]
 * (or [start] when it is null) shifted by the day difference between [start] and that date.
 * @param start the date the day difference is counted from
 * @param compareCalendar the date the offset is built on; [start] is used when null
 * */
fun Calendar.isDateBeforeOffset(
    start: Calendar,
    compareCalendar: Calendar?
): Boolean {
    return DateUtil.dateDiff(
        start.time.time,
        (compareCalendar ?: start).time.time,
        DateUtil.TYPE.DAYS
    ).run {
        // Holds the current time of day in the default zone; only year, month and day are copied
        // in below, so hour, minute and second stay those of now.
        val copyOfThis = Calendar.getInstance(
            TimeZone.getDefault(),
            Locale.getDefault()
        )
        val ogCal = compareCalendar ?: start
        copyOfThis[Calendar.YEAR] = ogCal[Calendar.YEAR]
        copyOfThis[Calendar.MONTH] = ogCal[Calendar.MONTH]
        copyOfThis[Calendar.DAY_OF_MONTH] = ogCal[Calendar.DAY_OF_MONTH]
        // Shifts by the day count that DateUtil.dateDiff returned, which is the receiver of run
        // here.
        copyOfThis.add(Calendar.DAY_OF_MONTH, this)
        // True only when this calendar is strictly later than the shifted date; equal instants
        // give false.
        copyOfThis.timeInMillis < this@isDateBeforeOffset.timeInMillis
    }
}

fun String.containsAnyKeyword(keywords: List<String>): Boolean {
    for (v in keywords) {
        // Case-insensitive; returns at the first keyword found and gives false for an empty list.
        if (this.contains(v, ignoreCase = true)) {
            return true
        }
    }
    return false
}

/**
 * Utility to get or create the badge view for a given BottomNavigationView item.
 */
fun getOrCreateBadgeView(navView: View, itemId: Int): TextView? {
    // Returns null when no view with itemId exists under navView.
    val container = navView.findViewById<ViewGroup>(itemId)
    return container?.let { item ->
        item.findViewById<TextView>(R.id.tvCount) ?: LayoutInflater.from(item.context)
            .inflate(R.layout.bottom_nav_badge, item, true)
            .let {
                // inflate with attachToRoot true returns the parent, so the badge is looked up
                // again inside the item after inflating.
                item.findViewById<TextView>(R.id.tvCount)
            }
    }
}

fun Bundle?.getSerializableCompat(name: String, clazz: Class<Serializable>): Serializable? {
    // Uses the typed getSerializable overload on API 33 and later and the deprecated untyped one
    // before that; a null bundle gives null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getSerializable(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        this?.getSerializable(name)
    }
}

fun Activity.setTransparentStatusBar() {
    val window = this.window
    // The translucent flag is cleared and system bar backgrounds are enabled because the window
    // paints the statusBarColor set below only under those two conditions.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // Lays content out behind the status bar, so it shows through the transparent bar.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = Color.TRANSPARENT
}

fun String.md5(): String {
    var result: String
    try {
        val md = MessageDigest.getInstance("MD5")
        val string = this.toByteArray(Charsets.UTF_8)
        md.update(string)
        val digest = md.digest()
        val output = StringBuffer()
        for (ix in digest.indices) {
            // Masking turns the signed byte into 0..255, so byte -1 becomes 255 and prints "ff";
            // the loop pads 10 to "0a", which gives 32 lowercase hex characters in all.
            var i = 0xff and digest[ix].toInt()
            var s = Integer.toHexString(i)
            while (s.length < 2) {
                s = "0$s"
            }
            output.append(s)
        }
        result = output.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        // Falls back to an empty string when no MD5 provider is available.
        result = ""
    }
    return result
}

fun String.stripVendorDomain(): String {
    // The longer domain form is removed first, then the bare name is removed from what is left, so
    // "vendorname.example/x" gives "/x".
    return this
        .replace("vendorname.example", "", ignoreCase = true)
        .replace("vendorname", "", ignoreCase = true)
}

fun String.stripFormatPlaceholder(): String {
    // Removes every %value% token in any case and then trims, so " %value% km" gives "km".
    return this.replace("%value%", "", ignoreCase = true).trim()
}

// Utility to set or hide the badge
fun BottomNavigationView.setBadgeCount(itemId: Int, count: Int) {
    val badge = getOrCreateBadgeView(this, itemId)
    // Counts above 99 show as "99+", and zero or negative counts hide the badge.
    val value = if (count > 99) "99+" else count.toString()
    badge?.let {
        if (count > 0) {
            it.text = value
            it.visibility = View.VISIBLE
        } else {
            it.visibility = View.GONE
        }
    }
}

fun Fragment.showDialogSafely(dialogFragment: DialogFragment, bundle: Bundle?) {
    // Skipped when the dialog is already added, so repeated calls do not show it twice; it is
    // shown through a child-manager transaction added to the back stack.
    if (!dialogFragment.isAdded) {
        val fragmentTransx = this.childFragmentManager.beginTransaction()
        fragmentTransx.addToBackStack(null)
        dialogFragment.arguments = bundle
        dialogFragment.show(fragmentTransx, dialogFragment.tag)
    }
}

fun AppCompatActivity.createNoNetworkSnackbar(
    view: View,
    includeShowAction: Boolean = true,
    includeAnchor: Boolean = false
): Snackbar {
    val snackbar = Snackbar.make(
        view,
        StringResources.getString(R.string.error_no_network),
        Snackbar.LENGTH_INDEFINITE
    )
    if (includeAnchor) {
        // Anchors the snackbar to the same view it was made on.
        snackbar.setAnchorView(view)
    }
    snackbar.setBackgroundTint(getColor(R.color.alert_background))
    snackbar.setTextColor(getColor(R.color.white))
    snackbar.show()
    if (includeShowAction) {
        // The action's click only dismisses the snackbar.
        snackbar.setAction(StringResources.getString(R.string.show_vehicles)) { view ->
            dismissSnackbar(snackbar, view)
        }
    }
    return snackbar
}

fun Fragment.createNoNetworkSnackbarForFragment(
    view: View,
    includeShowAction: Boolean
): Snackbar {
    // Matches the activity version except that it has no anchor option and resolves colors through
    // requireContext(), which throws if the fragment is not attached.
    val snackbar = Snackbar.make(
        view,
        StringResources.getString(R.string.error_no_network),
        Snackbar.LENGTH_INDEFINITE
    )

    // Styling
    snackbar.setBackgroundTint(
        ContextCompat.getColor(
            requireContext(),
            R.color.alert_background
        )
    )
    snackbar.setTextColor(
        ContextCompat.getColor(
            requireContext(),
            R.color.white
        )
    )

    snackbar.show()

    // Action button
    if (includeShowAction) {
        snackbar.setAction(StringResources.getString(R.string.show_vehicles)) { view ->
            dismissSnackbarForFragment(snackbar, view)
        }
    }

    return snackbar
}

private fun dismissSnackbar(snackbar: Snackbar, view: View) {
    snackbar.dismiss()
}

private fun dismissSnackbarForFragment(snackbar: Snackbar, view: View) {
    snackbar.dismiss()
}

fun Map<String, Any?>.toBundle(): Bundle {
    return Bundle().apply {
        // Null values are dropped; every other value is stored as its toString() text, so 5
        // becomes "5".
        this@toBundle
            .filterValues { it != null }
            .forEach { (key, value) ->
                putString(key, value.toString())
            }
    }
}

fun String?.parseDoubleSafe(): Double {
    return try {
        // Commas become dots, so "3,5" parses as 3.5; null gives 0.0, and text such as "1,234,5"
        // fails parsing and also gives 0.0.
        if (this?.contains(",") == true) {
            this.replace(",", ".").toDouble()
        } else {
            this?.toDouble() ?: 0.0
        }

    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0.0
    }
}

fun Calendar.setEndOfDay(): Calendar {
    // Milliseconds are left as they were; the receiver is changed in place and returned.
    this[Calendar.HOUR_OF_DAY] = 23
    this[Calendar.MINUTE] = 59
    this[Calendar.SECOND] = 59
    return this
}

fun String?.parseHtml(): Spanned {
    // Null is parsed as an empty string in legacy mode.
    return Html.fromHtml(this ?: "", Html.FROM_HTML_MODE_LEGACY)!!
}

fun String?.parseIntSafe(): Int {
    return try {
        // Null gives 0; text such as "3.5" or " 7" throws NumberFormatException and also gives 0.
        this?.toInt() ?: 0
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0
    }
}

fun String.toDateTime(): DateTime {
    // Only gmt is set on the new DateTime, and the string is stored as given without parsing.
    return DateTime().also { it.gmt = this }
}

fun Calendar.setStartOfDay(): Calendar {
    // Milliseconds are not cleared, as in setEndOfDay; the receiver is mutated and returned.
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    return this
}
