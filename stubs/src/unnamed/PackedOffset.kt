// Stand-in for the UI toolkit's packed integer offset: x in the high 32 bits, y in the low 32.
package unnamed

data class PackedOffset(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun isEqual(a: Long, b: Long) = a == b
        @JvmStatic fun format(value: Long) = "(${(value shr 32).toInt()}, ${value.toInt()})"
    }
}
