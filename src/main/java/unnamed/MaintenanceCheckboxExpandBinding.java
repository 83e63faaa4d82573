package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.livegps.R;
import com.lanmenia.app.localisation.TextViewTranslatable;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class MaintenanceCheckboxExpandBinding extends BindingBase {

    public final TextView subtitleText;
    public final AppCompatCheckBox checkBox;
    public final ExpandableLayout expandableLayout;
    public final LinearLayout contentLayout;
    public final TextViewTranslatable titleText;
    public final TextView valueText;

    /**
     * Each view reference is fixed once here. localFieldCount is passed on to BindingBase
     * unchanged.
     */
    public MaintenanceCheckboxExpandBinding(Object obj, View root, int localFieldCount, AppCompatCheckBox checkBox, ExpandableLayout expandableLayout, LinearLayout contentLayout, TextViewTranslatable titleText, TextView valueText, TextView subtitleText) {
        super(obj, root, localFieldCount);
        this.checkBox = checkBox;
        this.expandableLayout = expandableLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    /**
     * BindingInflater.initialize() runs before inflation, and no binding component is supplied.
     */
    public static MaintenanceCheckboxExpandBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        BindingInflater.initialize();
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * The cast requires row_maintenance_checkbox_expand to produce this binding type. Any other
     * result throws ClassCastException.
     */
    public static MaintenanceCheckboxExpandBinding inflateInternal(LayoutInflater layoutInflater,
                                                                    ViewGroup viewGroup,
                                                                    boolean attachToRoot,
                                                                    Object obj) {
        return (MaintenanceCheckboxExpandBinding) BindingBase.inflateView(layoutInflater,
                R.layout.row_maintenance_checkbox_expand, viewGroup, attachToRoot, obj);
    }
}
