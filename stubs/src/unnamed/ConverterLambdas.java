// Stand-in for the animation library's converter of packed int offsets to and from a float vector.
package unnamed;

public final class ConverterLambdas extends ConversionLambda {
    public static final ConverterLambdas offset = new ConverterLambdas();

    private ConverterLambdas() {
        super((byte) 0); // the kind is unused: both conversions are overridden
    }

    @Override
    public float[] toVector(Object value) {
        long packed = ((PackedOffset) value).packedValue;
        return new float[] {(int) (packed >> 32), (int) packed};
    }

    @Override
    public Object fromVector(float[] vector) {
        return new PackedOffset((long) Math.round(vector[0]) << 32 | Math.round(vector[1]) & 0xffffffffL);
    }
}
