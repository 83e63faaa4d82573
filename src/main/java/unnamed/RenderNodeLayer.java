/*
 * Adapts an android.graphics.RenderNode to the RenderNodeOps interface for a Compose owner view.
 * Nearly every method passes its argument or result straight to the node, so the node holds the
 * bounds, transforms, clipping, alpha, shadows and display list. The only extra state kept here is
 * the last layer type. record is the one method with its own sequence: it points the Compose
 * canvas wrapper at the node's recording canvas, lets the caller draw, then restores the wrapper
 * and closes the recording.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function1;

public final class RenderNodeLayer implements RenderNodeOps {
   /**
    * Holds the last value passed to setLayerType and starts as the default mode.
    */
   public int layerType;
   public final AndroidComposeView androidComposeView;
   public final RenderNode renderNode;

   public RenderNodeLayer(AndroidComposeView ownerView) {
      this.androidComposeView = ownerView;
      this.renderNode = RenderNodeCompat.create("Compose");
      this.layerType = ModeConstants.Companion.getDefault();
   }

   @Override
   public void setLayerType(int layerType) {
      RenderNode node = this.renderNode;
      if (ModeConstants.isSame(layerType, ModeConstants.Companion.getOffscreen())) {
         node.setUseCompositingLayer(true, null);
         node.setHasOverlappingRendering(true);
      } else if (ModeConstants.isSame(layerType, ModeConstants.Companion.getNoOverlap())) {
         node.setUseCompositingLayer(false, null);
         node.setHasOverlappingRendering(false);
      } else {
         node.setUseCompositingLayer(false, null);
         node.setHasOverlappingRendering(true);
      }

      this.layerType = layerType;
   }

   @Override
   public int getTop() {
      return this.renderNode.getTop();
   }

   @Override
   public int getLeft() {
      return this.renderNode.getLeft();
   }

   @Override
   public int getRight() {
      return this.renderNode.getRight();
   }

   @Override
   public int getWidth() {
      return this.renderNode.getWidth();
   }

   @Override
   public int getBottom() {
      return this.renderNode.getBottom();
   }

   @Override
   public int getHeight() {
      return this.renderNode.getHeight();
   }

   @Override
   public void setRenderEffect(LayerRenderEffect renderEffect) {
      // Render effects need API 31; on older versions this call does nothing.
      if (Build.VERSION.SDK_INT >= 31) {
         RenderNode node = this.renderNode;
         RenderEffectHelper.INSTANCE.setRenderEffect(node, renderEffect);
      }

   }

   @Override
   public void setOutline(Outline outline) {
      this.renderNode.setOutline(outline);
   }

   @Override
   public void offsetLeftAndRight(int offset) {
      this.renderNode.offsetLeftAndRight(offset);
   }

   @Override
   public void getMatrix(Matrix matrix) {
      this.renderNode.getMatrix(matrix);
   }

   @Override
   public void offsetTopAndBottom(int offset) {
      this.renderNode.offsetTopAndBottom(offset);
   }

   @Override
   public boolean setHasOverlappingRendering(boolean hasOverlappingRendering) {
      // Returns the node's answer, which for RenderNode is true only when the value actually
      // changed.
      return this.renderNode.setHasOverlappingRendering(hasOverlappingRendering);
   }

   @Override
   public void drawInto(Canvas canvas) {
      canvas.drawRenderNode(this.renderNode);
   }

   @Override
   public boolean setPosition(int left, int top, int right, int bottom) {
      // Bounds are absolute edges, and width and height derive from them. For example, (10, 20,
      // 110, 70) gives a width of 100 and a height of 50. The boolean is the node's changed flag.
      return this.renderNode.setPosition(left, top, right, bottom);
   }

   @Override
   public void setElevation(float elevation) {
      this.renderNode.setElevation(elevation);
   }

   @Override
   public float getElevation() {
      return this.renderNode.getElevation();
   }

   @Override
   public void setTranslationX(float x) {
      this.renderNode.setTranslationX(x);
   }

   @Override
   public void setTranslationY(float y) {
      this.renderNode.setTranslationY(y);
   }

   @Override
   public void setAmbientShadowColor(int color) {
      this.renderNode.setAmbientShadowColor(color);
   }

   @Override
   public void setSpotShadowColor(int color) {
      this.renderNode.setSpotShadowColor(color);
   }

   @Override
   public void setRotationZ(float x) {
      this.renderNode.setRotationZ(x);
   }

   @Override
   public void setRotationX(float x) {
      this.renderNode.setRotationX(x);
   }

   @Override
   public void setRotationY(float y) {
      this.renderNode.setRotationY(y);
   }

   @Override
   public void setCameraDistance(float distance) {
      this.renderNode.setCameraDistance(distance);
   }

   @Override
   public boolean getClipToOutline() {
      return this.renderNode.getClipToOutline();
   }

   @Override
   public void setClipToOutline(boolean clip) {
      this.renderNode.setClipToOutline(clip);
   }

   @Override
   public void setClipToBounds(boolean clip) {
      this.renderNode.setClipToBounds(clip);
   }

   @Override
   public void setAlpha(float s) {
      this.renderNode.setAlpha(s);
   }

   @Override
   public float getAlpha() {
      return this.renderNode.getAlpha();
   }

   @Override
   public boolean getClipToBounds() {
      return this.renderNode.getClipToBounds();
   }

   @Override
   public void record(ComposeCanvasHolder canvasHolder, Path path, Function1 block) {
      // Opens a recording and remembers the canvas the shared holder wrapped before, so it can be
      // put back afterwards.
      RecordingCanvas canvas = this.renderNode.beginRecording();
      Canvas prev = canvasHolder.getCanvas().getInternalCanvas();
      canvasHolder.getCanvas().setInternalCanvas(canvas);
      Canvas2 composeCanvas = canvasHolder.getCanvas();
      // With a path, the state is saved and clipped first, so drawing in block stays inside the
      // path. The matching restore below must run before the canvas is swapped back.
      if (path != null) {
         composeCanvas.save();
         Canvas2.clipPathDefault(composeCanvas, path, 0, 2, null);
      }

      block.invoke(composeCanvas);
      if (path != null) {
         composeCanvas.restore();
      }

      // Puts the holder back as it was. endRecording then closes the display list that drawInto
      // later replays.
      canvasHolder.getCanvas().setInternalCanvas(prev);
      this.renderNode.endRecording();
   }

   @Override
   public void setPivotX(float x) {
      this.renderNode.setPivotX(x);
   }

   @Override
   public void setPivotY(float y) {
      this.renderNode.setPivotY(y);
   }

   @Override
   public void setScaleX(float x) {
      this.renderNode.setScaleX(x);
   }

   @Override
   public void setScaleY(float y) {
      this.renderNode.setScaleY(y);
   }

   @Override
   public void discardDisplayList() {
      // Frees the recorded content; hasDisplayList returns false until record runs again.
      this.renderNode.discardDisplayList();
   }

   @Override
   public boolean hasDisplayList() {
      return this.renderNode.hasDisplayList();
   }
}
