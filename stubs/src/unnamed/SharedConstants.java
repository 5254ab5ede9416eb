// Stand-in for the UI toolkit's shared constants: the D50 white point and the default provided-value key.
package unnamed;

public final class SharedConstants {
    // XYZ of the D50 chromaticity x 0.34567, y 0.35850.
    public static final float[] WHITE_POINT = {0.34567f / 0.3585f, 1f, (1f - 0.34567f - 0.3585f) / 0.3585f};
    public static final ValueKey DEFAULT_KEY = ValueKeys.PROVIDED;
}
