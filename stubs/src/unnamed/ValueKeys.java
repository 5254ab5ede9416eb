// Stand-in for the UI toolkit's well-known value keys.
package unnamed;

public final class ValueKeys {
    public static final ValueKey PROVIDED = new ValueKey();
}
