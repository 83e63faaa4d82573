package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanmenia.app.ui.car.car_detail.fragments.alerts.custom.StartlessRecyclerView;

/**
 * View holder for fragment_messages_chat. The root field is a view passed into the constructor,
 * distinct from the binding's own root argument.
 */
public abstract class FragmentMessagesChatBinding extends ViewDataBinding {

    public final View root;

    public final EditText messageInput;

    public final FloatingActionButton sendButton;

    public final FloatingActionButton attachButton;

    public final FloatingActionButton cameraButton;

    public final ImageButton locationButton;

    public final ImageButton pinButton;

    public final ImageButton closeButton;

    /**
     * Binding of an included loader layout, not a plain view.
     */
    public final LoaderFullBinding loaderFull;

    public final RelativeLayout topLayout;

    public final RelativeLayout bottomLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final RecyclerView recyclerView;

    public final StartlessRecyclerView startlessRecyclerView;

    public final View overlay;

    /**
     * Every view is stored as given; the order of arguments must match the calling binding
     * exactly, because several arguments share a type and a swap would not fail to compile.
     */
    public FragmentMessagesChatBinding(Object _bindingComponent, View _root, int _localFieldCount, View root, EditText messageInput, FloatingActionButton sendButton, FloatingActionButton attachButton, FloatingActionButton cameraButton, ImageButton locationButton, ImageButton pinButton, ImageButton closeButton, LoaderFullBinding loaderFull, RelativeLayout topLayout, RelativeLayout bottomLayout, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, StartlessRecyclerView startlessRecyclerView, View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.cameraButton = cameraButton;
        this.locationButton = locationButton;
        this.pinButton = pinButton;
        this.closeButton = closeButton;
        this.loaderFull = loaderFull;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.startlessRecyclerView = startlessRecyclerView;
        this.overlay = overlay;
    }

    /**
     * Always inflates without a parent, so layout parameters come only from the inflated layout.
     */
    public static FragmentMessagesChatBinding inflate(LayoutInflater inflater) {
        BindingInflater.getDefaultComponent();
        return inflateInternal(inflater, null);
    }

    public static FragmentMessagesChatBinding inflateInternal(LayoutInflater inflater, Object component) {
        // The cast holds only if the layout inflates to this binding type.
        return (FragmentMessagesChatBinding) inflateInternal(inflater, com.livegps.R.layout.fragment_messages_chat, null, false, component);
    }
}
