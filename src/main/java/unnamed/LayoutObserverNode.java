/*
 * Node interface whose size-change and placement callbacks default to doing nothing, so
 * implementers override only what they need.
 */
package unnamed;

public interface LayoutObserverNode extends ModifierNodeBase, DelegateHolder {
    @Override
    default void onSizeChanged(long event) {}

    default void onPlaced(LayoutPosition range) {}
}
