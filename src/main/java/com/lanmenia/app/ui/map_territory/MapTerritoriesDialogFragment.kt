/*
 * Shows a bottom sheet for choosing territory object groups: an "all objects" header, an
 * "ungrouped objects" header and a list of groups, all fed from the activity-scoped
 * MapTerritoryVM. Header switches and list row clicks all lead into proceedOnCheck. It sets the
 * selected flag on the view model's items, keeps the other switches and the adapter in step, and
 * then tells the view model what changed. initObservables must run after the binding is inflated,
 * because its observers write to the binding's views.
 */
package com.lanmenia.app.ui.map_territory

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.livegps.R
import com.lanmenia.app.ui.map_territory.MapTerritoryVM.TerritoryObjectGroup
import com.lanmenia.app.utils.extensions.observeLiveData
import unnamed.TerritoriesBindingBase

class MapTerritoriesDialogFragment : BottomSheetDialogFragment(),
	TerritoriesObjectsAdapter.OnItemClickListener {

	private val viewModel: MapTerritoryVM by activityViewModels()
	private lateinit var binding: TerritoriesBindingBase

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// The peek height is set in the show listener, through the behavior of the shown
		// BottomSheetDialog; the as? cast leaves a dialog of any other type untouched.
		return super.onCreateDialog(savedInstanceState).apply {
			this.setOnShowListener {
				val bottomSheet = (it as? BottomSheetDialog)
				bottomSheet?.behavior?.setPeekHeight(1000)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		binding =
			TerritoriesBindingBase.inflate(inflater, container, false)

		initObservables()
		initHeaderSwitch()

		return binding.root
	}

	private fun initHeaderSwitch() {
		binding.allObjectsHeader.selectionSwitch.setOnClickListener {
			// The click has already flipped the switch, so isChecked is the new state. The current
			// LiveData item is passed, and a null value makes proceedOnCheck return at once.
			proceedOnCheck(binding.allObjectsHeader.selectionSwitch.isChecked, viewModel.allObjects.value)
		}
		binding.ungroupedObjectsHeader.selectionSwitch.setOnClickListener {
			proceedOnCheck(binding.ungroupedObjectsHeader.selectionSwitch.isChecked, viewModel.ungroupedObjects.value)
		}
	}

	private fun initObservables() {
		observeLiveData(viewModel.allObjects) {
			binding.allObjectsHeader.titleText.text = it.item.name
			binding.allObjectsHeader.selectionSwitch.isChecked = it.selected
		}
		observeLiveData(viewModel.ungroupedObjects) {
			binding.ungroupedObjectsHeader.titleText.text = it.item.name
			binding.ungroupedObjectsHeader.selectionSwitch.isChecked = it.selected
		}

		observeLiveData(viewModel.objectGroups) {
			// The adapter is built only on the first emission, and later emissions leave the list
			// as it is. Later changes reach the list through refreshAdapter.
			if (binding.objectsList.adapter == null) {
				binding.objectsList.layoutManager = LinearLayoutManager(requireContext())
				val adapter = TerritoriesObjectsAdapter().apply {
					setItems(it.toMutableList(), this@MapTerritoriesDialogFragment)
				}
				binding.objectsList.adapter = adapter
			}
		}
	}

	override fun onItemClick(isChecked: Boolean, item: TerritoryObjectGroup) {
		proceedOnCheck(isChecked, item)
	}

	private fun proceedOnCheck(isChecked: Boolean, item: TerritoryObjectGroup?) {
		item ?: return
		// The item is changed in place, so a header item is the same object the view model's
		// LiveData holds.
		item.selected = isChecked

		// id 0 is the ungrouped objects entry, id 1 the "all objects" entry
		when (item.item.id) {
			0 -> {
				// Unchecking one entry means not everything is selected, so the all-objects switch
				// is turned off directly, without firing its click listener.
				if (!isChecked) binding.allObjectsHeader.selectionSwitch.isChecked = false

				viewModel.ungroupedObjects.value?.selected = isChecked
				viewModel.allObjects.value?.selected = false
				viewModel.proceedSingleSelected(isChecked, item)
			}
			1 -> {
				// Checking all sets the ungrouped header and every list row to the same state; for
				// example, checking it turns every switch on.
				binding.ungroupedObjectsHeader.selectionSwitch.isChecked = isChecked
				refreshAdapter { it.updateAllSelected(isChecked) }
				viewModel.allObjects.value?.selected = isChecked
				viewModel.ungroupedObjects.value?.selected = isChecked
				viewModel.proceedAllSelected(isChecked)
			}
			else -> {
				if (!isChecked) binding.allObjectsHeader.selectionSwitch.isChecked = false
				refreshAdapter { it.updateItem(item) }
				viewModel.allObjects.value?.selected = false
				// The flag is copied onto the view model's own entry with the same id, because the
				// clicked item may be a different instance.
				viewModel.objectGroups.value?.firstOrNull { it.item.id == item.item.id }?.selected =
					isChecked
				viewModel.proceedSingleSelected(isChecked, item)
			}
		}
	}

	// Adapter updates are posted while the list is laying out or scrolling
	private fun refreshAdapter(function: (TerritoriesObjectsAdapter) -> Unit) {
		if (binding.objectsList.adapter == null) return

		// A scrollState other than 0, RecyclerView's idle state, counts as busy just like a
		// running layout. In that case the update is deferred to a later pass of the message loop.
		val isComputingLayout = binding.objectsList.isComputingLayout || binding.objectsList.scrollState != 0
		if (!isComputingLayout) {
			function.invoke(binding.objectsList.adapter as TerritoriesObjectsAdapter)
		} else {
			binding.objectsList.post {
				function.invoke(binding.objectsList.adapter as TerritoriesObjectsAdapter)
			}
		}
	}


}
