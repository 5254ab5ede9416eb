// Stand-in for the language runtime's hash folding of a long field.
package unnamed;

public final class HashMix {
    public static int addLong(int hash, int factor, long value) {
        return InlineHelpers.mixLong(hash, factor, value);
    }
}
