package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenia.app.localisation.TextViewTranslatable;

/**
 * Binding for the dialog_multi_option layout, exposing its check box, list and three text views.
 */
public abstract class DialogMultiOptionBinding extends ViewDataBinding {
   public final AppCompatCheckBox checkBox;
   public final RecyclerView recyclerView;
   public final TextViewTranslatable tvDescription;
   public final TextViewTranslatable tvOption;
   public final TextViewTranslatable tvValue;

   public DialogMultiOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox, RecyclerView recyclerView, TextViewTranslatable tvOption, TextViewTranslatable tvDescription, TextViewTranslatable tvValue) {
      super(_bindingComponent, _root, _localFieldCount);
      this.checkBox = checkBox;
      this.recyclerView = recyclerView;
      this.tvOption = tvOption;
      this.tvDescription = tvDescription;
      this.tvValue = tvValue;
   }

   /**
    * Inflates with a null component. The default component is looked up but its result is not
    * passed on.
    */
   public static DialogMultiOptionBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   /**
    * Always inflated with a null parent and attach set to false, so the caller must add the root
    * view itself.
    */
   public static DialogMultiOptionBinding inflate(LayoutInflater inflater, Object component) {
      return (DialogMultiOptionBinding) ViewDataBinding.inflateInternal(inflater, com.livegps.R.layout.dialog_multi_option, null, false, component);
   }
}
