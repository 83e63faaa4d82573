package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class RowMessageTextRightBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final TextView messageText;

  public RowMessageTextRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.messageText = messageText;
  }

  /**
   * Root supplies layout params. The view is added to root only when attachToRoot is true.
   */
  public static RowMessageTextRightBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    BindingInflater.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static RowMessageTextRightBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on row_message_text_right producing this binding class.
    return (RowMessageTextRightBinding)inflateInternal(inflater, com.livegps.R.layout.row_message_text_right, root, attachToRoot, component);
  }
}
