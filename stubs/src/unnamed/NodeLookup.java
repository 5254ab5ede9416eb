// Stand-in for the UI toolkit's node lookups: a node (or its delegate) reaches its layout node through its head.
package unnamed;

import java.util.Objects;

public final class NodeLookup {
    public static LayoutNode requireLayoutNode(ModifierNode node) {
        return Objects.requireNonNull(node.head.layoutNode, "node is not attached");
    }

    // The layout node stands in for the coordinator of every kind.
    public static LayoutNode requireCoordinator(ModifierNode node, int kind) {
        return requireLayoutNode(node);
    }
}
