/*
 * Date picker dialog whose factory packs the initial date, the start or end mode and the OK label
 * into arguments. onCreateView reads them back, limits the picker and presets the date. OK reports
 * the chosen day, month and year to the listener, then dismisses. setListener must be called for
 * the choice to be delivered; with no listener, OK only closes the dialog.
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
import unnamed.DialogDatePickerBigBinding

class DatePickerDialogFragment : DialogFragment() {
    private var listener: OnDateSetListener? = null

    lateinit var binding: DialogDatePickerBigBinding

    companion object Factory {
        /**
         * isStartDate defaults to true, so a caller that omits it gets a picker whose minimum is
         * the current moment.
         */
        fun newInstance(millis: Long,
                        ok: String,
                        isStartDate: Boolean = true
        ): DatePickerDialogFragment {
            val args = Bundle()
            args.putLong("date_millis", millis)
            args.putBoolean("is_start_date", isStartDate)
            args.putString("ok_text", ok)
            return DatePickerDialogFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppAlertTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_date_picker_big, container, false)
        // Requires arguments from newInstance: without them okText and millis are null and the !!
        // operators below throw NullPointerException.
        val millis = arguments?.getLong("date_millis")
        val isStartDate = arguments?.getBoolean("is_start_date", true) ?: true
        val okText = arguments?.getString("ok_text", "")

        setOkText(okText!!)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis!!

        // Start dates are bounded below by now and end dates above by now; the bound is set before
        // updateDate moves the picker.
        if (isStartDate) {
            binding.picker.minDate = Calendar.getInstance().timeInMillis
        } else {
            binding.picker.maxDate = Calendar.getInstance().timeInMillis
        }

        // Calendar.MONTH is zero-based, like the DatePicker month, so no offset is applied.
        binding.picker.updateDate(calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH])

        binding.btnOk.setOnClickListener {
            onOkClicked(it)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window is null when the fragment is not shown as a dialog, and the tinted background
        // is then skipped.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent_dark_grey_60, null)))
        }
    }

    fun setOkText(text: String) {
        binding.btnOk.text = text
    }

    private fun onOkClicked(view: View) {
        // Arguments go day, month, year, with the month still zero-based, so March arrives as 2.
        listener?.onDateSet(binding.picker.dayOfMonth, binding.picker.month, binding.picker.year)
        dismiss()
    }

    fun setListener(listener: OnDateSetListener) {
        this.listener = listener
    }

    /**
     * Callback interface for receiving a date set input according
     * to [DatePickerDialogFragment].
     */
    interface OnDateSetListener {
        fun onDateSet(dayOfMonth: Int, month: Int, year: Int)
    }
}
