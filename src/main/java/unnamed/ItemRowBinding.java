/*
 * Abstract data binding that exposes the views of a list row layout as final fields set once in
 * the constructor: an image, a divider, two layouts and five text views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.divider.MaterialDivider;

public abstract class ItemRowBinding extends ViewDataBinding {

  public final MaterialDivider divider;

  public final ImageView imageView;

  public final LinearLayout layoutContainer;

  public final TextView primaryText;

  public final RelativeLayout relativeLayout;

  public final TextView secondaryText;

  public final TextView statusText;

  public final TextView timeText;

  public final TextView distanceText;

  /**
   * Callers must pass views in parameter order, which is not field order. statusText comes before
   * timeText and distanceText, and divider comes after relativeLayout. Swapping two TextViews
   * still compiles but binds the wrong view.
   */
  public ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout layoutContainer, RelativeLayout relativeLayout,
      MaterialDivider divider, TextView primaryText, TextView secondaryText, TextView statusText,
      TextView timeText, TextView distanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imageView = imageView;
    this.layoutContainer = layoutContainer;
    this.relativeLayout = relativeLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.timeText = timeText;
    this.distanceText = distanceText;
    this.statusText = statusText;
  }
}
