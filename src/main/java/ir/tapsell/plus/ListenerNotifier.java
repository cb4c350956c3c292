/*
 * Consumer that replays one tagged event to a listener. It unpacks the stored TaggedFuture into
 * its SignalTask value and its tag and passes both to the listener's log.
 */
package ir.tapsell.plus;

public final class ListenerNotifier implements ThrowingConsumer {
   public final TaggedFuture eventPair;

   public ListenerNotifier(TaggedFuture eventPair) {
      this.eventPair = eventPair;
   }

   @Override
   public final void accept(Object listener) {
      TaggedFuture pair = this.eventPair;
      ((Logger2) listener).log((SignalTask) pair.value, pair.tag);
   }
}
