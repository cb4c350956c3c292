/*
 * Runs audio bytes through a list of BufferProcessors in order, with each active processor's
 * output buffer feeding the next one. Call configure first to negotiate formats, then initialize
 * to collect the active processors and their first output buffers. After that, queueInput,
 * getOutput and queueEndOfStream all drive processBuffers, and reset clears the chain.
 * activeProcessors and outputBuffers run in parallel: slot i of outputBuffers holds the pending
 * output of active processor i.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * A chain of {@link BufferProcessor} instances. The output of one is connected to the input of the next
 * in a linear chain.
 */
public final class AudioProcessingChain {

  /**
   * Every processor in configured order, including inactive ones; equality and hashing use this
   * list.
   */
  public final ProcessorList processors;
  /**
   * Only the processors that reported active at the last initialize, in the same order as
   * processors.
   */
  public final ArrayList activeProcessors;
  /**
   * Pending output of each active processor, one per slot; its length also defines getLastIndex.
   */
  public ByteBuffer[] outputBuffers;

  /**
   * Set once end of stream has been queued; after that, further input is dropped until initialize
   * or reset.
   */
  public boolean inputEnded;

  public AudioProcessingChain(ProcessorList processors) {
    this.processors = processors;
    activeProcessors = new ArrayList<>();
    outputBuffers = new ByteBuffer[0];
    inputEnded = false;
  }

  /**
   * Threads the format through each processor in turn. An inactive processor's returned format is
   * ignored, so the result is the last active processor's output format, or the input format if
   * none is active.
   */
  public final BufferFormat configure(BufferFormat inputAudioFormat) throws UnhandledFormatException {
    if (inputAudioFormat.equals(BufferFormat.NOT_SET)) {
      throw new UnhandledFormatException("Unhandled input format:", inputAudioFormat);
    }
    BufferFormat outputAudioFormat = inputAudioFormat;
    for (int i = 0; i < processors.size(); i++) {
      BufferProcessor audioProcessor = (BufferProcessor) processors.get(i);
      BufferFormat currentAudioProcessorOutputAudioFormat = audioProcessor.configure(outputAudioFormat);
      if (audioProcessor.isActive()) {
        // An active processor must report a concrete format, never NOT_SET.
        Preconditions4.checkState(!currentAudioProcessorOutputAudioFormat.equals(BufferFormat.NOT_SET));
        outputAudioFormat = currentAudioProcessorOutputAudioFormat;
      }
    }
    return outputAudioFormat;
  }

  /**
   * If the last stage's buffer is drained, one more pass runs with empty input so that data held
   * inside the processors can reach the end.
   */
  public final ByteBuffer getOutput() {
    if (!isActive()) {
      return BufferProcessor.EMPTY_BUFFER;
    }

    ByteBuffer outputBuffer = outputBuffers[getLastIndex()];
    if (outputBuffer.hasRemaining()) {
      return outputBuffer;
    } else {
      processBuffers(BufferProcessor.EMPTY_BUFFER);
      return outputBuffers[getLastIndex()];
    }
  }

  /**
   * Activity is read here rather than in configure, so initialize must follow configure before any
   * input is queued.
   */
  public final void initialize() {
    activeProcessors.clear();
    inputEnded = false;
    for (int index = 0; index < processors.size(); index++) {
      BufferProcessor audioProcessor = (BufferProcessor) processors.get(index);
      audioProcessor.flush();
      if (audioProcessor.isActive()) {
        activeProcessors.add(audioProcessor);
      }
    }
    outputBuffers = new ByteBuffer[activeProcessors.size()];
    // Each slot starts with the processor's current output buffer, so the hasRemaining checks in
    // processBuffers never meet a null slot.
    for (int index = 0; index <= getLastIndex(); index++) {
      outputBuffers[index] = ((BufferProcessor) activeProcessors.get(index)).getOutput();
    }
  }

  /**
   * End of stream goes only to the first active stage; processBuffers passes it down once each
   * stage has ended and its output is drained.
   */
  public final void queueEndOfStream() {
    if (isActive() && !inputEnded) {
      inputEnded = true;
      ((BufferProcessor) activeProcessors.get(0)).queueEndOfStream();
    }
  }

  public final void queueInput(ByteBuffer inputBuffer) {
    if (!isActive() || inputEnded) {
      return;
    }
    processBuffers(inputBuffer);
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AudioProcessingChain)) {
      return false;
    }
    AudioProcessingChain that = (AudioProcessingChain) other;
    // Two chains are equal when they hold the very same processor instances in the same order.
    if (processors.size() != that.processors.size()) {
      return false;
    }
    for (int index = 0; index < processors.size(); index++) {
      if (processors.get(index) != that.processors.get(index)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return processors.hashCode();
  }

  /**
   * Flushes and resets every processor, active or not, and leaves no output slots until the next
   * initialize.
   */
  public final void reset() {
    for (int index = 0; index < processors.size(); index++) {
      BufferProcessor audioProcessor = (BufferProcessor) processors.get(index);
      audioProcessor.flush();
      audioProcessor.reset();
    }
    outputBuffers = new ByteBuffer[0];
    inputEnded = false;
  }

  /**
   * Ended only when input has ended, the last active stage reports ended, and its output has been
   * fully read.
   */
  public final boolean isEnded() {
    return inputEnded
        && ((BufferProcessor) activeProcessors.get(getLastIndex())).isEnded()
        && !outputBuffers[getLastIndex()].hasRemaining();
  }

  public final boolean isActive() {
    return !activeProcessors.isEmpty();
  }

  public final int getLastIndex() {
    return outputBuffers.length - 1;
  }

  /**
   * Repeats passes over the stages until no stage consumed input or produced output. For example,
   * with two stages, the first pass may let stage 0 fill its buffer, which stage 1 then reads in
   * the same pass; the loop ends after a pass in which nothing moves.
   */
  public final void processBuffers(ByteBuffer input) {
    boolean dataProcessed;
    do {
      dataProcessed = false;
      for (int index = 0; index <= getLastIndex(); index++) {
        boolean dataProcessedForIndex = false;
        // A stage whose output has not yet been read downstream gets no new input, so nothing is
        // overwritten.
        if (outputBuffers[index].hasRemaining()) {
          continue;
        }
        BufferProcessor audioProcessor = (BufferProcessor) activeProcessors.get(index);
        if (audioProcessor.isEnded()) {
          // Once a stage has ended with its output drained, the next stage is told that the stream
          // has ended.
          if (!outputBuffers[index].hasRemaining() && index < getLastIndex()) {
            ((BufferProcessor) activeProcessors.get(index + 1)).queueEndOfStream();
          }
        } else {
          // Stage 0 reads the caller's buffer, or the empty buffer once that is used up; every
          // later stage reads the previous stage's output.
          ByteBuffer currentInput = index > 0 ? outputBuffers[index - 1] : input.hasRemaining() ? input : BufferProcessor.EMPTY_BUFFER;
          long inputRemaining = currentInput.remaining();
          audioProcessor.queueInput(currentInput);
          outputBuffers[index] = audioProcessor.getOutput();
          // Bytes consumed are measured as the drop in the input's remaining count across
          // queueInput.
          long bytesConsumed = inputRemaining - currentInput.remaining();
          dataProcessedForIndex = bytesConsumed > 0 || outputBuffers[index].hasRemaining();
          dataProcessed |= dataProcessedForIndex;
        }
      }
    } while (dataProcessed);
  }
}
