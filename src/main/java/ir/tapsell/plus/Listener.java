/*
 * Callbacks that a VideoFrameRenderer reports to: start, each FrameInfo result, and end.
 */
package ir.tapsell.plus;

public interface Listener {
    void onStart(VideoFrameRenderer videoFrameRenderer);

    void onResult(VideoFrameRenderer videoFrameRenderer, FrameInfo frameInfo);

    void onEnd(VideoFrameRenderer videoFrameRenderer);
}
