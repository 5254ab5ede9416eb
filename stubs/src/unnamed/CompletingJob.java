// Stand-in for the coroutine library's job: a plain job that finishes only after its last child has.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CompletingJob {
    public final FinishingState state = new FinishingState();
    public Object result;
    public boolean isCompleted;
    private final List<CompletionNode> waiters = new ArrayList<>();

    // Adds a child; false once the child list is closed.
    public final boolean attach(CompletingJob child) {
        ChildToken t = state.handlers;
        synchronized (t) {
            if (t.closed) return false;
            while (t.next != null) t = t.next;
            t.next = new ChildToken(child);
            return true;
        }
    }

    // Finishes with value once every child has finished.
    public final void complete(Object value) {
        new RetryingResumer(this, state, state.handlers, value).resume(null);
    }

    public static ChildToken nextToken(ChildToken token) {
        return token.next;
    }

    // Waits on the first unfinished child from token on; false when all have finished.
    public final boolean tryWaitForToken(FinishingState state, ChildToken token, Object value) {
        for (ChildToken t = token; t != null; t = t.next)
            if (t.child.invokeOnCompletion(new RetryingResumer(this, state, t, value))) return true;
        return false;
    }

    // Runs node once this job has finished; false when it already has.
    public final synchronized boolean invokeOnCompletion(CompletionNode node) {
        // Once the job has finished, this returns false without running node; kotlinx's
        // invokeOnCompletion runs the handler at once in that case.
        return !isCompleted && waiters.add(node);
    }

    public final Object finalStateOf(FinishingState state, Object value) {
        return value;
    }

    public final void onFinalState(Object finalState) {
        synchronized (this) {
            result = finalState;
            isCompleted = true;
        }
        for (CompletionNode node : waiters) node.resume(null);
    }
}
