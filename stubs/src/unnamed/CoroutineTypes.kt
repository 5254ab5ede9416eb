// Stand-in for the coroutine library's plumbing types: delegates, channels, tasks, job completion.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel

abstract class SessionDelegate : Runnable
fun interface Abortable { fun abort() }
class AbortSignal : RuntimeException()
fun interface CloseHandle { fun close() }
interface EventSource
class EventChannel(@JvmField val channel: Channel<Any?>) { fun offer(element: Any?) { channel.trySend(element) } }
class TaskContext(@JvmField val context: CoroutineContext)
interface SuspendBlock : suspend (Any?) -> Any?
class Resumable(@JvmField val continuation: Continuation<Any?>)
class FailureResult(@JvmField val exception: Throwable)
abstract class CompletionNode { abstract fun resume(cause: Throwable?); abstract fun isCancellable(): Boolean }
class PermissionFlag(@JvmField val bits: Int)
class FinishingState { @JvmField val handlers = ChildToken(null) }
// A child in its parent's list; the list's head holds no child and, once closed, takes no more.
class ChildToken(@JvmField val child: CompletingJob?) { @JvmField var next: ChildToken? = null; @JvmField var closed = false; @Synchronized fun close(flag: PermissionFlag, kind: Int) { closed = true } }
