// Stand-in for the language runtime's intrinsics (null-safe equals) and kotlinx's launch.
package unnamed;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Helpers {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    // The last argument is a bit mask choosing default values: bit 1 the context, bit 2 the start.
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        if ((defaults & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        // Start is always DEFAULT; kotlinx's launch uses a passed start when bit 2 is clear.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
