/*
 * Looks up the add-territory screen's toolbar, title, save button and container once, from a
 * freshly inflated view whose root must be a LinearLayout.
 */
package com.livegps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/activity_add_territory: the toolbar with title and save button, and the steps' container.
 */
public final class ActivityAddTerritoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final Button saveButton;
    public final FrameLayout container;

    /**
     * Each id is searched through the whole inflated tree, the root included.
     */
    private ActivityAddTerritoryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
        this.saveButton = rootView.findViewById(R.id.saveButton);
        this.container = rootView.findViewById(R.id.container);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddTerritoryBinding inflate(LayoutInflater inflater) {
        // With no parent, the root comes back unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityAddTerritoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params. The
        // view is added by hand only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_add_territory, parent, false);
        if (attachToParent) parent.addView(root);
        return new ActivityAddTerritoryBinding((LinearLayout) root);
    }
}
