// Stand-in for the UI toolkit's empty alignment-line map.
package unnamed;

import java.util.Map;

public final class EmptyEntries {
    public static final Map<?, ?> INSTANCE = EmptyMaps.EMPTY_MAP;
}
