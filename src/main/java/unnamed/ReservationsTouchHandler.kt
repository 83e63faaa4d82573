/*
 * Lets a long press on a table row start a selection inside a ReservationsCellView, a drag extend
 * it and lifting the finger submit it. Single taps are forwarded to the cell under the finger.
 * selectedCell is the shared state: the long-press callback sets it, and the handler intercepts
 * the gesture only while it is non-null. Up, cancel or a disallow-intercept request clears it. X
 * positions passed to the cell are shifted by the absolute horizontal scroll offset, so they
 * account for horizontal scrolling.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView
import com.livegps.R
import com.lanmenia.app.ui.reservations.reservations_container.domain.table.custom.ReservationsCellView
import kotlin.math.abs

class ReservationsTouchHandler constructor(
    private val recyclerView: RecyclerView,
    private val horizontalRecyclerViewListener: HorizontalScrollListener
) : GestureDetector.SimpleOnGestureListener(), RecyclerView.OnItemTouchListener {

    private var selectedCell: ReservationsCellView? = null
    private val longPressDetector: LongPressDetector
    private var childTop = 0
    private val gestureDetector: GestureHelper

    init {
        // The handler registers itself on the RecyclerView as soon as it is constructed.
        recyclerView.addOnItemTouchListener(this)

        this.longPressDetector = LongPressDetector(object : LongPressDetector.OnLongPressListener {
            override fun onLongPress(e: MotionEvent) {
                Logger.log("onLongPress")
                selectedCell = e.findCellViewAt()
                // If startSelection returns false, the cell is dropped so no interception starts.
                // If no cell is found, selectedCell is already null.
                if (selectedCell?.startSelection(e.x + getHorizontalOffset(), childTop, getHorizontalOffset()) == false) {
                    selectedCell = null
                }
            }
        })

        this.gestureDetector = GestureHelper(recyclerView.context, this)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Both detectors see every event before the action switch, so long-press timing and tap
        // detection follow the whole gesture.
        longPressDetector.onTouchEvent(e)
        gestureDetector.onTouch(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_MOVE -> if (selectedCell != null) {
                moveSelectedCell(e)
            }

            MotionEvent.ACTION_CANCEL -> if (selectedCell != null) {
                clearSelection()
            }

            MotionEvent.ACTION_UP -> if (selectedCell != null) {
                finishSelection()
            }
        }
        // Returning true once a cell is selected makes the RecyclerView send the rest of the
        // gesture to onTouchEvent.
        return selectedCell != null
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        longPressDetector.onTouchEvent(e)
        gestureDetector.onTouch(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_MOVE -> if (selectedCell != null) {
                moveSelectedCell(e)
            }

            MotionEvent.ACTION_UP -> if (selectedCell != null) {
                finishSelection()
            }

            MotionEvent.ACTION_CANCEL -> if (selectedCell != null) {
                clearSelection()
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // When a child asks the list not to intercept, any pending selection is submitted rather
        // than cancelled.
        if (!disallowIntercept) {
            return
        }
        finishSelection()
    }

    private fun finishSelection() {
        selectedCell?.submitSelection()
        selectedCell = null
    }

    private fun clearSelection() {
        selectedCell?.cancel()
        selectedCell = null
    }

    /**
     * Finds the row under the event and records its top, clamped to zero, in childTop as a side
     * effect. For example, a row scrolled 20 px above the list gives 0. The cell is looked up by
     * id in the row's first child.
     */
    private fun MotionEvent.findCellViewAt(): ReservationsCellView? {
        val recyclerViewAt = findRecyclerViewAt()
        childTop = recyclerViewAt?.top ?: 0
        if (childTop < 0) {
            childTop = 0
        }
        Logger.log("child top is $childTop")
        return recyclerViewAt?.getChildAt(0)?.findViewById(R.id.reservationCell)
    }

    private fun MotionEvent.findRecyclerViewAt() = recyclerView.findChildViewUnder(x, y) as CellRecyclerView?

    private fun moveSelectedCell(e: MotionEvent) {
        selectedCell?.updateSelection(e.x + getHorizontalOffset(), getHorizontalOffset())
    }

    /**
     * Uses the absolute value, so an offset of -120 gives 120.
     */
    private fun getHorizontalOffset() = abs(horizontalRecyclerViewListener.getScrollOffset())


    override fun onSingleTapUp(e: MotionEvent): Boolean {
        Logger.log("onSingleTapUp")
        // Always reports the tap as handled, even when no cell is found under it.
        e.findCellViewAt()?.onClick(e.x + getHorizontalOffset())
        return true
    }
}
