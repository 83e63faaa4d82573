package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.lanmenia.app.localisation.TextViewTranslatable;

public abstract class AddTerritoryTypeBinding extends ViewDataBinding {
    public final TextViewTranslatable descriptionText;
    public final TextViewTranslatable nameText;

    /**
     * The first text view becomes nameText and the second becomes descriptionText.
     */
    public AddTerritoryTypeBinding(Object obj, View view, int i, TextViewTranslatable textViewTranslatable, TextViewTranslatable textViewTranslatable2) {
        super(obj, view, i);
        this.nameText = textViewTranslatable;
        this.descriptionText = textViewTranslatable2;
    }

    public static AddTerritoryTypeBinding inflate(LayoutInflater layoutInflater) {
        // Only this overload calls ensureInitialized before inflating.
        BindingInflater.ensureInitialized();
        return inflate(layoutInflater, null);
    }

    public static AddTerritoryTypeBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (AddTerritoryTypeBinding) ViewDataBinding.inflateInternal(layoutInflater, com.livegps.R.layout.fragment_add_territory_type, null, false, obj);
    }
}
