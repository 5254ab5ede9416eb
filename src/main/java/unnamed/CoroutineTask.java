package unnamed;

public final class CoroutineTask extends AbstractTask {
	public final Resumable deferred;

	public CoroutineTask(TaskContext parentCoroutineContext, SuspendBlock task) {
		super(parentCoroutineContext, false);
		// The resumable is created once here, and run only resumes it.
		this.deferred = TaskSupport.createResumable(this, this, task);
	}

	@Override
	public final void run() {
		Resumable resumable = deferred;
		try {
			SharedDefaults.resumeSafely(TaskSupport.intercepted(resumable), UnitValue.UNIT);
		} catch (Throwable e) {
			// Report the failure to this task before propagating it
			complete(new FailureResult(e));
			throw e;
		}
	}
}
