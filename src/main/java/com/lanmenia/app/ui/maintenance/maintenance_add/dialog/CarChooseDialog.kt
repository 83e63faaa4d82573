/*
 * Shows a dialog fragment listing car details filtered by a search phrase. The caller supplies the
 * options and a result listener before or after showing it. Once the view exists, setupViews
 * creates the adapter and an empty-phrase filter fills the list. Every search edit filters again
 * with normalized text. Tapping an item looks up its Detail by id, reports it through
 * onCarSelected and dismisses, while the confirm button reports onDismiss instead.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import unnamed.CarDetailAdapter
import unnamed.CarSearchItem
import unnamed.CarSelectListener
import unnamed.DialogChooseCarBinding
import unnamed.ItemDividerDecoration
import unnamed.KeyboardHelper
import unnamed.ListHelper
import unnamed.OnItemClickListener
import unnamed.StringResources
import unnamed.StringMatcher
import unnamed.localized

class CarChooseDialog : DialogFragment() {

    private lateinit var binding: DialogChooseCarBinding
    private var resultListener: CarSelectListener? = null
    /**
     * Stays null until setOptions; while null, filtering and item taps do nothing.
     */
    private var options: List<Detail>? = null

    private lateinit var adapter: CarDetailAdapter


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChooseCarBinding.inflate(inflater, container, false)

        // On API levels from VANILLA_ICE_CREAM up, the root view is padded by the system bar
        // insets through applyInsets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> applyInsets(v, insets) }
        }

        return binding.root
    }

    /**
     * Returns the insets unchanged, so child views still receive them after the root is padded.
     */
    private fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)

        return insets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Must come after setupViews, because filterOptions uses the adapter created there.
        filterOptions("")
    }


    /**
     * Sorts the options with ListHelper and keeps each one whose normalized search strings match
     * the phrase. Each kept option is wrapped in a CarSearchItem with the phrase and false, and
     * the result replaces the adapter items. The phrase is expected to be normalized already, and
     * the call needs the adapter from setupViews.
     */
    fun filterOptions(phrase: String) {
        val options = this.options
        if (options != null) {
            val temp = ArrayList<Detail>()
            ListHelper.sort(options)

            for (o in options) {
                val searchStringPrepared = StringMatcher.normalize(o.searchStrings)

                if (StringMatcher.matches(searchStringPrepared, phrase)) {
                    temp.add(o)
                }
            }

            val list = ArrayList<CarSearchItem>()
            temp.forEach { detail ->
                list.add(CarSearchItem(detail, phrase, false))
            }

            adapter.setItems(list)
        }
    }

    private fun setupViews() {
        binding.searchInput.addTextChangedListener(searchWatcher)
        binding.searchInput.imeOptions = EditorInfo.IME_ACTION_SEARCH

        binding.confirmButton.text = "confirm".localized()
        binding.confirmButton.setOnClickListener { view -> onConfirmClicked(view) }
        binding.searchInput.setOnEditorActionListener(OnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) })

        val density = resources.displayMetrics.density
        val color = ContextCompat.getColor(requireContext(), R.color.divider_gray)
        val decoration = ItemDividerDecoration(color, 1)
        // Converts a 72dp left inset to pixels, rounding to nearest: density 2.0 gives 144.5,
        // truncated to 144.
        decoration.setLeftPadding((density * 72 + 0.5f).toInt())

        val recyclerView = binding.resultsList
        adapter = CarDetailAdapter(requireContext(), itemListener)

        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(decoration)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting to drag the list hides the soft keyboard so more results are visible.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val activity = getActivity()
                    if (activity != null) {
                        KeyboardHelper.hideKeyboard(activity)
                    }
                }
            }
        })
    }

    /**
     * Search text changed listener
     */
    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s != null) {
                filterOptions(StringMatcher.normalize(s.toString()))
            }
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * The click gives an id; an id with no matching Detail leaves the dialog open.
     */
    private val itemListener: OnItemClickListener = OnItemClickListener { item ->
        if (options == null) return@OnItemClickListener

        val selected = options!!.find { it.id == item }
        selected?.let {
            resultListener?.onCarSelected(it)
            dismiss()
        }
    }

    /**
     * Closes without picking a car and tells the listener through onDismiss.
     */
    private fun onConfirmClicked(view: View) {
        resultListener?.onDismiss()
        dismiss()
    }

    /**
     * The search key only hides the keyboard, since results already update as text changes;
     * returning true consumes it, and other actions return false.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val activity = getActivity()

            if (activity != null) {
                KeyboardHelper.hideKeyboard(activity)
            }

            return true
        }

        return false
    }

    /**
     * Only stores the list; if the dialog is already showing, refresh must be called to list it.
     */
    fun setOptions(optionsList: List<Detail>) {
        this.options = optionsList
    }

    /** The options filled after the dialog opened: listed again by the typed phrase. */
    fun refresh() = filterOptions(StringMatcher.normalize(binding.searchInput.text.toString()))

    fun setResultListener(resultInterface: CarSelectListener) {
        this.resultListener = resultInterface
    }
}
