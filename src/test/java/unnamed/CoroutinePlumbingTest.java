/*
 * Tests the coroutine glue: a delegate that aborts and then throws a signal, and a closeable that
 * sends Unit on a channel. It also tests a task that runs a block in a context and stores its
 * outcome, and a job that completes only after its attached children do.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import org.junit.Test;

public class CoroutinePlumbingTest {
    @Test
    public void abortingDelegateAbortsThenSignals() {
        AtomicInteger aborts = new AtomicInteger();
        // run calls the abort action first and then throws AbortSignal; the counter shows the
        // action ran exactly once.
        assertThrows(AbortSignal.class, new AbortingDelegate(aborts::incrementAndGet)::run);
        assertEquals(1, aborts.get());
        IllegalStateException own = new IllegalStateException("abort failed");
        // If the abort action itself throws, that very exception comes out instead of AbortSignal.
        assertSame(own, assertThrows(IllegalStateException.class, new AbortingDelegate(() -> { throw own; })::run));
    }

    @Test(timeout = 10000)
    public void closeDeliversUnitToAReceiver() throws Exception {
        ChannelCloseable closeable = new ChannelCloseable(null);
        FutureTask<Object> receiver = new FutureTask<>(() ->
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> closeable.channel.channel.receive(cont)));
        new Thread(receiver).start();
        // A rendezvous channel hands the value only to a waiting receiver.
        while (!receiver.isDone()) {
            // close is repeated until the receiver has its value, which covers the receiver thread
            // not yet waiting; the 10-second timeout bounds the loop.
            closeable.close();
            Thread.sleep(5);
        }
        assertSame(Unit.INSTANCE, receiver.get());
    }

    @Test
    public void taskRunsItsBlockAndReportsFailures() {
        // With an empty context the block has finished by the time run returns, so outcome can be
        // read at once.
        TaskContext inline = new TaskContext(EmptyCoroutineContext.INSTANCE);
        Object[] receiver = new Object[1];
        // The block gets the task itself as its receiver, and its return value becomes outcome.
        CoroutineTask task = new CoroutineTask(inline, (r, c) -> {
            receiver[0] = r;
            return "done";
        });
        task.run();
        assertSame(task, receiver[0]);
        assertEquals("done", task.outcome);
        RuntimeException boom = new RuntimeException("boom");
        CoroutineTask failing = new CoroutineTask(inline, (r, c) -> { throw boom; });
        failing.run();
        // A thrown exception is caught and kept in a FailureResult rather than leaving run.
        assertSame(boom, ((FailureResult) failing.outcome).exception);
        // A failure to start is reported to the task and rethrown.
        CoroutineTask rejected = new CoroutineTask(new TaskContext(new CoroutineDispatcher() {
            public void dispatch(CoroutineContext context, Runnable block) { throw new IllegalStateException("rejected"); }
        }), (r, c) -> "never");
        Throwable thrown = assertThrows(Throwable.class, rejected::run);
        assertSame(thrown, ((FailureResult) rejected.outcome).exception);
    }

    @Test
    public void jobFinishesOnlyAfterItsLastChild() {
        CompletingJob parent = new CompletingJob(), done = new CompletingJob(), c1 = new CompletingJob(), c2 = new CompletingJob();
        // A child that is already complete before attach doesn't hold the parent back.
        done.complete("early");
        assertTrue(parent.attach(done) && parent.attach(c1) && parent.attach(c2));
        parent.complete("v");
        c2.complete("b");
        // The parent has its value but still waits for c1.
        assertFalse(parent.isCompleted);
        c1.complete("a");
        assertTrue(parent.isCompleted);
        assertEquals("v", parent.result);
        // Once the parent is complete, attach refuses new children and returns false.
        assertFalse(parent.attach(new CompletingJob()));
    }
}
