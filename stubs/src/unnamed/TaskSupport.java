// Stand-in for the coroutine library's task start: kotlin's coroutine intrinsics.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TaskSupport {
    public static Resumable createResumable(Object receiver, Continuation completion, SuspendBlock block) {
        return new Resumable(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
    }

    public static Resumable intercepted(Resumable resumable) {
        return new Resumable(IntrinsicsKt.intercepted(resumable.continuation));
    }
}
