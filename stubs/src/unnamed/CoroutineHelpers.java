// Stand-in for the view-model and coroutine libraries' helpers: kotlinx scopes and channels.
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

public final class CoroutineHelpers {
    private static final Map<BaseViewModel, CoroutineScope> SCOPES = Collections.synchronizedMap(new WeakHashMap<>());

    // Mask bit 1 defaults the capacity to a rendezvous, bit 4 the undelivered-element handler to none.
    public static EventChannel newChannel(int capacity, int defaults, Object onUndelivered) {
        return new EventChannel(ChannelKt.Channel((defaults & 1) != 0 ? 0 : capacity, BufferOverflow.SUSPEND, (defaults & 4) != 0 ? null : (Function1) onUndelivered));
    }

    // One scope per view model: a SupervisorJob on a background dispatcher.
    public static CoroutineScope scopeOf(BaseViewModel model) {
        // Runs on the IO dispatcher and is never cancelled; viewModelScope uses
        // Dispatchers.Main.immediate and is cancelled when the model is cleared.
        return SCOPES.computeIfAbsent(model, m -> CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())));
    }
}
