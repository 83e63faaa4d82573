package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;

/**
 * Feeds every intercepted event to a GestureDetector and forwards taps, double taps and long
 * presses to subclasses; it never claims the touch stream.
 */
public abstract class TableTouchListener implements RecyclerView.OnItemTouchListener {
    public CellSelectionHandler selectionHandler;
    public CellRecyclerView recyclerView;
    public TableViewListener tableViewListener;
    public ITableView tableView;

    public GestureDetector gestureDetector;

    public TableTouchListener(CellRecyclerView recyclerView, ITableView tableView) {
        this.recyclerView = recyclerView;
        this.tableView = tableView;
        selectionHandler = tableView.getSelectionHandler();

        // Detects taps, double taps and long presses on the table's cells
        gestureDetector = new GestureDetector(
                this.recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {

                    // Last down event seen; null before the first touch, which suppresses any long
                    // press.
                    public MotionEvent downEvent;

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (TableTouchListener.this.onSingleTap(TableTouchListener.this.recyclerView, e)) {
                            return true;
                        }

                        return false;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        if (!TableTouchListener.this.onDoubleTapEvent(e)) {
                            // When the subclass does not handle it, fall back to the default,
                            // which returns false.
                            return super.onDoubleTap(e);
                        }

                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        // Only report the long press if the pointer stayed near the down position
                        if (downEvent != null && Math.abs(downEvent.getRawX() - e.getRawX()) < 20 && Math.abs(downEvent.getRawY() - e.getRawY()) < 20) {
                            // Strict limit of 20 raw pixels on each axis: a 19-pixel drift still
                            // fires, 20 does not.
                            TableTouchListener.this.onLongPressEvent(e);
                        }
                    }

                    @Override
                    public boolean onDown(MotionEvent e) {
                        // Remember the down event so that onLongPress can compare against it
                        downEvent = e;
                        // The detector's return value is ignored by onInterceptTouchEvent, so
                        // false here changes nothing.
                        return false;
                    }


                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                }
        );
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        // Give the event to our GestureDetector
        gestureDetector.onTouchEvent(event);
        // Never intercepts, so the RecyclerView and its children keep receiving every event;
        // gestures are only observed.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Do nothing
    }

    public abstract boolean onSingleTap(RecyclerView recyclerView, MotionEvent motionEvent);

    public abstract boolean onDoubleTapEvent(MotionEvent motionEvent);

    public abstract void onLongPressEvent(MotionEvent motionEvent);

    /**
     * Looked up on first use and cached; a null result is looked up again on the next call.
     */
    public TableViewListener getTableViewListener() {
        if (tableViewListener == null) {
            tableViewListener = tableView.getTableViewListener();
        }

        return tableViewListener;
    }
}
