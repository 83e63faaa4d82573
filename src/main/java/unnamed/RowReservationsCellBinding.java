/*
 * Abstract data binding for a reservations table cell, which holds its ReservationsCellView in a
 * final field. Both inflate overloads end in ViewDataBinding.inflateInternal. That call inflates
 * the layout and returns the binding the library builds for it. A subclass finds the view and
 * supplies it through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.livegps.R;

/**
 * View references are fixed at construction and never change afterwards.
 */
public abstract class RowReservationsCellBinding extends ViewDataBinding {
  public final com.lanmenia.app.ui.reservations.reservations_container.domain.table.custom.ReservationsCellView reservationCell;

  /**
   * Stores the view passed in by the subclass, and hands _localFieldCount to ViewDataBinding
   * unchanged.
   */
  public RowReservationsCellBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, com.lanmenia.app.ui.reservations.reservations_container.domain.table.custom.ReservationsCellView reservationCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reservationCell = reservationCell;
  }

  public static RowReservationsCellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // The short form always passes a null binding component.
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * component goes to the library for this one inflation. With attachToParent true, the root is
   * also added to parent during inflation.
   */
  public static RowReservationsCellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      DataBindingComponent component) {
    // The cast holds only if row_reservations_cell inflates to this binding type. Otherwise a
    // ClassCastException is thrown.
    return (RowReservationsCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_reservations_cell, parent, attachToParent, component);
  }
}
