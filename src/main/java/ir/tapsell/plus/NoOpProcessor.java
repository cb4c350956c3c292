package ir.tapsell.plus;

/** Processor that does nothing with its payload. */
public final class NoOpProcessor implements Processor {
  /** Nothing to do for init. */
  public NoOpProcessor(Config config) {
  }

  /** Only checks the payload type. */
  @Override
  public final void accept(Object o) {
    // The cast throws ClassCastException for anything but a Payload.
    Payload payload = (Payload) o;
  }

  public NoOpProcessor() {
  }
}
