// Stand-in for the UI toolkit's colour helpers: the unset colour and its text.
package unnamed;

public final class ColorUtils {
    // Components 0 in the unspecified colour space (id 16), packed as ColorPacking does.
    public static final long UNSET = 16L;

    public static String describe(long color) {
        // Prints hex; the toolkit's Color text lists the components, alpha and colour space name.
        return "Color(0x" + Long.toHexString(color) + ")";
    }
}
