// Stand-in for the language runtime's check(): fails with IllegalStateException.
package unnamed;

public final class Preconditions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
