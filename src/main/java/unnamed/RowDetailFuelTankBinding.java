package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.livegps.R;
import com.lanmenia.app.localisation.TextViewTranslatable;
import com.lanmenia.ui.Button;

/**
 * View references are fixed at construction and never change afterwards.
 */
public abstract class RowDetailFuelTankBinding extends ViewDataBinding {
  public final Button deleteButton;

  public final Button editButton;

  public final LinearLayout fuelTankContainer;

  public final TextViewTranslatable titleText;

  public RowDetailFuelTankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteButton, Button editButton, LinearLayout fuelTankContainer,
      TextViewTranslatable titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.fuelTankContainer = fuelTankContainer;
    this.titleText = titleText;
  }

  public static RowDetailFuelTankBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    BindingInflater.getDefaultComponent();
    // The short form always passes a null binding component.
    return inflate(inflater, parent, attachToParent, null);
  }

  public static RowDetailFuelTankBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object component) {
    // The cast holds only if row_detail_fuel_tank inflates to this binding type. Otherwise a
    // ClassCastException is thrown.
    return (RowDetailFuelTankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_detail_fuel_tank, parent, attachToParent, component);
  }
}
