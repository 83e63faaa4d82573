package unnamed;

/**
 * Unused by buildCornerPath, which takes its angle as a parameter.
 */
public class ArcSegment extends CornerPathGenerator {
    public float angle = -1.0F;

    @Override
    public void buildCornerPath(OutlinePath path, float angle, float interpolation, float size) {
        path.begin(0.0F, size * interpolation, 180.0F, 180.0F - angle);
        double sin = Math.sin(Math.toRadians(angle));
        double scaledSize = size;
        double scaledInterpolation = interpolation;
        // Sin(90 - angle) is cos(angle), so the point sits at distance size*interpolation: angle
        // 90, size 10, interpolation 1 gives (10, 0).
        path.lineTo((float) (sin * scaledSize * scaledInterpolation),
                (float) (Math.sin(Math.toRadians(90.0F - angle)) * scaledSize * scaledInterpolation));
    }
}
