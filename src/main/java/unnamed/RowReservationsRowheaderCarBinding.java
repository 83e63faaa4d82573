/*
 * Abstract data binding for the row header of one car in the reservations table. The constructor
 * fixes five views in final fields. Both inflate overloads delegate to
 * ViewDataBinding.inflateInternal with this layout and return the binding the library builds for
 * it. RowReservationsRowheaderCarBindingImpl finds the views by id and passes them in.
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
public abstract class RowReservationsRowheaderCarBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView ivCarIcon;

  public final android.widget.RelativeLayout llClickable;

  public final android.widget.LinearLayout semiL;

  public final android.widget.TextView tvCarLabel;

  public final android.widget.TextView tvCarNumber;

  /**
   * Parameters come in the order icon, clickable container, semiL, label, number. A subclass must
   * pass its views in exactly this order.
   */
  public RowReservationsRowheaderCarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivCarIcon, android.widget.RelativeLayout llClickable, android.widget.LinearLayout semiL, android.widget.TextView tvCarLabel, android.widget.TextView tvCarNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarIcon = ivCarIcon;
    this.llClickable = llClickable;
    this.semiL = semiL;
    this.tvCarLabel = tvCarLabel;
    this.tvCarNumber = tvCarNumber;
  }

  public static RowReservationsRowheaderCarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // The short form always passes a null binding component.
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * component goes to the library for this one inflation. With attachToParent true, the root is
   * added to parent as part of inflation.
   */
  public static RowReservationsRowheaderCarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      DataBindingComponent component) {
    // The cast holds only if row_reservations_rowheader_car inflates to this binding type. Otherwise a
    // ClassCastException is thrown.
    return (RowReservationsRowheaderCarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_reservations_rowheader_car, parent, attachToParent, component);
  }
}
