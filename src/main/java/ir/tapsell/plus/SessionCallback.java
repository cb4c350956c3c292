/*
 * Callback contract for session lifecycle events (attach, detach, progress and removal), plus a
 * session id that may be null and a builder for a timeline-based description.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public interface SessionCallback {
    @Nullable
    String getSessionId();

    void onStateChanged(EventLogListener listener);

    void onProgress(SessionInfo session, int totalResultCode);
    void onRemove(SessionInfo session);
    void onAttach(SessionInfo session);
    void onDetach(SessionInfo session);

    public abstract String buildDescription(MediaTimeline timeline, PeriodKey periodKey);
}
