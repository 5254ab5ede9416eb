// Stand-ins for the UI toolkit's drawing types: painter, image, colour filter, colour space, shapes, brushes and node element.
package unnamed

/**
 * Unlike Compose's Painter, whose applyAlpha and applyColorFilter return whether the painter
 * applied the value itself, these return nothing.
 */
abstract class PainterBase { abstract fun applyAlpha(alpha: Float); abstract fun applyColorFilter(colorFilter: FilterSpec?); abstract fun intrinsicSize(): Long; abstract fun draw(area: DrawArea) }
class BitmapImage(@JvmField val bitmap: android.graphics.Bitmap)
class FilterSpec(@JvmField val filter: android.graphics.ColorFilter)
interface OutlineShape
data class CornerShape(@JvmField val radiusDp: Float) : OutlineShape
interface StyleBrush
class ValueBrush : StyleBrush
interface TextPaintStyle { fun getBrush(): StyleBrush; fun getAlpha(): Float; fun getSize(): Long }
abstract class NodeElement { abstract fun create(): ModifierNode; abstract fun update(node: ModifierNode) }
abstract class ComponentColorSpace(@JvmField val id: Int, model: Long, name: String) {
    abstract fun getMinValue(component: Int): Float
    abstract fun getMaxValue(component: Int): Float
    abstract fun toPackedLong(c0: Float, c1: Float, c2: Float): Long
    abstract fun clampThirdComponent(c0: Float, c1: Float, c2: Float): Float
    abstract fun convertTo(c0: Float, c1: Float, c2: Float, alpha: Float, target: ComponentColorSpace): Long
}
