// Stand-ins for the view-model and state-holder runtime that BibleStore and TransformState use.
package unnamed

open class BaseViewModel
class StateList : ArrayList<Any?>()
class StateMap : java.util.concurrent.ConcurrentHashMap<Any, Any>()
class MutableValue(@Volatile var value: Any?)
class FailedResult(@JvmField val exception: Throwable)
object EmptyItems : List<Any?> by emptyList()
class IndexIterator(source: Any, marker: Byte) : Iterator<Any?> by (source as Iterable<*>).iterator()

/** An animated value: [targetValue] is where a running animation heads; at rest it equals [value]. */
class AnimatedValue(@Volatile var value: Any?) {
    @Volatile var targetValue: Any? = value
    suspend fun snapTo(newValue: Any?) { value = newValue; targetValue = newValue }
    suspend fun stop() { targetValue = value }
}
