package ir.tapsell.plus;

import android.content.Context;

/**
 * Builder for {@link VideoFrameRenderer}.
 */
public final class ClientBuilder3 {

  public final FrameQueue options;
  public final Context appContext;

  public EventLooper scheduler;
  public ZeroConstants store;
  public PlaybackClock policy;
  public boolean built;

  /**
   * @param context Any context.
   * @param options {@link FrameQueue} to use.
   */
  public ClientBuilder3(Context context, FrameQueue options) {
    appContext = context.getApplicationContext();
    this.options = options;
    policy = PlaybackClock.DEFAULT;
  }

  /**
   * Sets the {@link PlaybackClock} to use. The default is {@link PlaybackClock#DEFAULT}.
   *
   * @param policy A {@link PlaybackClock}.
   * @return This builder, for convenience.
   */
  public final ClientBuilder3 setPolicy(PlaybackClock policy) {
    this.policy = policy;
    return this;
  }

  /**
   * Builds the {@link VideoFrameRenderer}. May only be called once.
   */
  public final VideoFrameRenderer build() {
    Preconditions4.checkState(!built);
    if (scheduler == null) {
      if (store == null) {
        store = new ZeroConstants();
      }
      scheduler = new EventLooper(store);
    }
    VideoFrameRenderer client = new VideoFrameRenderer(this);
    built = true;
    return client;
  }
}
