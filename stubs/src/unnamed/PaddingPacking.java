// Stand-in for the UI toolkit's padding packing: left, top, right, bottom as rounded 16-bit pixels, left highest.
package unnamed;

public final class PaddingPacking {
    public static long packPadding(float left, float top, float right, float bottom) {
        long packed = 0;
        for (float side : new float[] {left, top, right, bottom}) packed = packed << 16 | Math.round(side) & 0xffff;
        return packed;
    }
}
