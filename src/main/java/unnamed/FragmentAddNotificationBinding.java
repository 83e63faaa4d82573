/*
 * Inflates fragment_add_notification without a parent and keeps its list and progress view; the
 * root must be a FrameLayout for the cast to hold.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/**
 * View binding of layout/fragment_add_notification: the alert form's fields and the loading view.
 */
public final class FragmentAddNotificationBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final Loading loadingLayout;

    /**
     * The loading part of the layout.
     */
    public static final class Loading {
        public final View progressView;

        /**
         * progressView is looked up under the view given, which here is the whole root.
         */
        Loading(View root) {
            this.progressView = root.findViewById(R.id.progressView);
        }
    }

    private FragmentAddNotificationBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.loadingLayout = new Loading(rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentAddNotificationBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is never attached.
        return new FragmentAddNotificationBinding((FrameLayout) inflater.inflate(R.layout.fragment_add_notification, null, false));
    }
}

