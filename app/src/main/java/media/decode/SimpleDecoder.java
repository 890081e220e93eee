package media.decode;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

/**
 * Decodes queued input buffers into cues, using fixed pools of 10 input and 2 output buffers. The
 * pools cap how much input can be queued and how much output can be pending at once.
 */
abstract class SimpleDecoder implements
        SubtitleDecoder {

    private final ArrayDeque<TimedInputBuffer> availableInputBuffers;
    private final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    private final PriorityQueue<TimedInputBuffer> queuedInputBuffers;
    private TimedInputBuffer currentInputBuffer;
    private long positionUs;
    private long sequenceCounter;

    public SimpleDecoder() {
        availableInputBuffers = new ArrayDeque<>();
        // Ten input buffers exist; once all are queued or held, dequeueInputBuffer() returns null.
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new TimedInputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        // Two output buffers exist; dequeueOutputBuffer() returns null until a caller gives one back
        // through release().
        for (int i = 0; i < 2; i++) {
            availableOutputBuffers.add(new ReleasableOutputBuffer());
        }
        // Ordered by TimedInputBuffer.compareTo, so poll() yields the earliest timeUs first and
        // end-of-stream buffers last.
        queuedInputBuffers = new PriorityQueue<>();
    }

    protected abstract Subtitle createCues();

    protected abstract boolean canDecode();

    protected abstract void decode(SubtitleInputBuffer input);

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public void setPositionUs(long positionUs) {
        // dequeueOutputBuffer() emits only buffers whose timeUs is at or before this position.
        this.positionUs = positionUs;
    }

    @Override
    public void flush() {
        // Output buffers already handed out are not reclaimed here; they come back only through
        // release().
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
    public SubtitleInputBuffer dequeueInputBuffer()
            throws SubtitleDecoderException {
        // Only one input buffer may be out at a time, so queueInputBuffer() must be called before the
        // next dequeueInputBuffer().
        Assertions.checkState(currentInputBuffer == null);
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        currentInputBuffer = availableInputBuffers.pollFirst();
        return currentInputBuffer;
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // Checked before polling any input, so no input is consumed without an output buffer to
        // hold its result.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        // Returns at most one output per call. Dropped inputs are released and the loop tries the
        // next one.
        while (!queuedInputBuffers.isEmpty() && queuedInputBuffers.peek().timeUs <= positionUs) {
            TimedInputBuffer inputBuffer = queuedInputBuffers.poll();
            SubtitleOutputBuffer outputBuffer;
            // An end-of-stream input produces an output flagged as end of stream and no decode step.
            if (inputBuffer.isEndOfStream()) {
                outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.addFlag(C.BUFFER_FLAG_END_OF_STREAM);
            } else {
                decode(inputBuffer);
                // When canDecode() is false, the input is discarded with no output.
                if (!canDecode()) {
                    releaseInputBuffer(inputBuffer);
                    continue;
                }
                Subtitle cues = createCues();
                // decode() has already run for a decode-only input, but no output is produced.
                if (inputBuffer.isDecodeOnly()) {
                    releaseInputBuffer(inputBuffer);
                    continue;
                }
                outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.setContent(inputBuffer.timeUs, cues, Long.MAX_VALUE);
            }
            // The input goes back to the pool before returning, since the output now carries the
            // cues.
            releaseInputBuffer(inputBuffer);
            return outputBuffer;
        }

        return null;
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer inputBuffer)
            throws SubtitleDecoderException {
        // Accepts only the buffer most recently returned by dequeueInputBuffer().
        Assertions.checkArgument(inputBuffer == currentInputBuffer);
        if (inputBuffer.isDecodeOnly()) {
            // Release the buffer without queuing it.
            releaseInputBuffer(currentInputBuffer);
        } else {
            // Queue the buffer to be dequeued in order.
            currentInputBuffer.sequenceNumber = sequenceCounter++;
            // The sequence number keeps inputs with equal timeUs in the order they were submitted.
            queuedInputBuffers.add(currentInputBuffer);
        }
        // Clearing this allows the next dequeueInputBuffer() call.
        currentInputBuffer = null;
    }

    /**
     * clear() runs before the buffer is pooled again, so reused buffers start cleared.
     */
    private void releaseInputBuffer(TimedInputBuffer inputBuffer) {
        inputBuffer.clear();
        availableInputBuffers.add(inputBuffer);
    }

    protected void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        availableOutputBuffers.add(outputBuffer);
    }

    private static final class TimedInputBuffer extends SubtitleInputBuffer
            implements Comparable<TimedInputBuffer> {

        private long sequenceNumber;

        @Override
        public int compareTo(TimedInputBuffer other) {
            if (isEndOfStream() != other.isEndOfStream()) {
                // End-of-stream buffers are ordered last.
                return isEndOfStream() ? 1 : -1;
            }
            // The result is only the sign. For example, timeUs of 100 against 200 gives -1; with equal
            // timeUs, sequence numbers 3 against 5 also give -1.
            long delta = timeUs - other.timeUs;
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
     * This is a non-static inner class so that release() can return the buffer to its owning decoder's
     * pool.
     */
    private final class ReleasableOutputBuffer extends SubtitleOutputBuffer {

        @Override
        public final void release() {
            releaseOutputBuffer(this);
        }

    }

}
