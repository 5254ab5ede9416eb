/*
 * Runs StateSwitchCoroutine on one TransformState with selectors 0, 1, 2, 3 and 7 and checks what
 * each changes. Selector 0 resets the scale to 1, and 1 zeroes the offset and the current offset
 * and ends transforming. Selector 2 brings the offset's target back to its current value, and 3
 * and 7 do the same for the scale, which is how a stopped animation shows here.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class StateSwitchCoroutineTest {
    @Test
    fun stateSwitchResetsAndStopsZoom() = runBlocking {
        val state = TransformState()
        state.scale.value = 2.5f
        StateSwitchCoroutine(state, 0).invoke(this)
        assertEquals(1f, state.scale.value)

        state.offset.value = PackedOffset(7L shl 32 or 9L)
        state.setOffset(5L)
        state.isTransforming.value = true
        StateSwitchCoroutine(state, 1).invoke(this)
        assertEquals(PackedOffset(0L), state.offset.value)
        assertEquals(0L, state.currentOffset)
        assertFalse(state.isTransforming.value as Boolean)

        state.offset.targetValue = PackedOffset(3L)
        StateSwitchCoroutine(state, 2).invoke(this)
        assertEquals(state.offset.value, state.offset.targetValue)

        for (n in listOf<Byte>(3, 7)) {
            state.scale.targetValue = 4f
            StateSwitchCoroutine(state, n).invoke(this)
            assertEquals(state.scale.value, state.scale.targetValue)
        }
    }
}
