// Stand-in for the coroutine library's resume helper.
package unnamed;

public final class SharedDefaults {
    // A plain value is a successful Result in a continuation's resumeWith.
    public static void resumeSafely(Resumable resumable, Object value) {
        resumable.continuation.resumeWith(value);
    }
}
