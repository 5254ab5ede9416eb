// Stand-in for the language runtime's null-safe equals.
package unnamed;

public final class Equality {
    public static boolean areEqual(Object a, Object b) {
        return Helpers.areEqual(a, b);
    }
}
