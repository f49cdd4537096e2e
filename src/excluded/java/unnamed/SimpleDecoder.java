/*
 * Runs decoding on a dedicated thread between two fixed pools of buffers. The caller takes an
 * input buffer with dequeueInputBuffer, fills it and gives it back through queueInputBuffer.
 * decodeLoop then pairs each queued input with a free output buffer, calls the subclass's decode
 * and queues the result for dequeueOutputBuffer, and releaseOutputBuffer returns the output to its
 * pool. Every shared count, queue and flag is read and written under lock, and a decode error is
 * stored so that later caller-side calls rethrow it.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;

import java.util.ArrayDeque;

public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends ResettableRequest, E extends DecoderException> implements Decoder2 {
   /**
    * The decode thread waits on this monitor, and caller-side methods notify it when work may have
    * become possible.
    */
   public final Object lock = new Object();
   public final Thread decodeThread;
   /**
    * Used as stacks: the slots below the matching count are free, so taking a buffer decrements
    * the count and returning one stores it and then increments.
    */
   public final I[] availableInputBuffers;
   public final O[] availableOutputBuffers;
   public int availableInputBufferCount;
   public int availableOutputBufferCount;
   /**
    * Buffer handed out by dequeueInputBuffer and not yet queued, so at most one is out at a time.
    */
   public I inputBuffer;
   public E decoderException;
   /**
    * Set by flush and cleared by decodeLoop, which passes it on to decode as the reset argument.
    */
   public boolean flushed;
   public boolean released;
   /**
    * Sentinel for no start time, and while it is set decodeLoop keeps every output.
    */
   public long startTimeUs = -9223372036854775807L;
   public final ArrayDeque<I> queuedInputBuffers = new ArrayDeque();
   public final ArrayDeque<O> queuedOutputBuffers = new ArrayDeque();

   public SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
      this.availableInputBuffers = inputBuffers;
      this.availableInputBufferCount = inputBuffers.length;

      for (int i = 0; i < this.availableInputBufferCount; i++) {
         this.availableInputBuffers[i] = this.createInputBuffer();
      }

      this.availableOutputBuffers = outputBuffers;
      this.availableOutputBufferCount = outputBuffers.length;

      for (int i = 0; i < this.availableOutputBufferCount; i++) {
         this.availableOutputBuffers[i] = this.createOutputBuffer();
      }

      // The thread stops once decodeLoop returns false, which happens on release or after a decode
      // error.
      this.decodeThread = new Thread("ExoPlayer:SimpleDecoder") {
         @Override
         public final void run() {
            try {
               while (SimpleDecoder.this.decodeLoop()) {
               }
            } catch (InterruptedException e) {
               throw new IllegalStateException(e);
            }
         }
      };
      this.decodeThread.start();
   }

   @Override
   public final void queueInputBuffer(DecoderSampleBuffer inputBuffer) throws DecoderException {
      this.queueInputBuffer((I)inputBuffer);
   }

   @Override
   public final Object dequeueInputBuffer() throws DecoderException {
      synchronized (this.lock) {
         if (this.decoderException != null) {
            throw this.decoderException;
         } else {
            // A second dequeue before the first buffer has been queued fails here.
            Checks.checkState(this.inputBuffer == null);
            return this.inputBuffer = (I)(this.availableInputBufferCount == 0 ? null : this.availableInputBuffers[--this.availableInputBufferCount]);
         }
      }
   }

   @Override
   public final void setStartTimeUs(long startTimeUs) {
      synchronized (this.lock) {
         // Allowed only while no input buffer is out or queued, or after a flush.
         Checks.checkState(this.availableInputBufferCount == this.availableInputBuffers.length || this.flushed);
         this.startTimeUs = startTimeUs;
      }
   }

   @Override
   public final O dequeueOutputBuffer() throws E {
      synchronized (this.lock) {
         if (this.decoderException != null) {
            throw this.decoderException;
         } else {
            return this.queuedOutputBuffers.isEmpty() ? null : this.queuedOutputBuffers.removeFirst();
         }
      }
   }

   public final void releaseOutputBuffer(O outputBuffer) {
      synchronized (this.lock) {
         outputBuffer.j();
         this.availableOutputBuffers[this.availableOutputBufferCount++] = outputBuffer;
         // A freed output only helps when an input is waiting, so the decode thread is woken only
         // then.
         if (!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0) {
            this.lock.notify();
         }
      }
   }

   @Override
   public final void flush() {
      synchronized (this.lock) {
         this.flushed = true;
         if (this.inputBuffer != null) {
            this.inputBuffer.j();
            this.availableInputBuffers[this.availableInputBufferCount++] = this.inputBuffer;
            this.inputBuffer = null;
         }

         // Inputs still waiting return to the free stack, while any input decodeLoop has already
         // taken is returned by decodeLoop itself.
         while (!this.queuedInputBuffers.isEmpty()) {
            I inputBuffer = this.queuedInputBuffers.removeFirst();
            inputBuffer.j();
            this.availableInputBuffers[this.availableInputBufferCount++] = inputBuffer;
         }

         while (!this.queuedOutputBuffers.isEmpty()) {
            this.queuedOutputBuffers.removeFirst().execute();
         }
      }
   }

   @Override
   public final void release() {
      synchronized (this.lock) {
         this.released = true;
         this.lock.notify();
      }

      try {
         this.decodeThread.join();
      } catch (InterruptedException e) {
         // Restores the interrupt flag rather than dropping it, and the decode thread may still be
         // running at this point.
         Thread.currentThread().interrupt();
      }
   }

   public final void queueInputBuffer(I inputBuffer) throws E {
      synchronized (this.lock) {
         if (this.decoderException != null) {
            throw this.decoderException;
         } else {
            // Only the buffer from the most recent dequeueInputBuffer may be queued.
            Checks.checkArgument(inputBuffer == this.inputBuffer);
            this.queuedInputBuffers.addLast(inputBuffer);
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0) {
               this.lock.notify();
            }

            this.inputBuffer = null;
         }
      }
   }

   public final boolean decodeLoop() throws InterruptedException {
      I inputBuffer;
      O outputBuffer;
      boolean resetDecoder;
      synchronized (this.lock) {
         do {
            // Sleeps until released, or until a queued input and a free output both exist; release
            // wins, so inputs still queued are never decoded.
            if (!this.released && !(!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0)) {
               this.lock.wait();
            } else {
               if (!this.released) {
                  break;
               }

               return false;
            }
         } while (true);

         inputBuffer = this.queuedInputBuffers.removeFirst();
         outputBuffer = this.availableOutputBuffers[--this.availableOutputBufferCount];
         // Reading and clearing flushed under the lock means one flush resets the decoder once, on
         // the next buffer.
         resetDecoder = this.flushed;
         this.flushed = false;
      }

      if (inputBuffer.f(4)) {
         outputBuffer.C(4);
      } else {
         outputBuffer.timestamp = inputBuffer.b;
         if (inputBuffer.f(134217728)) {
            outputBuffer.C(134217728);
         }

         long outputTimeUs = inputBuffer.b;
         boolean shouldSkipSampleMetadata = false;
         synchronized (this.lock) {
            // Example: with startTimeUs 1000, an input at 500 leaves the flag false, so the output
            // is marked finished and later goes to execute instead of the queue; at 1000 or more,
            // or with no start time, it is kept.
            if (this.startTimeUs == -9223372036854775807L || outputTimeUs >= this.startTimeUs) {
               shouldSkipSampleMetadata = true;
            }
         }

         // Output that lies before the start time is marked so it gets dropped.
         if (!shouldSkipSampleMetadata) {
            outputBuffer.finished = true;
         }

         E decoderException;
         // Runtime errors and OutOfMemoryError from decode become the decoder's exception type
         // through createUnexpectedException.
         try {
            decoderException = this.decode(inputBuffer, outputBuffer, resetDecoder);
         } catch (RuntimeException e) {
            decoderException = this.createUnexpectedException(e);
         } catch (OutOfMemoryError e) {
            decoderException = this.createUnexpectedException(e);
         }

         if (decoderException != null) {
            synchronized (this.lock) {
               this.decoderException = decoderException;
            }

            return false;
         }
      }

      synchronized (this.lock) {
         // flushed being set again means flush ran while decode was outside the lock, so this
         // output is stale and is not queued.
         if (this.flushed) {
            outputBuffer.execute();
         } else if (outputBuffer.finished) {
            outputBuffer.execute();
         } else {
            this.queuedOutputBuffers.addLast(outputBuffer);
         }

         // The input rejoins the free stack only after decoding, so it can't be handed out while
         // still in use.
         inputBuffer.j();
         this.availableInputBuffers[this.availableInputBufferCount++] = inputBuffer;
      }

      return true;
   }

   public abstract I createInputBuffer();

   public abstract O createOutputBuffer();

   public abstract E createUnexpectedException(Throwable error);

   public abstract E decode(I inputBuffer, O outputBuffer, boolean reset);
}
