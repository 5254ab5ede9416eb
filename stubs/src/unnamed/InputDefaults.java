// Stand-in for the UI toolkit's input defaults: the empty event, with no pointer over the node.
package unnamed;

public final class InputDefaults {
    public static final InputEvent EMPTY_EVENT = new InputEvent(false);
}
