/*
 * Provides an abstract subclass of RemoteInterface.Stub that adds nothing beyond a public
 * no-argument constructor.
 */
package ir.tapsell.plus;

@SdkInternal
public abstract class AbstractRemoteStub extends RemoteInterface.Stub {
  @SdkInternal
  public AbstractRemoteStub() {}
}
