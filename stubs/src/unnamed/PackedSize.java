// Stand-in for the UI toolkit's packed int size (width high 32 bits, height low 32).
package unnamed;

public final class PackedSize {
    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static String format(long size) {
        return (int) (size >> 32) + " x " + (int) size;
    }
}
