/*
 * Holds two shared value converters, one for floats and one for offsets, each built once in the
 * static initializer.
 */
package unnamed;

public abstract class AnimationDefaults {
    public static final ValueConverter floatSpec;
    public static final ValueConverter offsetSpec;

    static {
        floatSpec = new ValueConverter(new ConversionLambda((byte) 9), (byte) 0);
        offsetSpec = new ValueConverter(ConverterLambdas.offset, (byte) 0);
    }
}
