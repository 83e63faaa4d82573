/*
 * Binds the empty-list row. inflate delegates to bind, which casts the root to RelativeLayout and
 * finds the image and the two translatable text views by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.lanmenia.app.localisation.TextViewTranslatable;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_empty_title_subtitle_image: the empty-list row.
 */
public final class RowEmptyTitleSubtitleImageBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * This is the same object as rootView; the root is simply exposed under a second name.
     */
    public final RelativeLayout llBehaviorEmpty;
    public final ImageView ivImage;
    public final TextViewTranslatable tvBehaviorTitle;
    public final TextViewTranslatable tvSubtitle;

    private RowEmptyTitleSubtitleImageBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.llBehaviorEmpty = rootView;
        this.ivImage = rootView.findViewById(R.id.ivImage);
        this.tvBehaviorTitle = rootView.findViewById(R.id.tvBehaviorTitle);
        this.tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RowEmptyTitleSubtitleImageBinding inflate(LayoutInflater inflater) {
        // Passing no parent inflates the row detached, with no LayoutParams from its layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    public static RowEmptyTitleSubtitleImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach set to false keeps the inflated row as the returned view. It is added to parent
        // only when asked.
        View root = inflater.inflate(R.layout.row_empty_title_subtitle_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowEmptyTitleSubtitleImageBinding bind(View root) {
        // Throws ClassCastException if the view is not a RelativeLayout.
        return new RowEmptyTitleSubtitleImageBinding((RelativeLayout) root);
    }
}
