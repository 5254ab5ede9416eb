package unnamed;

import java.util.Map;

/**
 * Spring shared by float animations, built once at class load.
 */
public abstract class MotionDefaults {
    public static final SpringConfig floatSpring;

    static {
        // Reads the threshold table so that it is initialized first.
        Map thresholds = ThresholdTable.values;
        floatSpring = AnimationSpecs.spring(0.0F, 400.0F, new PackedOffset(4294967297L), 1);
    }
}
