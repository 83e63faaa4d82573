/*
 * Holds only the callback the added-alerts adapter uses to report its checked count.
 */
package unnamed

/**
 * The checked rows of the added alerts list.
 */
interface AlertSelection {
    /**
     * Told the number of checked rows each time it changes.
     */
    interface SelectionListener {
        fun onCountChanged(i: Int)
    }
}
