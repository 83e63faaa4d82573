// Stand-in for the TableView library: a cell the table can sort its rows by.
package com.evrencoskun.tableview.sort

interface ISortableModel {
    val id: String

    fun getValueOrDefault(): Any
}
