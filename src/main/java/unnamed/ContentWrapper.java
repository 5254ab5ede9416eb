/*
 * Callback that holds a renderer's arguments and, when invoked with a composer, forwards all of
 * them to the renderer's render call. Before the call, bit 1 is set in the captured changed flags
 * and the result goes through ChangedFlags.update, while the default flags pass through update as
 * they are. The second invoke argument is ignored, and the call always returns Unit.
 */
package unnamed;

public final class ContentWrapper implements Callback2 {
    public final ContentRenderer renderer;
    public final ColorSet colors;
    public final ShapeSpec shape;
    public final boolean enabled;
    public final BorderSpec border;
    public final Callback2 icon;
    public final Callback3 interaction;
    public final float maxHeight;
    public final float minHeight;
    public final int changed;
    public final int defaultFlags;

    public ContentWrapper(ContentRenderer renderer, ColorSet colors, ShapeSpec shape, boolean enabled, BorderSpec border, Callback2 icon, Callback3 interaction, float maxHeight, float minHeight, int changed, int defaultFlags) {
        this.renderer = renderer;
        this.colors = colors;
        this.shape = shape;
        this.enabled = enabled;
        this.border = border;
        this.icon = icon;
        this.interaction = interaction;
        this.maxHeight = maxHeight;
        this.minHeight = minHeight;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedInt) {
        ComposeContext context = (ComposeContext)composer;
        // Both flag words are recomputed from the captured values on every invoke, so repeated
        // calls pass the same inputs.
        int updatedChanged = ChangedFlags.update(this.changed | 1);
        int updatedDefaults = ChangedFlags.update(this.defaultFlags);
        this.renderer.render(this.colors, this.shape, this.enabled, this.border, this.icon, this.interaction, this.maxHeight, this.minHeight, context, updatedChanged, updatedDefaults);
        return UnitValue.INSTANCE;
    }
}
