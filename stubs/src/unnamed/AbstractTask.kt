// Stand-in for the coroutine library's coroutine base: a continuation that keeps its outcome.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * initParentJob is ignored; when it is true, kotlinx's AbstractCoroutine attaches to the parent
 * job.
 */
abstract class AbstractTask(@JvmField val parentContext: TaskContext, initParentJob: Boolean) : Continuation<Any?>, Runnable {
    // The value, or a FailureResult, once completed.
    @JvmField var outcome: Any? = null
    override val context: CoroutineContext get() = parentContext.context
    override fun resumeWith(result: Result<Any?>) = complete(result.getOrElse { FailureResult(it) })
    fun complete(state: Any?) { outcome = state }
}
