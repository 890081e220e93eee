package media.decode;

import d4.i_2;
import d4.j_2;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

/**
 * Decodes queued input buffers into cues, using fixed pools of 10 input and 2 output buffers. The
 * pools cap how much input can be queued and how much output can be pending at once.
 */
abstract class SimpleDecoder implements
        d4.f_2 {

    private final ArrayDeque<TimedInputBuffer> availableInputBuffers;
    private final ArrayDeque<j_2> availableOutputBuffers;
    private final PriorityQueue<TimedInputBuffer> queuedInputBuffers;
    private TimedInputBuffer currentInputBuffer;
    private long positionUs;
    private long sequenceCounter;

    public SimpleDecoder() {
        availableInputBuffers = new ArrayDeque<>();
        // Ten input buffers exist; once all are queued or held, e() returns null.
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new TimedInputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        // Two output buffers exist; d() returns null until a caller gives one back through t().
        for (int i = 0; i < 2; i++) {
            availableOutputBuffers.add(new ReleasableOutputBuffer());
        }
        // Ordered by TimedInputBuffer.compareTo, so poll() yields the earliest h first and q()
        // buffers last.
        queuedInputBuffers = new PriorityQueue<>();
    }

    protected abstract d4.e_2 createCues();

    protected abstract boolean canDecode();

    protected abstract void decode(i_2 input);

    @Override
    public void a() {
        // Do nothing.
    }

    @Override
    public void b(long positionUs) {
        // d() emits only buffers whose h is at or before this position.
        this.positionUs = positionUs;
    }

    @Override
    public void flush() {
        // Output buffers already handed out are not reclaimed here; they come back only through
        // t().
        sequenceCounter = 0;
        positionUs = 0;
        while (!queuedInputBuffers.isEmpty()) {
            releaseInputBuffer(queuedInputBuffers.poll());
        }
        if (currentInputBuffer != null) {
            releaseInputBuffer(currentInputBuffer);
            currentInputBuffer = null;
        }
    }

    @Override
    public i_2 e()
            throws d4.g_2 {
        // Only one input buffer may be out at a time, so c() must be called before the next e().
        q4.a_2.g(currentInputBuffer == null);
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        currentInputBuffer = availableInputBuffers.pollFirst();
        return currentInputBuffer;
    }

    @Override
    public j_2 d() throws d4.g_2 {
        // Checked before polling any input, so no input is consumed without an output buffer to
        // hold its result.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        // Returns at most one output per call. Dropped inputs are released and the loop tries the
        // next one.
        while (!queuedInputBuffers.isEmpty() && queuedInputBuffers.peek().h <= positionUs) {
            TimedInputBuffer inputBuffer = queuedInputBuffers.poll();
            j_2 outputBuffer;
            // A q() input produces an output flagged with 4 and no decode step.
            if (inputBuffer.q()) {
                outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.l(4);
            } else {
                decode(inputBuffer);
                // When canDecode() is false, the input is discarded with no output.
                if (!canDecode()) {
                    releaseInputBuffer(inputBuffer);
                    continue;
                }
                d4.e_2 cues = createCues();
                // decode() has already run for a p() input, but no output is produced.
                if (inputBuffer.p()) {
                    releaseInputBuffer(inputBuffer);
                    continue;
                }
                outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.u(inputBuffer.h, cues, Long.MAX_VALUE);
            }
            // The input goes back to the pool before returning, since the output now carries the
            // cues.
            releaseInputBuffer(inputBuffer);
            return outputBuffer;
        }

        return null;
    }

    @Override
    public void c(i_2 inputBuffer)
            throws d4.g_2 {
        // Accepts only the buffer most recently returned by e().
        q4.a_2.a(inputBuffer == currentInputBuffer);
        if (inputBuffer.p()) {
            // Release the buffer without queuing it.
            releaseInputBuffer(currentInputBuffer);
        } else {
            // Queue the buffer to be dequeued in order.
            currentInputBuffer.sequenceNumber = sequenceCounter++;
            // The sequence number keeps inputs with equal h in the order they were submitted.
            queuedInputBuffers.add(currentInputBuffer);
        }
        // Clearing this allows the next e() call.
        currentInputBuffer = null;
    }

    /**
     * m() runs before the buffer is pooled again, so reused buffers start cleared.
     */
    private void releaseInputBuffer(TimedInputBuffer inputBuffer) {
        inputBuffer.m();
        availableInputBuffers.add(inputBuffer);
    }

    protected void releaseOutputBuffer(j_2 outputBuffer) {
        outputBuffer.m();
        availableOutputBuffers.add(outputBuffer);
    }

    private static final class TimedInputBuffer extends i_2
            implements Comparable<TimedInputBuffer> {

        private long sequenceNumber;

        @Override
        public int compareTo(TimedInputBuffer other) {
            if (q() != other.q()) {
                // Buffers with q() set are ordered last.
                return q() ? 1 : -1;
            }
            // The result is only the sign. For example, h of 100 against 200 gives -1; with equal
            // h, sequence numbers 3 against 5 also give -1.
            long delta = h - other.h;
            if (delta == 0) {
                delta = sequenceNumber - other.sequenceNumber;
                if (delta == 0) {
                    return 0;
                }
            }
            return delta > 0 ? 1 : -1;
        }

    }

    /**
     * This is a non-static inner class so that t() can return the buffer to its owning decoder's
     * pool.
     */
    private final class ReleasableOutputBuffer extends j_2 {

        @Override
        public final void t() {
            releaseOutputBuffer(this);
        }

    }

}
