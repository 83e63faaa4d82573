/*
 * Data-binding class for the activity_camera_preview layout, holding its plain image view,
 * zoomable image and two image buttons; instances come from the static inflate methods through
 * ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanmenia.app.utils.ZoomImageView;

public abstract class ActivityCameraPreviewBinding extends ViewDataBinding {
    public final AppCompatImageView closeButton;
    public final AppCompatImageView imageButton;
    public final ImageView imageView;
    public final ZoomImageView zoomImage;

    /**
     * Argument order differs from field order: the first AppCompatImageView becomes imageButton
     * and the second becomes closeButton.
     */
    public ActivityCameraPreviewBinding(Object obj, View view, int i, ImageView imageView, AppCompatImageView appCompatImageView, ZoomImageView zoomImageView, AppCompatImageView appCompatImageView2) {
        super(obj, view, i);
        this.imageView = imageView;
        this.imageButton = appCompatImageView;
        this.zoomImage = zoomImageView;
        this.closeButton = appCompatImageView2;
    }

    public static ActivityCameraPreviewBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * Inflates with no parent and attachToParent false, so the caller must add getRoot() to a
     * hierarchy itself; obj is passed on as the binding component.
     */
    public static ActivityCameraPreviewBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityCameraPreviewBinding) ViewDataBinding.inflateInternal(layoutInflater, com.livegps.R.layout.activity_camera_preview, null, false, obj);
    }
}
