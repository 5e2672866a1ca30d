package jp.co.cyberagent.android.gpuimage.a;

import jp.co.cyberagent.android.gpuimage.Rotation;

public class a {
    /**
     * Four (s,t) pairs per array, one per quad corner in vertex order; b, c and d are a rotated by
     * 90, 180 and 270 degrees.
     */
    public static final float[] a = new float[]{
            0.f, 1.f, 1.f, 1.f,
            0.f, 0.f, 1.f, 0.f,
    };
    public static final float[] b = new float[]{
            1.f, 1.f, 1.f, 0.f,
            0.f, 1.f, 0.f, 0.f,
    };
    public static final float[] c = new float[]{
            1.f, 0.f, 0.f, 0.f,
            1.f, 1.f, 0.f, 1.f,
    };
    public static final float[] d = new float[]{
            0.f, 0.f, 0.f, 1.f,
            1.f, 0.f, 1.f, 1.f,
    };

    /**
     * Mirrors a 0/1 texture coordinate: exactly 0 becomes 1, anything else becomes 0, so only
     * inputs of 0 or 1 are valid.
     */
    private static float a(float col) {
        return col == 0.f ? 1.f : 0.f;
    }

    // texture coordinates for the given rotation, optionally mirrored on either axis
    public static float[] a(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical){
        float[] rotatedTex;
        switch(rotation){
            case ROTATION_90:
                rotatedTex = b;
                break;
            case ROTATION_180:
                rotatedTex = c;
                break;
            case ROTATION_270:
                rotatedTex = d;
                break;
            case NORMAL:
            default:
                rotatedTex = a;
                break;
        }
        // Builds a new array instead of editing in place, because rotatedTex still points at one
        // of the shared static tables.
        if(flipHorizontal){
            rotatedTex = new float[]{
                    a(rotatedTex[0]),rotatedTex[1],
                    a(rotatedTex[2]),rotatedTex[3],
                    a(rotatedTex[4]),rotatedTex[5],
                    a(rotatedTex[6]),rotatedTex[7]
            };
        }
        // Applied after the horizontal flip; both flips on NORMAL give the same values as c.
        if (flipVertical){
            rotatedTex = new float[]{
                    rotatedTex[0],a(rotatedTex[1]),
                    rotatedTex[2],a(rotatedTex[3]),
                    rotatedTex[4],a(rotatedTex[5]),
                    rotatedTex[6],a(rotatedTex[7])
            };
        }
        // With no flip this is the shared static array itself, so callers must not write into it.
        return rotatedTex;
    }
}
