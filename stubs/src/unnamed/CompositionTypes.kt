// Stand-in for the UI toolkit's composition runtime types: function shapes, renderer, keys, records, lazy bindings.
package unnamed

fun interface Callback1 { operator fun invoke(a: Any?): Any? }
fun interface Callback2 { operator fun invoke(a: Any?, b: Any?): Any? }
fun interface Callback3 { operator fun invoke(a: Any?, b: Any?, c: Any?): Any? }
fun interface ContentRenderer { fun render(colors: ColorSet?, shape: ShapeSpec?, enabled: Boolean, border: BorderSpec?, icon: Callback2?, interaction: Callback3?, maxHeight: Float, minHeight: Float, context: ComposeContext, changed: Int, defaults: Int) }
interface ColorSet
interface ShapeSpec
interface BorderSpec
interface ComposeContext
interface ValueSnapshot
interface SlotRef
interface SlotOwner
interface ModifierChain
class ValueKey
class KeyedState(@JvmField val holder: MutableValue)
abstract class RecordBase(@JvmField val id: Long) { abstract fun assign(value: RecordBase); abstract fun newRecord(id: Long): RecordBase }
fun interface BindingSource { fun compute(): Any? }
class LazyHolder(lazy: Lazy<Any?>) : Lazy<Any?> by lazy
class SourceCallback(private val source: BindingSource, kind: Byte) : () -> Any? { override fun invoke() = source.compute() }
