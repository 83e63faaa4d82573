/*
 * inflate delegates to DataBindingUtil and returns its result as this type. The constructor then
 * finds the title and the page dots by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.lanmenia.ui.PageDots;
import com.livegps.R;

/**
 * Binding of layout/page_indicator: its views found by id.
 */
public class PageIndicatorBinding extends SimpleViewDataBinding {
    public final TextView title;
    public final PageDots dots;

    /**
     * component is only passed on to SimpleViewDataBinding; a missing id leaves its field null.
     */
    public PageIndicatorBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.title = root.findViewById(R.id.title);
        this.dots = root.findViewById(R.id.dots);
    }

    public static PageIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to this class where it is used, so the layout must map to
        // this binding.
        return DataBindingUtil.inflate(inflater, R.layout.page_indicator, parent, attachToParent);
    }
}
