/*
 * Lazily builds one Animatable2 callback that forwards animation start and end to two overridable
 * hooks, which do nothing by default.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimationCallbackHolder {
    public Animatable2.AnimationCallback animationCallback;

    public Animatable2.AnimationCallback getAnimationCallback() {
        // Created on the first request and returned on every later one, so the same object can be
        // registered with a drawable and later unregistered.
        if (this.animationCallback == null) {
            this.animationCallback = new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    AnimationCallbackHolder.this.onDrawableAnimationEnd(drawable);
                }

                @Override
                public void onAnimationStart(Drawable drawable) {
                    AnimationCallbackHolder.this.onDrawableAnimationStart(drawable);
                }
            };
        }
        return this.animationCallback;
    }

    public void onDrawableAnimationEnd(Drawable drawable) {
    }

    public void onDrawableAnimationStart(Drawable drawable) {
    }
}
