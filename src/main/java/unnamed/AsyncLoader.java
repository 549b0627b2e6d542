/*
 * Runs one background load on a one-thread executor. The constructor stores a source stream and a
 * Transformer and at once submits a ClientTask built from them, keeping its Future in pending.
 * Callers poll pending through the isDone-style methods without blocking. The get-style methods
 * block until the task ends and return its ByteStream, or null on any failure. The shutdown
 * methods stop the executor and clear it, so no resubmit may follow them.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AsyncLoader {
    /**
     * Single-threaded, so submitted tasks run one after another in submission order.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();

    final ByteStream source;

    static String label;

    /**
     * Future of the most recently submitted ClientTask. Each submit overwrites it without
     * cancelling the earlier task.
     */
    Future pending;

    final Transformer loader;

    public static final int MAX_PRIORITY = 99;

    public static int[] buffer;

    /**
     * Running work finishes but no new tasks are accepted. With the reference cleared, a later
     * submit through this object throws NullPointerException.
     */
    public void shutdownNow() {
        executor.shutdown();
        executor = null;
    }

    public void shutdownWithTimeout(int i) {
        try {
            executor.shutdown();
            executor = null;
        } catch (RuntimeException runtimeexception) {
            throw (ExceptionWrapper.wrapException
                            (runtimeexception,
                             new StringBuilder().append("ay.ag(").append
                                     (')').toString()));
        }
    }

    /**
     * Non-blocking: true once the task has ended, whether normally, with an exception or by
     * cancellation.
     */
    public boolean isDoneFlag() {
        return pending.isDone();
    }

    /**
     * Blocks on pending.get(). Any exception from the task, an interruption or a failed cast gives
     * null, so null does not tell which of these happened.
     */
    public static ByteStream awaitResult(AsyncLoader asyncLoader) {
        if (asyncLoader == null)
            asyncLoader.isComplete();
        try {
            return (ByteStream) asyncLoader.pending.get();
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Replaces pending with a fresh ClientTask over the same source and loader.
     */
    public static void submitTask(AsyncLoader asyncLoader) {
        asyncLoader.pending
                = asyncLoader.executor.submit(new ClientTask(asyncLoader, asyncLoader.source, asyncLoader.loader));
    }

    void startTask(byte b) {
        try {
            pending = executor.submit(new ClientTask(this, source, loader));
        } catch (RuntimeException runtimeexception) {
            throw (ExceptionWrapper.wrapException
                            (runtimeexception,
                             new StringBuilder().append("ay.av(").append
                                     (')').toString()));
        }
    }

    /**
     * The fields are set before startTask because the ClientTask is built from source and loader
     * at submission.
     */
    public AsyncLoader(ByteStream source, Transformer transformer) {
        this.source = source;
        loader = transformer;
        startTask((byte) 1);
    }

    public boolean isFinished() {
        return pending.isDone();
    }

    public boolean isComplete() {
        return pending.isDone();
    }

    /**
     * If client.queuedUpdates times a fixed multiplier is positive, the update queue is flushed.
     * Otherwise the packet writer is closed, the state changes to 40, the clock's reading is
     * stored in TickCounter.tickValue and the clock is reset. The read comes before the reset so
     * the elapsed value is kept.
     */
    static final void updateClientState(int i) {
        try {
            if (-2031252805 * client.queuedUpdates > 0) {
                if (i >= 1357733847)
                    throw new IllegalStateException();
                UpdateQueue.flush((short) 24750);
            } else {
                client.packetWriter.close(1761845536);
                ClientState.changeState(40, (byte) -28);
                TickCounter.tickValue = client.clock.read(-2066903909);
                client.clock.reset(1560006586);
            }
        } catch (RuntimeException runtimeexception) {
            throw (ExceptionWrapper.wrapException
                            (runtimeexception,
                             new StringBuilder().append("ay.bd(").append
                                     (')').toString()));
        }
    }

    public void stop() {
        executor.shutdown();
        executor = null;
    }

    /**
     * Blocks until the task ends, then returns its ByteStream, or null on any exception.
     */
    public ByteStream getNowResult() {
        try {
            return (ByteStream) pending.get();
        } catch (Exception exception) {
            return null;
        }
    }

    void restartTask() {
        pending = executor.submit(new ClientTask(this, source, loader));
    }

    void restartTaskAlt() {
        pending = executor.submit(new ClientTask(this, source, loader));
    }

    public static ByteStream awaitResultTimed
            (AsyncLoader asyncLoader, int unused) {
        if (asyncLoader == null)
            asyncLoader.awaitResultTimedAlt(unused);
        try {
            try {
                return (ByteStream) asyncLoader.pending.get();
            } catch (Exception exception) {
                return null;
            }
        } catch (RuntimeException runtimeexception) {
            throw (ExceptionWrapper.wrapException
                            (runtimeexception,
                             new StringBuilder().append("ay.az(").append
                                     (')').toString()));
        }
    }

    void resubmitTask() {
        pending = executor.submit(new ClientTask(this, source, loader));
    }

    /**
     * Returns builder.mask times a fixed constant in int arithmetic, which wraps on overflow.
     */
    public static int getTick(EventBuilder builder) {
        return -376473462 * builder.mask;
    }

    public static void submitTaskAlt(AsyncLoader asyncLoader) {
        asyncLoader.pending
                = asyncLoader.executor.submit(new ClientTask(asyncLoader, asyncLoader.source, asyncLoader.loader));
    }

    /**
     * Builds a new array on every call, in the order PENDING, RUNNING, DONE, FAILED, so callers
     * may change it without affecting others.
     */
    public static TaskState[] getStates(int i) {
        try {
            return new TaskState[]{TaskState.PENDING, TaskState.RUNNING,
                                   TaskState.DONE, TaskState.FAILED};
        } catch (RuntimeException runtimeexception) {
            throw (ExceptionWrapper.wrapException
                            (runtimeexception,
                             new StringBuilder().append("ay.ak(").append
                                     (')').toString()));
        }
    }

    public boolean isDone(int i) {
        try {
            return pending.isDone();
        } catch (RuntimeException runtimeexception) {
            throw (ExceptionWrapper.wrapException
                            (runtimeexception,
                             new StringBuilder().append("ay.ak(").append
                                     (')').toString()));
        }
    }

    public ByteStream getResult() {
        try {
            return (ByteStream) pending.get();
        } catch (Exception exception) {
            return null;
        }
    }

    public static boolean isDoneStatic
            (AsyncLoader asyncLoader, int i) {
        if (asyncLoader == null)
            return asyncLoader.isDone(i);
        try {
            return asyncLoader.pending.isDone();
        } catch (RuntimeException runtimeexception) {
            throw (ExceptionWrapper.wrapException
                            (runtimeexception,
                             new StringBuilder().append("ay.ak(").append
                                     (')').toString()));
        }
    }

    /**
     * No timeout is passed to get, so this waits as long as the task runs. Any exception from the
     * wait is taken by the inner catch and yields null.
     */
    public ByteStream awaitResultTimedAlt(int i) {
        try {
            try {
                return (ByteStream) pending.get();
            } catch (Exception exception) {
                return null;
            }
        } catch (RuntimeException runtimeexception) {
            throw (ExceptionWrapper.wrapException
                            (runtimeexception,
                             new StringBuilder().append("ay.az(").append
                                     (')').toString()));
        }
    }
}
