/*
 * Supplies the animated Path of a Lottie shape and caches it between frames. The constructor
 * registers the shape's path animation with the layer and listens for its updates; each update
 * clears the cache flag and invalidates the drawable. setContents sends simultaneous trim paths to
 * the trimmer and other ShapeModifiers to the animation. getPath rebuilds from the animation
 * value, with even-odd fill and trimming, when the cache is stale or a value callback is set.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class ShapeContent implements PathProvider, Source.UpdateListener, KeyPathResolvable {
    public final String name;
    public final LottieDrawable drawable;
    public final Path path = new Path();
    public final TrimPathGroup trimmer = new TrimPathGroup();
    public final ShapeAnimation pathAnimation;
    public final boolean hidden;
    /**
     * True here means path is current; markDirty sets it to false to force a rebuild.
     */
    public boolean dirty;
    public ShapeContent(LottieDrawable drawable, BaseLayer layer, ShapeModel shape) {
        this.name = shape.getName();
        this.hidden = shape.isHidden();
        this.drawable = drawable;
        pathAnimation = shape.getShapeValue().createAnimation();

        layer.i(pathAnimation);

        pathAnimation.addUpdateListener(this);
    }

    @Override
    public String getName() {
        return name;
    }

    private void markDirty() {
        dirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        markDirty();
    }

    @Override
    public void setContents(List content, List contentsAfter) {
        List<ShapeModifier> pathGroup = null;
        for (int i = 0; i < content.size(); i++) {
            Object o = content.get(i);

            // Only SIMULTANEOUSLY trims go to trimmer, and this object listens for their updates.
            if (o instanceof TrimPath && ((TrimPath) o).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPath trimPath = ((TrimPath) o);
                trimmer.add(trimPath);
                trimPath.addListener(this);
            } else if (o instanceof ShapeModifier) {
                if (pathGroup == null) {
                    pathGroup = new ArrayList<>();
                }
                pathGroup.add((ShapeModifier) o);
            }
        }
        // pathGroup stays null when no modifiers are found, and that null is passed on as is.
        pathAnimation.setModifiers(pathGroup);

    }

    @SuppressWarnings("unchecked")
    @Override
    public void addValueCallback(Object property, AnimatableValue callback) {
        if (property == AnimationProperties.PATH) {
            pathAnimation.setValueCallback(callback);
        }
    }

    @Override
    public Path getPath() {
        if (dirty && !pathAnimation.hasValueCallback()) {
            return path;
        }

        path.reset();

        // A hidden shape is cached as an empty path.
        if (hidden) {
            dirty = true;
            return path;
        }
        Path path = (Path) pathAnimation.getValue();
        // A null value returns the reset, empty path without setting dirty.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        trimmer.apply(this.path);
        dirty = true;
        return this.path;
    }

    @Override
    public void resolveKeyPath(Session keyPath, int depth, List list, Session currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, list, currentPartialKeyPath, this);
    }
}
