/*
 * Async step that parses a response stream into a ParsedResponse synchronously and returns it in
 * an already-completed future.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.InputStreamReader;

public final class ReaderFunction implements AsyncTransform {
  public final AdResponseLoader owner;

  public ReaderFunction(AdResponseLoader owner) {
    this.owner = owner;
  }

  @Override
  public final ListenableFuture apply(Object obj) throws AdLoadException {
    AdResponseLoader owner = this.owner;
    ResponseInput input = (ResponseInput) obj;

    // The InputStreamReader uses the platform default charset. Any AdLoadException thrown here
    // leaves apply directly instead of being captured in the returned future.
    return FutureUtils.immediate(new ParsedResponse(new ResponseContext(owner.config),
        AdRequest2.parse(new InputStreamReader(input.stream), input.metadata)));
  }
}
