/*
 * Data-binding base for the reservations calendar day row, holding the row layout and its day and
 * weekday text views. The inflate methods hand the layout to ViewDataBinding.inflateInternal,
 * which builds the concrete binding for it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.livegps.R;

public abstract class RowReservationsCalendarBinding extends ViewDataBinding {
  public final RelativeLayout calendarRow;

  public final TextView dayText;

  public final TextView weekdayText;

  public RowReservationsCalendarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout calendarRow, TextView dayText, TextView weekdayText) {
    // The superclass takes the binding component, the root view and the count of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarRow = calendarRow;
    this.dayText = dayText;
    this.weekdayText = weekdayText;
  }

  public static RowReservationsCalendarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The result is not kept; the four-argument overload below receives a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static RowReservationsCalendarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      DataBindingComponent component) {
    // This cast holds only while row_reservations_calendar maps to a subclass of this binding.
    return (RowReservationsCalendarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_reservations_calendar, parent, attachToParent, component);
  }
}
