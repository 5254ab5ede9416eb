// Stand-in for the language runtime's lazy: kotlin's synchronized lazy.
package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    public static LazyHolder lazyOf(Function0 initializer) {
        return new LazyHolder(LazyKt.lazy(initializer));
    }
}
