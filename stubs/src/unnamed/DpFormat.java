// Stand-in for the UI toolkit's dp value: equality and text.
package unnamed;

public final class DpFormat {
    public static boolean dpEquals(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static String format(float dp) {
        // NaN gives "NaN.dp"; the toolkit prints "Dp.Unspecified" for it.
        return dp + ".dp";
    }
}
