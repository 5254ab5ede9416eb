// Stand-in for the animation library's table of visibility thresholds by converter.
package unnamed;

import java.util.Map;

public final class ThresholdTable {
    public static final Map<ValueConverter, Object> values = Map.of(AnimationDefaults.floatSpec, 0.01f, AnimationDefaults.offsetSpec, new PackedOffset(1L << 32 | 1));
}
