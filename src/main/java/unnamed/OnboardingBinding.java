/*
 * The constructor looks up the pager, the dots and both buttons once. inflate and bind both end
 * there, so every field is ready as soon as either returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanmenia.ui.PageDots;
import com.livegps.R;

/**
 * View binding of layout/onboarding: the pages, their dots and the back and next buttons.
 */
public final class OnboardingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewPager viewPager;
    public final PageDots indicator;
    public final Button btnBack;
    public final Button btnNext;

    /**
     * findViewById gives null for an id the layout lacks, and that null then stays in the final
     * field.
     */
    private OnboardingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.indicator = rootView.findViewById(R.id.indicator);
        this.btnBack = rootView.findViewById(R.id.btnBack);
        this.btnNext = rootView.findViewById(R.id.btnNext);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root has no layout params until it is placed in a
        // container.
        return bind(inflater.inflate(R.layout.onboarding, null, false));
    }

    public static OnboardingBinding bind(View root) {
        // Throws ClassCastException unless root is a LinearLayout.
        return new OnboardingBinding((LinearLayout) root);
    }
}
