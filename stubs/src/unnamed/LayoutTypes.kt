// Stand-ins for the UI toolkit's layout engine: measure scopes, measured items, placements, modifier nodes and the layout node.
package unnamed

import kotlin.math.roundToInt

fun interface MeasureRule { fun measure(scope: MeasureContext, measurables: List<*>, constraints: Long): MeasureOutcome }
fun interface MeasuringNode { fun measure(context: MeasureContext, input: MeasureInput, constraints: Long): MeasureOutcome }
fun interface MeasureInput { fun measureWith(constraints: Long): MeasuredContent }
fun interface MeasurableItem { fun parentData(): Any? = null; fun measure(constraints: Long): PlacedItem }
fun interface ListInfoSource { fun currentInfo(): ListInfo }
interface ModifierNodeBase { fun onSizeChanged(size: Long) }
interface DelegateHolder
interface LayoutPosition
interface ScrollSource
enum class ScrollAxis { Vertical, Horizontal }
enum class LayoutDirection { Ltr, Rtl }
class PlacementDefaults
class IntHolder { @JvmField var value = 0 }
class IndexInterval(@JvmField val start: Int, @JvmField val end: Int)
class ListInfo(@JvmField val itemCount: Int)
class LazyListStateHolder(@JvmField val modifier: ListInfoSource)
class DensityScale(@JvmField val density: Float) { fun toPx(dp: Float) = dp * density }

class MeasureContext(@JvmField val layoutDirection: LayoutDirection) {
    /**
     * The alignment lines are dropped here, while Compose's MeasureScope.layout keeps them in the
     * result it builds.
     */
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Callback1) = MeasureOutcome(width, height, placement)
}

/** A measured layout; [place] runs its placement. */
class MeasureOutcome(@JvmField val width: Int, @JvmField val height: Int, private val placement: Callback1) { fun place() { placement(this) } }

open class PlacedItem(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField var x = 0
    @JvmField var y = 0
    fun placeAt(x: Int, y: Int) { this.x = x; this.y = y }
}
class MeasuredContent(width: Int, height: Int) : PlacedItem(width, height)

/** Biases: -1 start/top, 0 centre, 1 end/bottom; right-to-left mirrors the horizontal one. */
data class AlignmentSpec(val horizontalBias: Float, val verticalBias: Float) {
    fun place(item: PlacedItem, width: Int, height: Int, direction: LayoutDirection) {
        val h = if (direction == LayoutDirection.Rtl) -horizontalBias else horizontalBias
        item.placeAt(((width - item.width) / 2f * (1 + h)).roundToInt(), ((height - item.height) / 2f * (1 + verticalBias)).roundToInt())
    }
}

class PlacementLambda(kind: Byte) : Callback1 { override fun invoke(a: Any?): Any? = Unit }
class PlacementCallback(private val content: PlacedItem, kind: Byte) : Callback1 { override fun invoke(a: Any?): Any? = content.placeAt(0, 0) }
/**
 * The measurable is ignored, so every item takes the policy's alignment, while Compose's Box lets
 * a child's own alignment in its parent data override the box's.
 */
class SinglePlacement(private val item: PlacedItem, measurable: MeasurableItem, private val scope: MeasureContext, private val width: Int, private val height: Int, private val policy: BoxMeasurePolicy) : Callback1 {
    override fun invoke(a: Any?): Any? = policy.alignment.place(item, width, height, scope.layoutDirection)
}
/**
 * The measurables go unused here too: each item is placed by the policy's alignment, with no
 * per-child alignment from parent data as in Compose's Box.
 */
class MultiPlacement(private val items: Array<PlacedItem>, measurables: List<*>, private val scope: MeasureContext, private val width: IntHolder, private val height: IntHolder, private val policy: BoxMeasurePolicy) : Callback1 {
    override fun invoke(a: Any?): Any? = items.forEach { policy.alignment.place(it, width.value, height.value, scope.layoutDirection) }
}

open class ModifierNode {
    @JvmField var head: ModifierNode = this // a delegate's head is the node that delegates to it
    @JvmField var isAttached = false
    @JvmField var layoutNode: LayoutNode? = null
}

/** Also stands in for the node coordinator of every kind: [wrapped] is the layer it wraps. */
class LayoutNode(@JvmField val layoutDirection: LayoutDirection, @JvmField val density: DensityScale) { @JvmField var wrapped: LayerCoordinator? = null }
