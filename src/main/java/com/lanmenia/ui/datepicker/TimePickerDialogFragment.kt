/*
 * Time picker dialog built from arguments packed by newInstance: the initial instant, the OK label
 * and a 24-hour flag. onCreateView converts the instant to hour and minute in the default time
 * zone. OK sends the picked hour and minute to the listener, then dismisses; with no listener it
 * only dismisses.
 */
package com.lanmenia.ui.datepicker

import com.livegps.R
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import androidx.databinding.DataBindingUtil
import unnamed.DialogTimePickerBigBinding

class TimePickerDialogFragment : DialogFragment() {
    private var listener: OnTimeSetListener? = null

    lateinit var binding: DialogTimePickerBigBinding

    companion object Factory {
        fun newInstance(millis: Long,
                        ok: String,
                        is24HourFormat: Boolean
        ): TimePickerDialogFragment {
            val args = Bundle()
            args.putLong("time_millis", millis)
            args.putString("ok_text", ok)
            args.putBoolean("time_format_24", is24HourFormat)
            return TimePickerDialogFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppAlertTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_time_picker_big, container, false)
        // Requires arguments from newInstance; otherwise the !! checks on okText, millis and
        // is24HourFormat throw NullPointerException.
        val millis = arguments?.getLong("time_millis")
        val okText = arguments?.getString("ok_text", "")
        val is24HourFormat = arguments?.getBoolean("time_format_24")

        setOkText(okText!!)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis!!

        // HOUR_OF_DAY gives 0–23, the range TimePicker.hour takes; the seconds and the date part
        // of millis are discarded.
        binding.timePicker.hour = calendar[Calendar.HOUR_OF_DAY]
        binding.timePicker.minute = calendar[Calendar.MINUTE]
        // False leaves the picker's own default format rather than forcing a 12-hour view.
        if (is24HourFormat!!) {
            binding.timePicker.setIs24HourView(true)
        }

        binding.btnOk.setOnClickListener {
            onOkClicked(it)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent_dark_grey_60, null)))
        }
    }

    fun setOkText(text: String) {
        binding.btnOk.text = text
    }

    private fun onOkClicked(view: View) {
        // The hour is reported as 0–23 whatever the display format, so 3 PM arrives as 15.
        listener?.onTimeSet(binding.timePicker.hour, binding.timePicker.minute)
        dismiss()
    }

    fun setListener(listener: OnTimeSetListener) {
        this.listener = listener
    }

    /**
     * Callback interface for receiving a hour set input according
     * to [TimePickerDialogFragment].
     */
    interface OnTimeSetListener {
        fun onTimeSet(hourOfDay: Int, minute: Int)
    }
}
