/*
 * Decodes on its own thread, using fixed pools of input and output buffers shared with the caller
 * through one lock. The caller takes a free input buffer, fills it and queues it back. The decode
 * thread waits until a queued input and a free output both exist, decodes outside the lock, then
 * queues the output for dequeueOutputBuffer or drops it. A decode failure is stored and rethrown
 * on the caller's next call, flush discards pending work, and release stops and joins the thread.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.util.ArrayDeque;

public abstract class SimpleDecoder implements MediaDecoder {
    /**
     * Written by the decode thread and read under the lock. Once set, every later
     * dequeueInputBuffer, dequeueOutputBuffer or enqueueInputBuffer call rethrows it, and flush
     * does not clear it.
     */
    public DecoderException exception;
    /**
     * Used as a stack: slots from 0 up to availableInputBufferCount hold free buffers, and the
     * output pool is laid out the same way.
     */
    public final DecoderInputBuffer[] availableInputBuffers;
    public int availableInputBufferCount;
    public final DecodedBuffer[] availableOutputBuffers;
    public int availableOutputBufferCount;
    public final Thread decodeThread;
    /**
     * The single input buffer currently handed to the caller, or null.
     */
    public DecoderInputBuffer dequeuedInputBuffer;
    /**
     * Set by flush. The decode thread clears it and passes it as reset to the next decode, and an
     * output finished while it is set is discarded.
     */
    public boolean flushed;
    public final Object lock = new Object();
    public final ArrayDeque<DecoderInputBuffer> queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<DecodedBuffer> queuedOutputBuffers = new ArrayDeque<>();
    public boolean released;
    /**
     * Counts outputs dropped through shouldSkip since the last delivered one.
     */
    public int skippedOutputBufferCount;

    public abstract DecoderInputBuffer createInputBuffer();

    public abstract DecodedBuffer createOutputBuffer();

    public abstract DecoderException createUnexpectedDecodeException(Throwable th);

    public abstract DecoderException decode(DecoderInputBuffer inputBuffer, DecodedBuffer outputBuffer, boolean reset);

    /**
     * Both arrays are filled in place. createInputBuffer and createOutputBuffer run from this
     * constructor, before subclass fields are initialized, and the thread starts last so the pools
     * are full before it reads them.
     */
    public SimpleDecoder(DecoderInputBuffer[] inputBuffers, DecodedBuffer[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < this.availableInputBufferCount; i++) {
            this.availableInputBuffers[i] = createInputBuffer();
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
        for (int j = 0; j < this.availableOutputBufferCount; j++) {
            this.availableOutputBuffers[j] = createOutputBuffer();
        }
        Thread thread = new Thread("ExoPlayer:SimpleDecoder") {
            @Override
            public void run() {
                SimpleDecoder.this.run();
            }
        };
        this.decodeThread = thread;
        thread.start();
    }

    @Override
    public void queueInputBuffer(Object inputBuffer) {
        enqueueInputBuffer((DecoderInputBuffer) inputBuffer);
    }

    public final void enqueueInputBuffer(DecoderInputBuffer inputBuffer) {
        synchronized (this.lock) {
            maybeThrowException();
            // Only the buffer returned by dequeueInputBuffer may be queued, and only once, since
            // dequeuedInputBuffer is cleared afterwards.
            Checks.checkArgument(inputBuffer == this.dequeuedInputBuffer);
            this.queuedInputBuffers.addLast(inputBuffer);
            maybeNotifyDecodeLoop();
            this.dequeuedInputBuffer = null;
        }
    }

    public final void setInitialInputBufferSize(int size) {
        // Allowed only while every input buffer is back in the pool.
        Checks.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
        for (DecoderInputBuffer inputBuffer : this.availableInputBuffers) {
            inputBuffer.w(size);
        }
    }

    @Override
    public final DecoderInputBuffer dequeueInputBuffer() {
        synchronized (this.lock) {
            maybeThrowException();
            // The previous buffer must be queued before another one is requested.
            Checks.checkState(this.dequeuedInputBuffer == null);
            int count = this.availableInputBufferCount;
            DecoderInputBuffer inputBuffer = null;
            // Pops the top of the stack, or returns null when the pool is empty; with a count of
            // 2, index 1 is handed out and the count becomes 1.
            if (count != 0) {
                DecoderInputBuffer[] inputBuffers = this.availableInputBuffers;
                int index = count - 1;
                this.availableInputBufferCount = index;
                inputBuffer = inputBuffers[index];
            }
            this.dequeuedInputBuffer = inputBuffer;
            return inputBuffer;
        }
    }

    @Override
    public final DecodedBuffer dequeueOutputBuffer() {
        synchronized (this.lock) {
            maybeThrowException();
            // Null when no decoded output is waiting; outputs come out in decode order.
            if (this.queuedOutputBuffers.isEmpty()) {
                return null;
            }
            return this.queuedOutputBuffers.removeFirst();
        }
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            // Setting flushed makes the decode thread discard whatever it is decoding now and
            // reset on its next decode.
            this.flushed = true;
            this.skippedOutputBufferCount = 0;
            DecoderInputBuffer inputBuffer = this.dequeuedInputBuffer;
            if (inputBuffer != null) {
                recycleInputBuffer(inputBuffer);
                this.dequeuedInputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                recycleInputBuffer(this.queuedInputBuffers.removeFirst());
            }
            while (!this.queuedOutputBuffers.isEmpty()) {
                this.queuedOutputBuffers.removeFirst().release();
            }
        }
    }

    @Override
    public void release() {
        synchronized (this.lock) {
            this.released = true;
            // notify wakes the decode thread even when no work is ready, so it sees released and
            // exits; join waits for that exit.
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            // On interrupt the interrupt flag is restored, and release returns without waiting
            // further.
            Thread.currentThread().interrupt();
        }
    }

    public void releaseOutputBuffer(DecodedBuffer outputBuffer) {
        synchronized (this.lock) {
            releaseOutputBufferInternal(outputBuffer);
            maybeNotifyDecodeLoop();
        }
    }

    public final boolean canDecodeBuffer() {
        // Needs at least one queued input and one free output buffer; callers hold the lock.
        return !this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0;
    }

    public final void maybeNotifyDecodeLoop() {
        if (canDecodeBuffer()) {
            this.lock.notify();
        }
    }

    public final void releaseOutputBufferInternal(DecodedBuffer outputBuffer) {
        // Each buffer must come back only once: the count is not checked, so returning more
        // buffers than the pool size overruns the array.
        outputBuffer.clear();
        DecodedBuffer[] outputBuffers = this.availableOutputBuffers;
        int count = this.availableOutputBufferCount;
        this.availableOutputBufferCount = count + 1;
        outputBuffers[count] = outputBuffer;
    }

    public final void maybeThrowException() {
        DecoderException decoderException = this.exception;
        if (decoderException != null) {
            // sneakyThrow lets the checked DecoderException escape methods that do not declare it.
            throw sneakyThrow(decoderException);
        }
    }

    public final void recycleInputBuffer(DecoderInputBuffer inputBuffer) {
        inputBuffer.k();
        DecoderInputBuffer[] inputBuffers = this.availableInputBuffers;
        int count = this.availableInputBufferCount;
        this.availableInputBufferCount = count + 1;
        inputBuffers[count] = inputBuffer;
    }

    public final void run() {
        try {
            // Loops until decodeBuffer returns false, which happens on release or after a stored
            // decode failure.
            while (decodeBuffer()) {
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public final boolean decodeBuffer() throws InterruptedException {
        DecoderInputBuffer inputBuffer;
        DecodedBuffer outputBuffer;
        boolean wasFlushed;
        DecoderException decoderException;
        synchronized (this.lock) {
            // The while loop rechecks after every wakeup, since a notify can arrive when nothing
            // is ready.
            while (!this.released && !canDecodeBuffer()) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            // Inputs are taken in queue order, and the output comes off the top of the free stack.
            inputBuffer = this.queuedInputBuffers.removeFirst();
            DecodedBuffer[] outputBuffers = this.availableOutputBuffers;
            int index = this.availableOutputBufferCount - 1;
            this.availableOutputBufferCount = index;
            outputBuffer = outputBuffers[index];
            // flushed is read and cleared under the lock; decode then runs outside the lock so the
            // caller can keep queueing.
            wasFlushed = this.flushed;
            this.flushed = false;
        }
        // When q() holds, decode is skipped: the output gets only flag 4 and still goes through
        // delivery below.
        if (inputBuffer.q()) {
            outputBuffer.addFlag(4);
        } else {
            if (inputBuffer.p()) {
                outputBuffer.addFlag(Integer.MIN_VALUE);
            }
            if (inputBuffer.r()) {
                outputBuffer.addFlag(134217728);
            }
            try {
                decoderException = decode(inputBuffer, outputBuffer, wasFlushed);
            } catch (RuntimeException e) {
                decoderException = createUnexpectedDecodeException(e);
            } catch (OutOfMemoryError e2) {
                decoderException = createUnexpectedDecodeException(e2);
            }
            // On failure the thread stops with this input and output left out of their pools, and
            // the caller sees the exception on its next call.
            if (decoderException != null) {
                synchronized (this.lock) {
                    this.exception = decoderException;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush during decode makes this output stale, so it is released instead of queued.
            if (this.flushed) {
                outputBuffer.release();
            } else if (outputBuffer.shouldSkip()) {
                this.skippedOutputBufferCount++;
                outputBuffer.release();
            } else {
                // The delivered output records how many outputs were skipped before it: after two
                // skips it carries 2, and the counter returns to 0.
                outputBuffer.skippedOutputBufferCount = this.skippedOutputBufferCount;
                this.skippedOutputBufferCount = 0;
                this.queuedOutputBuffers.addLast(outputBuffer);
            }
            // No notify is needed here, because the loop rechecks canDecodeBuffer under the lock
            // before it waits.
            recycleInputBuffer(inputBuffer);
        }
        return true;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
