/*
 * Draws a Lottie shape stroke whose paint color follows an animated color and, optionally, a color
 * filter supplied through a value callback. The constructor passes the stroke's settings to
 * StrokeContentBase and subscribes to the color animation. addValueCallback swaps the color or
 * filter source. draw copies the current values onto the paint before deferring to the base class
 * draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

public class ShapeStrokeContent extends StrokeContentBase {
    public AnimationSource colorFilterAnimation;
    public final String name;
    public final boolean hidden;
    public final AnimationSource colorAnimation;
    public final com.airbnb.lottie.model.layer.a layer;

    public ShapeStrokeContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a layer, ShapeStroke shapeStroke) {
        super(lottieDrawable, layer, shapeStroke.b().e(), shapeStroke.e().e(), shapeStroke.g(), shapeStroke.i(), shapeStroke.j(), shapeStroke.f(), shapeStroke.d());
        this.layer = layer;
        this.name = shapeStroke.h();
        this.hidden = shapeStroke.k();
        this.colorAnimation = shapeStroke.c().n();
        this.colorAnimation.addUpdateListener(this);
        layer.i(this.colorAnimation);
    }

    @Override
    public void addValueCallback(Object property, PropertyCallback callback) {
        super.addValueCallback(property, callback);
        // Property keys are compared by identity, so only the exact LottieProperties constants
        // match.
        if (property == LottieProperties.COLOR) {
            this.colorAnimation.setValueCallback(callback);
        } else if (property == LottieProperties.COLOR_FILTER) {
            AnimationSource oldAnimation = this.colorFilterAnimation;
            // The previous filter animation is detached from the layer before it is replaced or
            // cleared.
            if (oldAnimation != null) {
                this.layer.H(oldAnimation);
            }
            // A null callback removes the filter source entirely.
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new CallbackAnimation(callback);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.i(this.colorAnimation);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int i) {
        // Hidden strokes skip the base draw as well, so nothing is painted.
        if (this.hidden) {
            return;
        }
        // The cast requires the stroke's color animation to be a ColorAnimation.
        this.paint.setColor(((ColorAnimation) this.colorAnimation).getIntValue());
        AnimationSource filterAnimation = this.colorFilterAnimation;
        if (filterAnimation != null) {
            this.paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        super.draw(canvas, matrix, i);
    }
}
