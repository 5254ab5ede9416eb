/*
 * A non-cancellable completion handler that looks for the next child token after its own and hands
 * the wait to it. If no token can be waited on, it closes the continuation's handler list with
 * flag 2 and looks once more. Only after both attempts fail does it report the final state
 * computed from the continuation and value.
 */
package unnamed;

public final class RetryingResumer extends CompletionNode {
	public final CompletingJob host;
	public final FinishingState continuation;
	public final ChildToken token;
	public final Object value;

	public RetryingResumer(CompletingJob host, FinishingState continuation, ChildToken token, Object value) {
		this.host = host;
		this.continuation = continuation;
		this.token = token;
		this.value = value;
	}

	@Override
	public final void resume(Throwable th) {
		ChildToken firstToken = CompletingJob.nextToken(token);
		if (firstToken != null && host.tryWaitForToken(continuation, firstToken, value)) {
			return;
		}
		// Nothing to wait for yet: close the handler list and look once more
		continuation.handlers.close(new PermissionFlag(2), 2);
		// A second lookup is needed because the token list may have changed before the close.
		ChildToken secondToken = CompletingJob.nextToken(token);
		if (secondToken != null && host.tryWaitForToken(continuation, secondToken, value)) {
			return;
		}
		host.onFinalState(host.finalStateOf(continuation, value));
	}

	@Override
	public final boolean isCancellable() {
		return false;
	}
}
