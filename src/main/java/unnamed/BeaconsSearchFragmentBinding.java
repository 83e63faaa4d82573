/*
 * Inflates the beacon search screen and finds its toolbar slot, sort button and list by id. It
 * wraps the two empty-state includes in EmptyState, so each include's root can be shown or hidden.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * Binding of layout beacons_search_fragment: the beacon search, its toolbar slot, sort button,
 * list and the two empty states.
 */
public final class BeaconsSearchFragmentBinding implements ViewBinding {
   public final LinearLayout root;
   public final FrameLayout toolbarContainer;
   public final ImageView sortButton;
   public final RecyclerView recyclerView;
   public final EmptyState noBeaconsLayout;
   public final EmptyState noSearchResultsLayout;

   /** An included empty-state layout. */
   public static final class EmptyState {
      public final View root;

      EmptyState(View root) {
         this.root = root;
      }
   }

   private BeaconsSearchFragmentBinding(LinearLayout root) {
      this.root = root;
      toolbarContainer = root.findViewById(R.id.toolbarContainer);
      sortButton = root.findViewById(R.id.sortButton);
      recyclerView = root.findViewById(R.id.recyclerView);
      noBeaconsLayout = new EmptyState(root.findViewById(R.id.noBeaconsLayout));
      noSearchResultsLayout = new EmptyState(root.findViewById(R.id.noSearchResultsLayout));
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }

   public static BeaconsSearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The layout is inflated with attachToParent false and added by hand afterwards.
      // LayoutInflater would otherwise return the parent, and the LinearLayout cast in the
      // constructor needs the inflated root.
      View root = inflater.inflate(R.layout.beacons_search_fragment, parent, false);
      if (attachToParent) {
         // When attachToParent is true, parent must not be null or addView throws
         // NullPointerException.
         parent.addView(root);
      }
      return new BeaconsSearchFragmentBinding((LinearLayout) root);
   }
}
