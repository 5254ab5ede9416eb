// Stand-ins for the animation library's value types: slide offset, transition spec, spring and value converters.
package unnamed

interface OffsetProvider
interface TransitionSpec
data class SpringConfig(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Any?) : TransitionSpec

/** Converts a value to and from a float vector: kind 9 a Float (ConverterLambdas overrides both). */
open class ConversionLambda(kind: Byte) {
    open fun toVector(value: Any?): FloatArray = floatArrayOf(value as Float)
    open fun fromVector(vector: FloatArray): Any? = vector[0]
}
class ValueConverter(@JvmField val conversion: ConversionLambda, kind: Byte)
