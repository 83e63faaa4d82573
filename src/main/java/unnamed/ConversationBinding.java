/*
 * Holds the conversation screen's attach button and options, the picked-attachment list and the
 * upload indicator. inflate always inflates without a parent and hands the root straight to bind.
 * bind casts the root and looks each view up once, so later code reads the fields directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/conversation: the attach button and its options (camera, gallery), the
 * picked images and the upload progress of a conversation screen.
 */
public final class ConversationBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final FrameLayout attachButton;
    public final ImageView attachIcon;
    public final LinearLayout attachOptions;
    public final ImageView cameraButton;
    public final ImageView galleryButton;
    public final RecyclerView attachmentsRecycler;
    public final ProgressBar uploadIndicator;

    private ConversationBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.attachButton = rootView.findViewById(R.id.attachButton);
        this.attachIcon = rootView.findViewById(R.id.attachIcon);
        this.attachOptions = rootView.findViewById(R.id.attachOptions);
        this.cameraButton = rootView.findViewById(R.id.cameraButton);
        this.galleryButton = rootView.findViewById(R.id.galleryButton);
        this.attachmentsRecycler = rootView.findViewById(R.id.attachmentsRecycler);
        this.uploadIndicator = rootView.findViewById(R.id.uploadIndicator);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ConversationBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into params, so
        // whatever later attaches the root supplies them.
        return bind(inflater.inflate(R.layout.conversation, null, false));
    }

    public static ConversationBinding bind(View root) {
        // The cast throws ClassCastException if the root is not a CoordinatorLayout. This holds
        // for inflated roots and for views passed to bind directly.
        return new ConversationBinding((CoordinatorLayout) root);
    }
}
