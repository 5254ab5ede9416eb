// Stand-in for the language runtime's empty map.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
    public static final Map<?, ?> EMPTY_MAP = Collections.emptyMap();
}
