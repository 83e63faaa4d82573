/*
 * Binds fragment_messages_chat by looking up each of its views by id once, in the private
 * constructor, and keeping them in final fields. Both inflate methods end in the three-argument
 * one, which inflates the layout and wraps the result. The attachments box is reached through the
 * nested AttachmentsLayout holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanmenia.app.ui.car.car_detail.fragments.alerts.custom.StartlessRecyclerView;
import com.livegps.R;

/** Binding of the car chat (fragment_messages_chat). */
public final class FragmentMessagesChatBinding implements ViewBinding {

    public final CoordinatorLayout mainLayout;

    public final StartlessRecyclerView messagesList;

    public final EditText etMessage;

    public final FloatingActionButton sendButton;

    public final FloatingActionButton attachButton;

    public final ImageButton triggerFabsButton;

    public final FrameLayout fabsContainer;

    public final FloatingActionButton gpsButton;

    public final FloatingActionButton locationButton;

    public final FloatingActionButton cameraButton;

    public final RecyclerView attachmentsRecyclerView;

    /** The included attachments box. */
    public final AttachmentsLayout attachmentsLayout;

    /**
     * Holds only the container view of the attachments box; its id is looked up from the chat
     * root, like the other views.
     */
    public static final class AttachmentsLayout {
        public final View attachmentsContainer;

        AttachmentsLayout(View attachmentsContainer) {
            this.attachmentsContainer = attachmentsContainer;
        }
    }

    private FragmentMessagesChatBinding(View view) {
        // The root itself serves as the main layout, so the layout's root element must be a
        // CoordinatorLayout or this cast throws.
        mainLayout = (CoordinatorLayout) view;
        messagesList = view.findViewById(R.id.messagesList);
        etMessage = view.findViewById(R.id.etMessage);
        sendButton = view.findViewById(R.id.sendButton);
        attachButton = view.findViewById(R.id.attachButton);
        triggerFabsButton = view.findViewById(R.id.triggerFabsButton);
        fabsContainer = view.findViewById(R.id.fabsContainer);
        gpsButton = view.findViewById(R.id.gpsButton);
        locationButton = view.findViewById(R.id.locationButton);
        cameraButton = view.findViewById(R.id.cameraButton);
        attachmentsRecyclerView = view.findViewById(R.id.attachmentsRecyclerView);
        attachmentsLayout = new AttachmentsLayout(view.findViewById(R.id.attachmentsContainer));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return mainLayout;
    }

    public static FragmentMessagesChatBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is inflated unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentMessagesChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to inflate only so that the root's layout attributes can become
        // LayoutParams; attaching is done separately below.
        View view = inflater.inflate(R.layout.fragment_messages_chat, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return new FragmentMessagesChatBinding(view);
    }
}
