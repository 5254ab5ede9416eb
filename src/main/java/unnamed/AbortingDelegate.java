/*
 * Delegate whose run asks its owner to abort and then always throws, either an AbortSignal or
 * whatever abort itself threw, so run never returns normally.
 */
package unnamed;

public final class AbortingDelegate extends SessionDelegate {
    public final Abortable owner;

    public AbortingDelegate(Abortable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            this.owner.abort();
            throw new AbortSignal();
        } catch (Throwable t) {
            // Every throwable, including the AbortSignal thrown just above, is rethrown unchanged
            // without being wrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
