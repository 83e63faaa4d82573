/*
 * Holds a table view sort state in a public field, read through getSortState.
 */
package unnamed;

import com.evrencoskun.tableview.sort.SortState;

public class SortStateHolder {
    public SortState sortState;

    public SortState getSortState() {
        return sortState;
    }
}
