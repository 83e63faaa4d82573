/*
 * Holds the two translatable text views of the add-territory-type fragment layout, and inflates
 * that layout itself by finding each view by id. The layout binds no variables, so every binding
 * hook here is a no-op. Each hook reports nothing pending, nothing handled and no field change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanmenia.app.localisation.TextViewTranslatable;

public class AddTerritoryTypeBinding extends ViewDataBinding {
    public final TextViewTranslatable descriptionText;
    public final TextViewTranslatable nameText;

    /**
     * The text views arrive in name, then description order; both share one type, so swapping them
     * at a call site would silently swap the fields.
     */
    public AddTerritoryTypeBinding(Object obj, View view, int i, TextViewTranslatable textViewTranslatable, TextViewTranslatable textViewTranslatable2) {
        super(obj, view, i);
        this.nameText = textViewTranslatable;
        this.descriptionText = textViewTranslatable2;
    }

    public static AddTerritoryTypeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    public static AddTerritoryTypeBinding inflate(LayoutInflater layoutInflater, Object obj) {
        View root = layoutInflater.inflate(com.livegps.R.layout.fragment_add_territory_type, null, false);
        return new AddTerritoryTypeBinding(obj, root, 0, root.findViewById(com.livegps.R.id.nameText), root.findViewById(com.livegps.R.id.descriptionText));
    }

    // The layout has no variables and no expressions: nothing to bind.
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
