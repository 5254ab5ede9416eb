/*
 * Holds one modifier chain reference, fixed at construction.
 */
package unnamed;

public final class ModifierWrapper {
    public final ModifierChain modifier;

    public ModifierWrapper(ModifierChain modifier) {
        this.modifier = modifier;
    }
}
