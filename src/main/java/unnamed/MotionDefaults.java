/*
 * Builds one shared spring configuration for float values, once, when the class loads.
 */
package unnamed;

public abstract class MotionDefaults {
    public static final SpringConfig floatSpring;

    static {
        floatSpring = AnimationSpecs.spring(0.0F, 400.0F, new PackedOffset(4294967297L), 1);
    }
}
