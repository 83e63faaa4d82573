/*
 * Exposes the four summary cells through one interface, and each Cell finds its three text views
 * by id under the cell's root view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.livegps.R;

/** The four cells of a driving summary (distance, fuel, driving, stopped), each a value, a label and a secondary line. */
public interface SummaryBinding {
    Cell getDistance();

    Cell getFuel();

    Cell getDriving();

    Cell getStopped();

    /** One cell (row_detail_routes_info_grid_item). */
    final class Cell {
        public final TextView value;
        public final TextView label;
        public final TextView secondary;

        public Cell(View view) {
            // findViewById returns null for an id that is missing under view, which leaves that
            // field null.
            value = view.findViewById(R.id.value);
            label = view.findViewById(R.id.label);
            secondary = view.findViewById(R.id.secondary);
        }
    }
}
