package unnamed;

public abstract class AnimationDefaults {
    /**
     * Both converters are built once when the class loads and are shared by every caller.
     */
    public static final ValueConverter floatSpec;
    public static final ValueConverter offsetSpec;

    static {
        ConversionLambda conversion = new ConversionLambda((byte) 9);
        floatSpec = new ValueConverter(conversion, (byte) 0);
        ConverterLambdas offset = ConverterLambdas.offset;
        offsetSpec = new ValueConverter(offset, (byte) 0);
    }
}
