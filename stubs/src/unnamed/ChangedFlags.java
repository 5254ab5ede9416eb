// Stand-in for the composition runtime's changed-flag update: a plain pass-through, the runtime is not rebuilt.
package unnamed;

public final class ChangedFlags {
    public static int update(int flags) {
        return flags;
    }
}
