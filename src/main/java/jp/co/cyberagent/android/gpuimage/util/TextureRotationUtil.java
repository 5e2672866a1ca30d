package jp.co.cyberagent.android.gpuimage.util;

import jp.co.cyberagent.android.gpuimage.Rotation;

public class TextureRotationUtil {
    /**
     * Four (s,t) pairs per array, one per quad corner in vertex order; the other three are
     * TEXTURE_NO_ROTATION rotated by 90, 180 and 270 degrees.
     */
    public static final float[] TEXTURE_NO_ROTATION = new float[]{
            0.f, 1.f, 1.f, 1.f,
            0.f, 0.f, 1.f, 0.f,
    };
    /**
     * Each table holds the same four corner pairs as TEXTURE_NO_ROTATION in a new order; e.g.
     * ROTATED_90's first pair is NO_ROTATION's second.
     */
    public static final float[] TEXTURE_ROTATED_90 = new float[]{
            1.f, 1.f, 1.f, 0.f,
            0.f, 1.f, 0.f, 0.f,
    };
    public static final float[] TEXTURE_ROTATED_180 = new float[]{
            1.f, 0.f, 0.f, 0.f,
            1.f, 1.f, 0.f, 1.f,
    };
    public static final float[] TEXTURE_ROTATED_270 = new float[]{
            0.f, 0.f, 0.f, 1.f,
            1.f, 0.f, 1.f, 1.f,
    };

    /**
     * Mirrors a 0/1 texture coordinate: exactly 0 becomes 1, anything else becomes 0, so only
     * inputs of 0 or 1 are valid.
     */
    private static float flip(float col) {
        return col == 0.f ? 1.f : 0.f;
    }

    // texture coordinates for the given rotation, optionally mirrored on either axis
    public static float[] getRotation(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical){
        float[] rotatedTex;
        // A null rotation throws here, before default is reached.
        switch(rotation){
            case ROTATION_90:
                rotatedTex = TEXTURE_ROTATED_90;
                break;
            case ROTATION_180:
                rotatedTex = TEXTURE_ROTATED_180;
                break;
            case ROTATION_270:
                rotatedTex = TEXTURE_ROTATED_270;
                break;
            case NORMAL:
            // Any value without its own case uses the unrotated table.
            default:
                rotatedTex = TEXTURE_NO_ROTATION;
                break;
        }
        // Builds a new array instead of editing in place, because rotatedTex still points at one
        // of the shared static tables.
        if(flipHorizontal){
            // Only the s values at even indexes are mirrored, e.g. (0,1) becomes (1,1).
            rotatedTex = new float[]{
                    flip(rotatedTex[0]),rotatedTex[1],
                    flip(rotatedTex[2]),rotatedTex[3],
                    flip(rotatedTex[4]),rotatedTex[5],
                    flip(rotatedTex[6]),rotatedTex[7]
            };
        }
        // Applied after the horizontal flip; both flips on NORMAL give the same values as TEXTURE_ROTATED_180.
        if (flipVertical){
            // Only the t values at odd indexes change, e.g. (1,1) becomes (1,0).
            rotatedTex = new float[]{
                    rotatedTex[0],flip(rotatedTex[1]),
                    rotatedTex[2],flip(rotatedTex[3]),
                    rotatedTex[4],flip(rotatedTex[5]),
                    rotatedTex[6],flip(rotatedTex[7])
            };
        }
        // With no flip this is the shared static array itself, so callers must not write into it.
        return rotatedTex;
    }
}
