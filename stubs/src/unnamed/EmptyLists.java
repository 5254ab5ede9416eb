// Stand-in for the language runtime's empty list: kotlin's emptyList().
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyLists {
    public static final List EMPTY_LIST = CollectionsKt.emptyList();
}
