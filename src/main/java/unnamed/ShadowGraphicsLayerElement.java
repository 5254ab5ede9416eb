/*
 * An element that creates a LayerBlockNode driven by a callback bound to this element with kind
 * 13. update replaces that callback and, when the node is attached, pushes the new one to the
 * wrapped coordinator. equals, hashCode and toString all use the fixed elevation 3.0, together
 * with the shape, the clip flag and both packed colors.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends NodeElement {
	public final OutlineShape shape;
	public final boolean clip;
	public final long ambientColor;
	public final long spotColor;

	public ShadowGraphicsLayerElement(OutlineShape shape, boolean clip, long ambientColor, long spotColor) {
		this.shape = shape;
		this.clip = clip;
		this.ambientColor = ambientColor;
		this.spotColor = spotColor;
	}

	@Override
	public final ModifierNode create() {
		return new LayerBlockNode(new LayerBlockCallback(this, (byte)13));
	}

	@Override
	public final void update(ModifierNode modifierNode) {
		LayerBlockNode layerNode = (LayerBlockNode)modifierNode;
		LayerBlockCallback callback = new LayerBlockCallback(this, (byte)13);
		layerNode.layerBlock = callback;
		// The coordinator is looked up only while the node is attached. A detached node just keeps
		// the new callback for later.
		if (layerNode.head.isAttached) {
			LayerCoordinator coordinator = NodeLookup.requireCoordinator(layerNode, 2).wrapped;
			if (coordinator != null) coordinator.updateLayerBlock(callback, true);
		}
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ShadowGraphicsLayerElement)) return false;

		ShadowGraphicsLayerElement element = (ShadowGraphicsLayerElement)other;
		if (!DpFormat.dpEquals(3.0f, 3.0f)) return false;
		if (!Equality.areEqual(shape, element.shape)) return false;
		if (clip != element.clip) return false;

		if (PackedValues.equal(ambientColor, element.ambientColor) && PackedValues.equal(spotColor, element.spotColor)) return true;

		return false;
	}

	@Override
	public final int hashCode() {
		// The hash builds up with multiplier 31 in this order: elevation, shape, clip, ambient
		// color and spot color. These are the same fields that equals compares.
		int result = Float.hashCode(3.0f) * 31;
		result = InlineHelpers.mixBoolean((shape.hashCode() + result) * 31, 31, clip);
		result = InlineHelpers.mixLong(result, 31, ambientColor);
		return Long.hashCode(spotColor) + result;
	}

	@Override
	public final String toString() {
		String elevation = DpFormat.format(3.0f);
		String ambient = ColorUtils.describe(ambientColor);
		String spot = ColorUtils.describe(spotColor);
		return "ShadowGraphicsLayerElement(elevation=" + elevation + ", shape=" + shape + ", clip=" + clip + ", ambientColor=" + ambient + ", spotColor=" + spot + ")";
	}
}
