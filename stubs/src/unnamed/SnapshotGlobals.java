// Stand-in for the snapshot system's globals: the one lock records are copied under.
package unnamed;

public final class SnapshotGlobals {
    public static final Object LOCK = new Object();
}
