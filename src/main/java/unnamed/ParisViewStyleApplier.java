/*
 * Turns the attributes of a style into setter calls on a ViewStyleBuilder for the wrapped view.
 * applyStyle checks each attribute in a fixed order and reads it with the getter that matches its
 * kind. The kinds are layout dimension, pixel size, int, float, boolean, drawable, color state
 * list, text and resource id. It calls the matching setter only when the attribute is present,
 * then applies the builder with the style.
 */
package unnamed;

import android.view.View;

public final class ParisViewStyleApplier extends BaseStyleApplier {

    @Override
    public int[] getStyleableAttributes() {
        return StyleableAttrs.Paris_View;
    }

    /**
     * Each applier owns a fresh ViewStyleBuilder over the given view; applyStyle casts
     * getBuilder() back to that type for every setter call.
     */
    public ParisViewStyleApplier(View view) {
        super(new ViewStyleBuilder(view));
    }

    /**
     * Attributes absent from attrs are skipped entirely, so the builder only receives values the
     * style sets. The final apply(style) runs after every setter in this method has had its
     * chance.
     */
    @Override
    public void applyStyle(StyleSpec style, AttributeValues attrs) {
        getView().getContext().getResources();

        // Width is read with getLayoutDimension, unlike the margins and paddings below, which are
        // all read with getDimensionPixelSize.
        int styleableParisView_Paris_View_android_layout_width = StyleableAttrs.Paris_View_android_layout_width;
        if(attrs.hasValue(styleableParisView_Paris_View_android_layout_width)) {
            ((ViewStyleBuilder) getBuilder()).setLayoutWidth(attrs.getLayoutDimension(styleableParisView_Paris_View_android_layout_width));
        }

        // Height follows the same rule as width. Both are read even when
        // ignoreLayoutWidthAndHeight is present, since that flag is only another setter call
        // further down.
        int styleableParisView_Paris_View_android_layout_height = StyleableAttrs.Paris_View_android_layout_height;
        if(attrs.hasValue(styleableParisView_Paris_View_android_layout_height)) {
            ((ViewStyleBuilder) getBuilder()).setLayoutHeight(attrs.getLayoutDimension(styleableParisView_Paris_View_android_layout_height));
        }

        // Gravity is passed through as the raw int from getInt, with no mapping done here.
        int styleableParisView_Paris_View_android_layout_gravity = StyleableAttrs.Paris_View_android_layout_gravity;
        if(attrs.hasValue(styleableParisView_Paris_View_android_layout_gravity)) {
            ((ViewStyleBuilder) getBuilder()).setLayoutGravity(attrs.getInt(styleableParisView_Paris_View_android_layout_gravity));
        }

        // Weight is the only layout value read as a float.
        int styleableParisView_Paris_View_android_layout_weight = StyleableAttrs.Paris_View_android_layout_weight;
        if(attrs.hasValue(styleableParisView_Paris_View_android_layout_weight)) {
            ((ViewStyleBuilder) getBuilder()).setLayoutWeight(attrs.getFloat(styleableParisView_Paris_View_android_layout_weight));
        }

        // The horizontal margin is set before the vertical and per-side margins; each setter is
        // called in this listed order whenever its attribute is present.
        int styleableParisView_Paris_View_android_layout_marginHorizontal = StyleableAttrs.Paris_View_android_layout_marginHorizontal;
        if(attrs.hasValue(styleableParisView_Paris_View_android_layout_marginHorizontal)) {
            ((ViewStyleBuilder) getBuilder()).setLayoutMarginHorizontal(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_layout_marginHorizontal));
        }

        // The vertical margin is read as an int pixel size, like every margin here.
        int styleableParisView_Paris_View_android_layout_marginVertical = StyleableAttrs.Paris_View_android_layout_marginVertical;
        if(attrs.hasValue(styleableParisView_Paris_View_android_layout_marginVertical)) {
            ((ViewStyleBuilder) getBuilder()).setLayoutMarginVertical(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_layout_marginVertical));
        }

        // The per-side margins follow in bottom, left, right, top order.
        int styleableParisView_Paris_View_android_layout_marginBottom = StyleableAttrs.Paris_View_android_layout_marginBottom;
        if(attrs.hasValue(styleableParisView_Paris_View_android_layout_marginBottom)) {
            ((ViewStyleBuilder) getBuilder()).setLayoutMarginBottom(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_layout_marginBottom));
        }

        int styleableParisView_Paris_View_android_layout_marginLeft = StyleableAttrs.Paris_View_android_layout_marginLeft;
        if(attrs.hasValue(styleableParisView_Paris_View_android_layout_marginLeft)) {
            ((ViewStyleBuilder) getBuilder()).setLayoutMarginLeft(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_layout_marginLeft));
        }

        int styleableParisView_Paris_View_android_layout_marginRight = StyleableAttrs.Paris_View_android_layout_marginRight;
        if(attrs.hasValue(styleableParisView_Paris_View_android_layout_marginRight)) {
            ((ViewStyleBuilder) getBuilder()).setLayoutMarginRight(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_layout_marginRight));
        }

        int styleableParisView_Paris_View_android_layout_marginTop = StyleableAttrs.Paris_View_android_layout_marginTop;
        if(attrs.hasValue(styleableParisView_Paris_View_android_layout_marginTop)) {
            ((ViewStyleBuilder) getBuilder()).setLayoutMarginTop(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_layout_marginTop));
        }

        // End and start margins come after the left and right ones in the call sequence, end
        // first.
        int styleableParisView_Paris_View_android_layout_marginEnd = StyleableAttrs.Paris_View_android_layout_marginEnd;
        if(attrs.hasValue(styleableParisView_Paris_View_android_layout_marginEnd)) {
            ((ViewStyleBuilder) getBuilder()).setLayoutMarginEnd(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_layout_marginEnd));
        }

        int styleableParisView_Paris_View_android_layout_marginStart = StyleableAttrs.Paris_View_android_layout_marginStart;
        if(attrs.hasValue(styleableParisView_Paris_View_android_layout_marginStart)) {
            ((ViewStyleBuilder) getBuilder()).setLayoutMarginStart(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_layout_marginStart));
        }

        // The all-sides margin is the last margin setter called, after the horizontal, vertical
        // and every per-side one.
        int styleableParisView_Paris_View_android_layout_margin = StyleableAttrs.Paris_View_android_layout_margin;
        if(attrs.hasValue(styleableParisView_Paris_View_android_layout_margin)) {
            ((ViewStyleBuilder) getBuilder()).setLayoutMargin(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_layout_margin));
        }

        // Alpha is read as a float and forwarded unchanged, with no range check at this point.
        int styleableParisView_Paris_View_android_alpha = StyleableAttrs.Paris_View_android_alpha;
        if(attrs.hasValue(styleableParisView_Paris_View_android_alpha)) {
            ((ViewStyleBuilder) getBuilder()).setAlpha(attrs.getFloat(styleableParisView_Paris_View_android_alpha));
        }

        // The background arrives as a Drawable from getDrawable, not as a resource id.
        int styleableParisView_Paris_View_android_background = StyleableAttrs.Paris_View_android_background;
        if(attrs.hasValue(styleableParisView_Paris_View_android_background)) {
            ((ViewStyleBuilder) getBuilder()).setBackground(attrs.getDrawable(styleableParisView_Paris_View_android_background));
        }

        // The tint is read as a ColorStateList, so colors that vary by view state pass through
        // intact.
        int styleableParisView_Paris_View_android_backgroundTint = StyleableAttrs.Paris_View_android_backgroundTint;
        if(attrs.hasValue(styleableParisView_Paris_View_android_backgroundTint)) {
            ((ViewStyleBuilder) getBuilder()).setBackgroundTint(attrs.getColorStateList(styleableParisView_Paris_View_android_backgroundTint));
        }

        // The tint mode is forwarded as the raw int from getInt.
        int styleableParisView_Paris_View_android_backgroundTintMode = StyleableAttrs.Paris_View_android_backgroundTintMode;
        if(attrs.hasValue(styleableParisView_Paris_View_android_backgroundTintMode)) {
            ((ViewStyleBuilder) getBuilder()).setBackgroundTintMode(attrs.getInt(styleableParisView_Paris_View_android_backgroundTintMode));
        }

        // Clickable is read as a boolean; the other booleans read here are focusable and
        // ignoreLayoutWidthAndHeight.
        int styleableParisView_Paris_View_android_clickable = StyleableAttrs.Paris_View_android_clickable;
        if(attrs.hasValue(styleableParisView_Paris_View_android_clickable)) {
            ((ViewStyleBuilder) getBuilder()).setClickable(attrs.getBoolean(styleableParisView_Paris_View_android_clickable));
        }

        // The content description is read with getText, the only text-valued read in this method.
        int styleableParisView_Paris_View_android_contentDescription = StyleableAttrs.Paris_View_android_contentDescription;
        if(attrs.hasValue(styleableParisView_Paris_View_android_contentDescription)) {
            ((ViewStyleBuilder) getBuilder()).setContentDescription(attrs.getText(styleableParisView_Paris_View_android_contentDescription));
        }

        // Elevation is read with getDimensionPixelSize, so it reaches the builder as an int pixel
        // count like the margins.
        int styleableParisView_Paris_View_android_elevation = StyleableAttrs.Paris_View_android_elevation;
        if(attrs.hasValue(styleableParisView_Paris_View_android_elevation)) {
            ((ViewStyleBuilder) getBuilder()).setElevation(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_elevation));
        }

        int styleableParisView_Paris_View_android_focusable = StyleableAttrs.Paris_View_android_focusable;
        if(attrs.hasValue(styleableParisView_Paris_View_android_focusable)) {
            ((ViewStyleBuilder) getBuilder()).setFocusable(attrs.getBoolean(styleableParisView_Paris_View_android_focusable));
        }

        // The foreground is read as a Drawable, the same way as the background.
        int styleableParisView_Paris_View_android_foreground = StyleableAttrs.Paris_View_android_foreground;
        if(attrs.hasValue(styleableParisView_Paris_View_android_foreground)) {
            ((ViewStyleBuilder) getBuilder()).setForeground(attrs.getDrawable(styleableParisView_Paris_View_android_foreground));
        }

        // Minimum height and minimum width are both int pixel sizes, height first.
        int styleableParisView_Paris_View_android_minHeight = StyleableAttrs.Paris_View_android_minHeight;
        if(attrs.hasValue(styleableParisView_Paris_View_android_minHeight)) {
            ((ViewStyleBuilder) getBuilder()).setMinHeight(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_minHeight));
        }

        int styleableParisView_Paris_View_android_minWidth = StyleableAttrs.Paris_View_android_minWidth;
        if(attrs.hasValue(styleableParisView_Paris_View_android_minWidth)) {
            ((ViewStyleBuilder) getBuilder()).setMinWidth(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_minWidth));
        }

        // Paddings are set in bottom, left, right, top, horizontal, vertical order, unlike
        // margins, where horizontal and vertical come first.
        int styleableParisView_Paris_View_android_paddingBottom = StyleableAttrs.Paris_View_android_paddingBottom;
        if(attrs.hasValue(styleableParisView_Paris_View_android_paddingBottom)) {
            ((ViewStyleBuilder) getBuilder()).setPaddingBottom(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_paddingBottom));
        }

        int styleableParisView_Paris_View_android_paddingLeft = StyleableAttrs.Paris_View_android_paddingLeft;
        if(attrs.hasValue(styleableParisView_Paris_View_android_paddingLeft)) {
            ((ViewStyleBuilder) getBuilder()).setPaddingLeft(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_paddingLeft));
        }

        int styleableParisView_Paris_View_android_paddingRight = StyleableAttrs.Paris_View_android_paddingRight;
        if(attrs.hasValue(styleableParisView_Paris_View_android_paddingRight)) {
            ((ViewStyleBuilder) getBuilder()).setPaddingRight(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_paddingRight));
        }

        int styleableParisView_Paris_View_android_paddingTop = StyleableAttrs.Paris_View_android_paddingTop;
        if(attrs.hasValue(styleableParisView_Paris_View_android_paddingTop)) {
            ((ViewStyleBuilder) getBuilder()).setPaddingTop(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_paddingTop));
        }

        int styleableParisView_Paris_View_android_paddingHorizontal = StyleableAttrs.Paris_View_android_paddingHorizontal;
        if(attrs.hasValue(styleableParisView_Paris_View_android_paddingHorizontal)) {
            ((ViewStyleBuilder) getBuilder()).setPaddingHorizontal(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_paddingHorizontal));
        }

        int styleableParisView_Paris_View_android_paddingVertical = StyleableAttrs.Paris_View_android_paddingVertical;
        if(attrs.hasValue(styleableParisView_Paris_View_android_paddingVertical)) {
            ((ViewStyleBuilder) getBuilder()).setPaddingVertical(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_paddingVertical));
        }

        // The all-sides padding is called before paddingEnd and paddingStart, whereas the
        // all-sides margin comes after every other margin.
        int styleableParisView_Paris_View_android_padding = StyleableAttrs.Paris_View_android_padding;
        if(attrs.hasValue(styleableParisView_Paris_View_android_padding)) {
            ((ViewStyleBuilder) getBuilder()).setPadding(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_padding));
        }

        // End padding is set before start padding, mirroring the margin order.
        int styleableParisView_Paris_View_android_paddingEnd = StyleableAttrs.Paris_View_android_paddingEnd;
        if(attrs.hasValue(styleableParisView_Paris_View_android_paddingEnd)) {
            ((ViewStyleBuilder) getBuilder()).setPaddingEnd(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_paddingEnd));
        }

        int styleableParisView_Paris_View_android_paddingStart = StyleableAttrs.Paris_View_android_paddingStart;
        if(attrs.hasValue(styleableParisView_Paris_View_android_paddingStart)) {
            ((ViewStyleBuilder) getBuilder()).setPaddingStart(attrs.getDimensionPixelSize(styleableParisView_Paris_View_android_paddingStart));
        }

        // The state list animator is forwarded as a resource id from getResourceId, not as a
        // loaded object.
        int styleableParisView_Paris_View_android_stateListAnimator = StyleableAttrs.Paris_View_android_stateListAnimator;
        if(attrs.hasValue(styleableParisView_Paris_View_android_stateListAnimator)) {
            ((ViewStyleBuilder) getBuilder()).setStateListAnimator(attrs.getResourceId(styleableParisView_Paris_View_android_stateListAnimator));
        }

        // Visibility is forwarded as the raw int from getInt.
        int styleableParisView_Paris_View_android_visibility = StyleableAttrs.Paris_View_android_visibility;
        if(attrs.hasValue(styleableParisView_Paris_View_android_visibility)) {
            ((ViewStyleBuilder) getBuilder()).setVisibility(attrs.getInt(styleableParisView_Paris_View_android_visibility));
        }

        // This is the only attribute here without the android_ prefix; it is read as a boolean and
        // handed to the builder like the others.
        int styleableParisView_Paris_View_ignoreLayoutWidthAndHeight = StyleableAttrs.Paris_View_ignoreLayoutWidthAndHeight;
        if(attrs.hasValue(styleableParisView_Paris_View_ignoreLayoutWidthAndHeight)) {
            ((ViewStyleBuilder) getBuilder()).setIgnoreLayoutWidthAndHeight(attrs.getBoolean(styleableParisView_Paris_View_ignoreLayoutWidthAndHeight));
        }

        // Accessibility importance is the last attribute checked, read as a raw int just before
        // the builder is applied.
        int styleableParisView_Paris_View_android_importantForAccessibility = StyleableAttrs.Paris_View_android_importantForAccessibility;
        if(attrs.hasValue(styleableParisView_Paris_View_android_importantForAccessibility)) {
            ((ViewStyleBuilder) getBuilder()).setImportantForAccessibility(attrs.getInt(styleableParisView_Paris_View_android_importantForAccessibility));
        }

        ((ViewStyleBuilder) getBuilder()).apply(style);
    }

    @Override
    public void applyDefaults(StyleSpec defaultStyle, AttributeValues attrs) {
        getView().getContext().getResources();
    }
}
