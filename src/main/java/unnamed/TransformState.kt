/*
 * Keeps a zoom transform: a scale animated from 1, a packed offset animated from 0, a flag for a
 * running gesture, and the last offset set. currentOffset is volatile, so a write through
 * setOffset is seen by other threads.
 */
package unnamed

/** Zoom state: an animated scale and offset, the offset last set, and whether a gesture runs. */
class TransformState {
    val scale = AnimatedValue(1f)
    val offset = AnimatedValue(PackedOffset(0L))
    val isTransforming = MutableValue(false)
    @Volatile var currentOffset = 0L
        private set

    fun setOffset(value: Long) {
        currentOffset = value
    }
}
