/*
 * Abstract data-binding base holding a plain TextView and two translatable text views. Its
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * then stores the three views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanmenia.app.localisation.TextViewTranslatable;

public abstract class TextTranslatableBinding extends ViewDataBinding {

    public final TextView textView;

    public final TextViewTranslatable firstText;

    public final TextViewTranslatable secondText;

    public TextTranslatableBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, TextViewTranslatable firstText, TextViewTranslatable secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
