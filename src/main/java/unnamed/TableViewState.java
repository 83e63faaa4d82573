/*
 * Holds the ITableView plus two initially empty SparseArrays named for column widths and row
 * heights.
 */
package unnamed;

import android.util.SparseArray;

import com.evrencoskun.tableview.ITableView;

public class TableViewState {
    public final ITableView tableView;
    public SparseArray columnWidths = new SparseArray();
    public SparseArray rowHeights = new SparseArray();

    public TableViewState(ITableView tableView) {
        this.tableView = tableView;
    }
}
