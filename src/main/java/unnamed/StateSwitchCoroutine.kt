/*
 * Runs one fixed operation on a TransformState's scale or offset, chosen by the byte code given at
 * construction, so one class serves as the body of several coroutines.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body shared by several reset and stop actions on a [TransformState];
 * [state] selects the action.
 */
internal class StateSwitchCoroutine(
    private val owner: TransformState,
    private val state: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (state) {
            0.toByte() -> {
                owner.scale.snapTo(1f)
            }

            1.toByte() -> {
                // The offset is reset by snapping the animation and by writing the stored value,
                // then transforming is marked finished.
                owner.offset.snapTo(PackedOffset(0L))
                owner.setOffset(0L)
                owner.isTransforming.value = false
            }

            2.toByte() -> {
                owner.offset.stop()
            }

            3.toByte() -> {
                owner.scale.stop()
            }

            else -> {
                // Any code other than 0 to 3 acts like 3.
                owner.scale.stop()
            }
        }
    }
}
