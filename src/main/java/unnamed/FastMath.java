package unnamed;

public abstract class FastMath {
    // Approximate cube root: a bit-level initial guess refined by two Newton steps.
    public static final float fastCbrt(float value) {
        float guess = Float.intBitsToFloat((((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3)) + 709952852));
        guess -= (guess - (value / (guess * guess))) * 0.33333334f;
        return guess - ((guess - (value / (guess * guess))) * 0.33333334f);
    }
}
