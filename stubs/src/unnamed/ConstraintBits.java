// Stand-in for the UI toolkit's packed layout constraints: minWidth in bits 2-16, minHeight in bits 17-32.
package unnamed;

public final class ConstraintBits {
    /**
     * Uses fixed fields; the toolkit sizes these fields by the two low focus bits.
     */
    public static int minWidth(long constraints) {
        return (int) (constraints >>> 2) & 0x7fff;
    }

    public static int minHeight(long constraints) {
        return (int) (constraints >>> 17) & 0xffff;
    }
}
