package unnamed;

public abstract class Matrix4x4Utils {
    /**
     * Inverts a 4x4 matrix given as 16 floats. Returns false and leaves {@code invOut} untouched
     * when the matrix is singular.
     */
    public static final boolean invertMatrix(float[] m, float[] invOut) {
        // All 16 entries are copied to locals first, so invOut may be the same array as m; both
        // need at least 16 elements. Inversion commutes with transposition, so row- and
        // column-major layouts both work.
        float m00 = m[0];
        float m01 = m[1];
        float m02 = m[2];
        float m03 = m[3];
        float m10 = m[4];
        float m11 = m[5];
        float m12 = m[6];
        float m13 = m[7];
        float m20 = m[8];
        float m21 = m[9];
        float m22 = m[10];
        float m23 = m[11];
        float m30 = m[12];
        float m31 = m[13];
        float m32 = m[14];
        float m33 = m[15];

        // 2x2 minors of the first two rows
        float a0 = m00 * m11 - m01 * m10;
        float a1 = m00 * m12 - m02 * m10;
        float a2 = m00 * m13 - m03 * m10;
        float a3 = m01 * m12 - m02 * m11;
        float a4 = m01 * m13 - m03 * m11;
        float a5 = m02 * m13 - m03 * m12;
        // 2x2 minors of the last two rows
        float b0 = m20 * m31 - m21 * m30;
        float b1 = m20 * m32 - m22 * m30;
        float b2 = m20 * m33 - m23 * m30;
        float b3 = m21 * m32 - m22 * m31;
        float b4 = m21 * m33 - m23 * m31;
        float b5 = m22 * m33 - m23 * m32;

        // Laplace expansion pairing each top minor with its complementary bottom minor; for the
        // identity only a0 and b5 are 1, so det = 1.
        float det = a0 * b5 - a1 * b4 + a2 * b3 + a3 * b2 - a4 * b1 + a5 * b0;
        // Only an exact zero is rejected; a nearly singular matrix still inverts, possibly to huge
        // or infinite entries.
        if (det == 0.0F) {
            return false;
        }

        float invDet = 1.0F / det;

        // Each entry is a cofactor times 1/det; nothing is written before the zero check.
        invOut[0] = (m11 * b5 - m12 * b4 + m13 * b3) * invDet;
        invOut[1] = (-m01 * b5 + m02 * b4 - m03 * b3) * invDet;
        invOut[2] = (m31 * a5 - m32 * a4 + m33 * a3) * invDet;
        invOut[3] = (-m21 * a5 + m22 * a4 - m23 * a3) * invDet;
        invOut[4] = (-m10 * b5 + m12 * b2 - m13 * b1) * invDet;
        invOut[5] = (b5 * m00 - m02 * b2 + m03 * b1) * invDet;
        invOut[6] = (-m30 * a5 + m32 * a2 - m33 * a1) * invDet;
        invOut[7] = (a5 * m20 - m22 * a2 + m23 * a1) * invDet;
        invOut[8] = (m10 * b4 - m11 * b2 + m13 * b0) * invDet;
        invOut[9] = (-m00 * b4 + b2 * m01 - m03 * b0) * invDet;
        invOut[10] = (m30 * a4 - m31 * a2 + m33 * a0) * invDet;
        invOut[11] = (-m20 * a4 + a2 * m21 - m23 * a0) * invDet;
        invOut[12] = (-m10 * b3 + m11 * b1 - m12 * b0) * invDet;
        invOut[13] = (m00 * b3 - m01 * b1 + m02 * b0) * invDet;
        invOut[14] = (-m30 * a3 + m31 * a1 - m32 * a0) * invDet;
        invOut[15] = (m20 * a3 - m21 * a1 + m22 * a0) * invDet;

        return true;
    }
}
