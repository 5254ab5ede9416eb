// Stand-in for the language runtime's failed require().
package unnamed;

public final class Errors {
    public static void requirementFailed(String message) {
        Failures.illegalArgument(message);
    }
}
