// Stand-in for the UI toolkit's value-provider base, with kotlin's list helpers its callers take from it.
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class ProviderBase {
    public abstract boolean matches(ValueKey key);

    public abstract Object getValue();

    public static List listOf(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static List singletonList(Object item) {
        return CollectionsKt.listOf(item);
    }
}
