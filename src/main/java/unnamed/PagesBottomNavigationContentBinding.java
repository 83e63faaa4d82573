/*
 * Looks up every control of the bottom bar once, in the constructor: the previous and next cards,
 * each with its own background and icon views, the page indicator between them and a finish
 * button. An id missing from the layout leaves that field null, and this shows only when a caller
 * uses the field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.lanmenia.ui.Button;
import com.lanmenia.ui.PageIndicator;
import com.livegps.R;

/**
 * Binding of layout/pages_bottom_navigation_content: its views found by id.
 */
public class PagesBottomNavigationContentBinding extends SimpleViewDataBinding {
    /**
     * Card, background and icon are separate fields, so each can be changed without touching the
     * others.
     */
    public final CardView prev;
    public final View prevBackground;
    public final ImageView prevIcon;
    public final PageIndicator pageIndicator;
    public final CardView next;
    public final View nextBackground;
    public final ImageView nextIcon;
    /**
     * This Button is the imported UI class, not android.widget.Button.
     */
    public final Button finishButton;

    public PagesBottomNavigationContentBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.prev = root.findViewById(R.id.prev);
        this.prevBackground = root.findViewById(R.id.prevBackground);
        this.prevIcon = root.findViewById(R.id.prevIcon);
        this.pageIndicator = root.findViewById(R.id.pageIndicator);
        this.next = root.findViewById(R.id.next);
        this.nextBackground = root.findViewById(R.id.nextBackground);
        this.nextIcon = root.findViewById(R.id.nextIcon);
        this.finishButton = root.findViewById(R.id.finishButton);
    }

    public static PagesBottomNavigationContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.pages_bottom_navigation_content, parent, attachToParent);
    }
}
