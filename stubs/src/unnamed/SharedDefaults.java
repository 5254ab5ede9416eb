// Stand-in for the UI toolkit's shared defaults and the coroutine library's resume helper.
package unnamed;

public final class SharedDefaults {
    public static final PaddingSpec PADDING_DEFAULTS = new PaddingSpec();

    // A plain value is a successful Result in a continuation's resumeWith.
    public static void resumeSafely(Resumable resumable, Object value) {
        resumable.continuation.resumeWith(value);
    }
}
