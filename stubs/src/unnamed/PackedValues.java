// Stand-in for the language runtime's equality of unsigned longs.
package unnamed;

public final class PackedValues {
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
