// Stand-in for the UI toolkit's size helpers: int size to float size.
package unnamed;

public final class SizeUtils {
    // Both halves go from int to the raw bits of the same float value.
    public static long toSize(long intSize) {
        return (long) Float.floatToRawIntBits((int) (intSize >> 32)) << 32 | Float.floatToRawIntBits((int) intSize) & 0xffffffffL;
    }
}
