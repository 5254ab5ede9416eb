// Stand-in for the UI toolkit's default shape scale: rounded corners in dp.
package unnamed;

public final class ShapeDefaults {
    public static final CornerShape extraSmall = new CornerShape(4f);
    public static final CornerShape small = new CornerShape(8f);
    public static final CornerShape medium = new CornerShape(12f);
    public static final CornerShape large = new CornerShape(16f);
    public static final CornerShape extraLarge = new CornerShape(28f);
    public static final CornerShape largeIncreased = new CornerShape(20f);
    public static final CornerShape extraLargeIncreased = new CornerShape(32f);
    public static final CornerShape extraExtraLarge = new CornerShape(48f);
}
