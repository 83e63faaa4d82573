/*
 * Mutable holder of view styling values; colors default to -1, elevation and padding to 0, and
 * style to 0.
 */
package unnamed;

public class ViewAttributes {
    public int strokeColor = -1;
    public int fillColor = -1;
    public int rippleColor = -1;
    public int alphaScale = AnimResources.scale_with_alpha;
    public int elevation = 0;
    public int whiteRadius = DrawableResources.white_radius;
    public int padding = 0;
    public int gravity = 17;
    public int style;
}
