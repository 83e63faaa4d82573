/*
 * Hosts a map screen where the user draws or selects a territory, forwarding every button press
 * and overlay touch to a presenter and exposing view callbacks that toggle the hint, drawing
 * controls and bottom panel. The companion builds arguments for one of two modes, select with a
 * which value or edit with a Territory. onViewCreated builds a TerritoryMapController from those
 * arguments and the activity's saved state, then attaches the map and buttons. onStop writes
 * presenter state back to the host activity, so the state comes back when the view is recreated.
 */
package com.lanmenia.app.ui.add_teritory.fragments.map

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import com.google.android.gms.maps.SupportMapFragment
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.add_teritory.AddTerritoryActivity
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Territory
import unnamed.AddTerritoryMapBinding
import unnamed.AddTerritoryMapPresenter
import unnamed.AddTerritoryMapView
import androidx.core.content.ContextCompat
import unnamed.StringResources
import unnamed.applyButtonStyle

class AddTerritoryMapFragment : BaseFragment<AddTerritoryMapBinding>(), AddTerritoryMapView {

    companion object {
        const val ACTION_EXTRA = "com.livegps + territory.map.action"
        const val WHICH_EXTRA = "com.livegps + territory.map.which"
        const val TERRITORY_EXTRA = "com.livegps + territory.map.territory"

        val actionExtra get() = ACTION_EXTRA
        val whichExtra get() = WHICH_EXTRA
        val territoryExtra get() = TERRITORY_EXTRA

        val whichDraw get() = WHICH_DRAW
        val whichOther get() = WHICH_OTHER

        val selectAction get() = ACTION_SELECT

        val editAction get() = ACTION_EDIT

        private const val WHICH_DRAW = 4

        private const val WHICH_OTHER = 5

        private const val ACTION_SELECT = 1
        private const val ACTION_EDIT = 2

        /**
         * Select mode stores ACTION_SELECT plus the caller's which value; onViewCreated logs
         * "TerritoryDraw" only when which equals WHICH_DRAW and "TerritorySelect" for any other
         * value.
         */
        fun newInstance(which: Int) = AddTerritoryMapFragment().apply {
            arguments = Bundle().apply {
                putInt(ACTION_EXTRA, ACTION_SELECT)
                putInt(WHICH_EXTRA, which)
            }
        }

        /**
         * Edit mode stores ACTION_EDIT and the parcelable territory and sets no which value, so
         * onViewCreated logs no analytics event for it.
         */
        fun newInstanceForTerritory(territory: Territory) = AddTerritoryMapFragment().apply {
            arguments = Bundle().apply {
                putInt(ACTION_EXTRA, ACTION_EDIT)
                putParcelable(TERRITORY_EXTRA, territory)
            }
        }
    }

    /**
     * This is read in setupMap, setupButtons, onStop and the click handlers, so setPresenter must
     * have run before any of them, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: AddTerritoryMapPresenter

    override fun setBottomPanelVisible(show: Boolean) {
        binding.bottomPanel.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Hides both the drawing controls and the start-drawing text, so only the hint shows; hideHint
     * undoes this but brings back only the start-drawing text.
     */
    override fun showHint(textRes: Int) {
        binding.drawingControls.visibility = View.GONE
        binding.tvStartDrawing.visibility = View.GONE
        binding.tvHint.text = StringResources.getString(textRes)
        binding.tvHint.visibility = View.VISIBLE
    }

    override fun publishPoints(pointsString: String) {
        (activity as AddTerritoryActivity).showSaveFragment(pointsString)
    }

    /**
     * Falls back to 0 when the fragment has no context, for example after it is detached.
     */
    override fun getDimensionSize(dimenRes: Int) =
        context?.resources?.getDimensionPixelSize(dimenRes) ?: 0

    override fun inflateBinding() = AddTerritoryMapBinding.inflate(layoutInflater)

    override fun setPresenter(presenter: AddTerritoryMapPresenter) {
        this.presenter = presenter
    }

    override fun onResume() {
        super.onResume()
        (activity as AddTerritoryActivity).hideSaveButton()
    }

    /**
     * A fresh Bundle is filled by the presenter and handed to the activity, which keeps it beyond
     * this view; onViewCreated reads it back through the activity's savedState.
     */
    override fun onStop() {
        super.onStop()
        val mSavedState = Bundle()
        presenter.saveState(mSavedState)
        (activity as AddTerritoryActivity).updateSavedState(mSavedState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is built only when both arguments and a context exist, so a fragment made
        // without newInstance or newInstanceForTerritory skips this block.
        arguments?.let { args ->
            context?.let { ctx ->
                val mSavedState = (activity as AddTerritoryActivity).savedState
                val vibrator = ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                val carId = (activity as AddTerritoryActivity).loginManager.getUserId()
                val orangeColor = ContextCompat.getColor(ctx, R.color.orange)
                val orangeTransparentColor = ContextCompat.getColor(ctx, R.color.orange_20)
                // Gets the mode arguments, the state previously saved in onStop, the user id from
                // the activity's login manager and two orange colors, one of them the orange_20
                // resource.
                TerritoryMapController(
                    this,
                    args,
                    mSavedState,
                    vibrator,
                    carId,
                    orangeColor,
                    orangeTransparentColor
                )
            }
        }
        // Both setup calls read presenter, so they come after the controller is built.
        setupMap()
        setupButtons()

        // Report whether the screen was opened for drawing or for selecting a territory
        val action = arguments?.getInt(ACTION_EXTRA)
        // Bundle.getInt returns 0 for a missing key, so the event is logged only when the action
        // really is ACTION_SELECT.
        if (action != null && action == ACTION_SELECT) {
            val which = arguments?.getInt(WHICH_EXTRA)
            context?.let { ctx ->
                val eventLabel = if (which != null && which == WHICH_DRAW) {
                    "TerritoryDraw"
                } else {
                    "TerritorySelect"
                }
                (ctx.applicationContext as App).logEvent(
                    "AddTerritory",
                    eventLabel
                )
            }
        }
    }

    private fun setupMap() {
        val fragmentManager = childFragmentManager
        // Reusing the tagged child fragment keeps a recreated view from stacking a second map.
        var mapFragment = fragmentManager.findFragmentByTag(
            "mapFragment"
        ) as SupportMapFragment?
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            fragmentManager.beginTransaction().apply {
                add(R.id.mapContainer, mapFragment, "mapFragment")
            }.commit()
            // Runs the add at once, so the new map fragment is attached before getMapAsync is
            // called on it.
            fragmentManager.executePendingTransactions()
        }
        // When the presenter returns no callback, the map is never requested and nothing else is
        // called here.
        presenter.getMapCallback()?.let { mapCallback ->
            mapFragment.getMapAsync(mapCallback)
        }
    }

    private fun setupButtons() {
        binding.tvStartDrawing.text = StringResources.getString(R.string.start_drawing)
        binding.tvStartDrawing.setOnClickListener(this::onDrawClicked)
        binding.bClear.text = StringResources.getString(R.string.clear)
        binding.bClear.setOnClickListener(this::onClearClicked)
        binding.bClear.applyButtonStyle()
        binding.bCancel.text = StringResources.getString(R.string.cancel)
        binding.bCancel.setOnClickListener(this::onCancelClicked)
        binding.bCancel.applyButtonStyle()
        binding.bConfirm.text = StringResources.getString(R.string.confirm)
        binding.bConfirm.setOnClickListener(this::onConfirmClicked)
        // Touches on the overlay go straight to the presenter's listener, which is separate from
        // the button handlers above.
        binding.touchOverlay.setOnTouchListener(presenter.getTouchListener())
    }

    /**
     * Swaps the start-drawing text for the clear, cancel and confirm controls while drawing is
     * active.
     */
    override fun showDrawButton() {
        binding.tvStartDrawing.visibility = View.GONE
        binding.drawingControls.visibility = View.VISIBLE
    }

    private fun onDrawClicked(v: View) {
        presenter.startDrawing()
    }

    private fun onClearClicked(v: View) {
        presenter.clearDrawing()
    }

    private fun onCancelClicked(v: View) {
        presenter.stopDrawing()
    }

    private fun onConfirmClicked(v: View) {
        presenter.sendResult()
    }

    override fun setClearEnabled(enable: Boolean) {
        binding.bClear.isEnabled = enable
    }

    override fun hideHint() {
        binding.tvHint.visibility = View.GONE
        binding.tvStartDrawing.visibility = View.VISIBLE
    }
}
