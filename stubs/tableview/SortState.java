// Stand-in for the TableView library (not served here): the sort state of a column.
package com.evrencoskun.tableview.sort;

public enum SortState { ASCENDING, DESCENDING, UNSORTED }
