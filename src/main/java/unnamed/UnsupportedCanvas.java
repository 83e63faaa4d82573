/*
 * Canvas2 implementation on which every operation throws UnsupportedOperationException, including
 * save and restore, clipping, transforms, rectangle drawing and the Z toggles. Any caller that
 * draws through it fails on its first call.
 */
package unnamed;

import androidx.compose.ui.graphics.Path;

public final class UnsupportedCanvas implements Canvas2 {

    @Override
    public void enableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void concat(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void translate(float left, float top) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    /**
     * clipPath takes a Compose ui Path, not an android.graphics Path.
     */
    @Override
    public void clipPath(Path path, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, CanvasPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void disableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restore() {
        throw new UnsupportedOperationException();
    }

}
