/*
 * A task that runs its suspend block by resuming the intercepted continuation with the unit value.
 * If that resume throws, the task completes itself with the failure and then rethrows it.
 */
package unnamed;

public final class CoroutineTask extends AbstractTask {
	public final Resumable continuation;

	public CoroutineTask(TaskContext parentCoroutineContext, SuspendBlock task) {
		super(parentCoroutineContext, false);
		this.continuation = TaskSupport.createResumable(this, this, task);
	}

	@Override
	public final void run() {
		try {
			SharedDefaults.resumeSafely(TaskSupport.intercepted(continuation), UnitValue.UNIT);
		} catch (Throwable e) {
			// Report the failure to this task before propagating it
			complete(new FailureResult(e));
			throw e;
		}
	}
}
