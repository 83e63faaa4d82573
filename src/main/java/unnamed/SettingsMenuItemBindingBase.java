/*
 * Abstract data-binding base for a settings menu row. It holds the row's four views and three
 * bound variables. Each setter stores its value and then asks ViewDataBinding to rebind, so the
 * new icon, title or visibility reaches the views on the next binding pass.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables (icon, title, iconVisible) of layout/settings_menu_item.
 */
public abstract class SettingsMenuItemBindingBase extends ViewDataBinding {
    public final TextView description;
    public final AppCompatImageView icon;
    public final RelativeLayout rootLayout;
    public final TextView title;
    protected Drawable mIcon;
    protected String mTitle;
    /**
     * This is a Boolean rather than a boolean, so it stays null until setIconVisible is called.
     */
    protected Boolean mIconVisible;

    protected SettingsMenuItemBindingBase(DataBindingComponent component, View root, int localFieldCount,
            TextView description, AppCompatImageView icon, RelativeLayout rootLayout, TextView title) {
        super(component, root, localFieldCount);
        this.description = description;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.title = title;
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        // requestRebind only schedules the update, so the views have not changed yet when the
        // setter returns.
        requestRebind();
    }

    public void setTitle(String title) {
        mTitle = title;
        requestRebind();
    }

    public void setIconVisible(Boolean iconVisible) {
        mIconVisible = iconVisible;
        requestRebind();
    }
}
