/*
 * A full-width dialog showing a title, a select-all checkbox and a list of options. onCreate
 * inflates the layout, wires the clicks and builds the adapter, then sets the checkbox and submits
 * the options. The adapter reports all-checked changes back through the listener, so the checkbox
 * follows individual choices. Confirm passes the adapter's checked states to the callback and
 * dismisses; cancel only dismisses.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R

class SelectionDialog(
    context: Context,
    private val title: String,
    private val selectAllText: String,
    private val options: List<NameValuePair>,
    private val dialogResult: SelectionCallback,
) : Dialog(context) {
    lateinit var adapter: MultiOptionAdapter
    private lateinit var binding: DialogMultiOptionBinding

    /**
     * Called by the adapter when all options become checked or unchecked, keeping the select-all
     * box and its tint in sync.
     */
    private val listener = object : OptionsChangeListener {
        override fun onAllCheckedChanged(checked: Boolean) {
            binding.checkBox.isChecked = checked
            updateCheckColor(binding.checkBox.isChecked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, since window features can't be requested once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        this.binding = DialogMultiOptionBinding.inflate(layoutInflater)

        setContentView(binding.root)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params

        setupClickListeners()
        // The adapter is created here and must exist before submitOptions and the click handlers
        // use it.
        setupRecyclerView()

        updateViews()
        submitOptions()
    }

    private fun setupClickListeners() {
        binding.checkBox.setOnClickListener(::onSelectAllClicked)
        binding.tvOption.setOnClickListener(::onCancelClicked)
        binding.tvDescription.setOnClickListener(::onConfirmClicked)
    }

    private fun setupRecyclerView() {
        adapter = MultiOptionAdapter(context, listener)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun onSelectAllClicked(view: View) {
        // By the time this click handler runs the checkbox has already toggled, so its new state
        // is pushed to every option.
        adapter.setAllChecked(binding.checkBox.isChecked)
        updateCheckColor(binding.checkBox.isChecked)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        dialogResult.onResult(adapter.getCheckedStates())
        dismiss()
    }

    private fun submitOptions() {
        adapter.addItems(options)
    }

    private fun updateViews() {
        binding.tvValue.text = title
        binding.checkBox.text = selectAllText

        // check if all sub are checked
        val allEnabled = options.all { it.enabled }
        // Starts checked only if every option is enabled; an empty option list also starts
        // checked.
        binding.checkBox.applyStyle()

        binding.checkBox.isChecked = allEnabled
        updateCheckColor(binding.checkBox.isChecked)
    }

    private fun updateCheckColor(checked: Boolean) {
        // Unchecked uses the inactive gray; if no color list is found, the tint is left unchanged.
        val color = if(checked) R.color.colorPrimary else R.color.main_gray_inactive
        ContextCompat.getColorStateList(context, color)?.let {
            CompoundButtonCompat.setButtonTintList(binding.checkBox, it)
        }
    }
}
