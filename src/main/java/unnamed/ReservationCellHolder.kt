/*
 * bind gives the cell's reservations and config to the ReservationsCellView. It then installs an
 * adapter that forwards taps and new selections to listener, adding the cell to new selections.
 */
package unnamed

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.lanmenia.app.ui.reservations.reservations_container.domain.table.custom.ReservationsCellView

/**
 * Cell of the reservations table: one car's day, drawn by ReservationsCellView; a tapped
 * reservation and a new selection go to the listener with the cell.
 */
class ReservationCellHolder(private val binding: RowReservationsCellBinding, private val listener: CellListener) :
    AbstractViewHolder(binding.root) {

    interface CellListener {
        fun onReservationTapped(id: Int)
        fun onNewReservation(cell: ReservationCell, from: Long, to: Long)
    }

    fun bind(cell: ReservationCell) {
        // Unchecked cast: a list of other elements fails only when an element is read as a
        // Reservation.
        @Suppress("UNCHECKED_CAST")
        binding.reservationCell.setData(cell.data as List<Reservation>, cell.viewConfig)
        // Replaced on each bind, so a recycled holder reports the cell it now shows.
        binding.reservationCell.setNewReservationListener(object : ReservationsCellView.CellListener {
            override fun onNewReservation(from: Long, to: Long) = listener.onNewReservation(cell, from, to)

            override fun onReservationTapped(id: Int) = listener.onReservationTapped(id)

            // Selection changes and clearing go no further than here.
            override fun onSelectionChanged(markerPosition: Int, markerPositionX: Float, menuText: String) = Unit

            override fun onSelectionCleared() = Unit
        })
    }
}
