// Stand-ins for the UI toolkit's graphics-layer node, its layer block and the node coordinator that owns the layer.
package unnamed

class LayerBlockNode(@JvmField var layerBlock: LayerBlockCallback) : ModifierNode()

class LayerBlockCallback(private val element: ShadowGraphicsLayerElement, kind: Byte) {
    /** Kind 13: the shadow's elevation (3 dp in the layer's density), shape, clip and colours. */
    operator fun invoke(layer: LayerCoordinator) {
        layer.shadowElevation = 3f * layer.density
        layer.shape = element.shape
        layer.clip = element.clip
        layer.ambientShadowColor = element.ambientColor
        layer.spotShadowColor = element.spotColor
    }
}

/** Holds the layer's properties itself; [density] is pixels per dp. */
class LayerCoordinator(@JvmField val density: Float) {
    @JvmField var layerBlock: LayerBlockCallback? = null
    @JvmField var shadowElevation = 0f
    @JvmField var shape: OutlineShape? = null
    @JvmField var clip = false
    @JvmField var ambientShadowColor = 0L
    @JvmField var spotShadowColor = 0L

    fun updateLayerBlock(block: LayerBlockCallback, forceUpdate: Boolean) { layerBlock = block; block(this) }
}
