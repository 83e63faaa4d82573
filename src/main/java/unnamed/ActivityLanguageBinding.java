/*
 * Inflates the language screen with no parent and keeps its toolbar and the list of languages; the
 * layout's root must be a LinearLayout or the cast in inflate fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/activity_language: the toolbar and the list of languages.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    private ActivityLanguageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into layout params until
        // the caller puts the root into a container, for example through setContentView.
        return new ActivityLanguageBinding((LinearLayout) inflater.inflate(R.layout.activity_language, null, false));
    }
}
