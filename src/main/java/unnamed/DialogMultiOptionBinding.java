/*
 * Holds direct references to a checkbox, a RecyclerView and three translatable text views, each
 * looked up by id once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenia.app.localisation.TextViewTranslatable;

public class DialogMultiOptionBinding extends SimpleViewDataBinding {
   public final AppCompatCheckBox checkBox;
   public final RecyclerView recyclerView;
   public final TextViewTranslatable tvDescription;
   public final TextViewTranslatable tvOption;
   public final TextViewTranslatable tvValue;

   public DialogMultiOptionBinding(DataBindingComponent component, View v) {
      super(component, v);
      // findViewById returns null for an id that is absent from the given view.
      this.checkBox = v.findViewById(com.livegps.R.id.checkBox);
      this.recyclerView = v.findViewById(com.livegps.R.id.recyclerView);
      this.tvOption = v.findViewById(com.livegps.R.id.tvOption);
      this.tvDescription = v.findViewById(com.livegps.R.id.tvDescription);
      this.tvValue = v.findViewById(com.livegps.R.id.tvValue);
   }

   /**
    * Inflates dialog_multi_option through DataBindingUtil with no parent and without attaching it.
    * The caller must add the root view itself, and the root's layout_ attributes are not resolved
    * against a parent.
    */
   public static DialogMultiOptionBinding inflate(LayoutInflater inflater) {
      return DataBindingUtil.inflate(inflater, com.livegps.R.layout.dialog_multi_option, null, false);
   }
}
