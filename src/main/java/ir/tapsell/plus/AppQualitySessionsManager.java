/*
 * Tracks a pair of ids, a session id and an App Quality Sessions id, and writes the pair to a file
 * store whenever either one changes. Every read and write of the pair locks the
 * AppQualitySessionStore instance, so updates from onSessionChanged and setSessionId cannot
 * interleave. getSessionId returns the cached value for the current session and reads the files on
 * disk for any other session.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j$.util.Objects;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class AppQualitySessionsManager implements AppSessionSubscriber {

    public final DataCollectionSettings enabledProvider;
    public final AppQualitySessionStore sessionStore;

    public AppQualitySessionsManager(@NonNull DataCollectionSettings dataCollectionSettings, @NonNull SessionFileStore fileStore) {
        this.enabledProvider = dataCollectionSettings;
        this.sessionStore = new AppQualitySessionStore(fileStore);
    }

    @Override
    public final void onSessionChanged(@NonNull AppSessionSubscriber.SessionInfo sessionInfo) {
        CrashLogger.defaultLogger.debug("App Quality Sessions session changed: " + sessionInfo, null);
        AppQualitySessionStore store = sessionStore;
        String appQualitySessionId = sessionInfo.sessionId;
        // The pair is persisted only on a change, so repeated notifications with the same id do
        // not rewrite the files. Objects.equals lets a null on either side compare without
        // throwing.
        synchronized (store) {
            if (!Objects.equals((String) store.appQualitySessionId, appQualitySessionId)) {
                AppQualitySessionStore.persist((SessionFileStore) store.fileStore, (String) store.sessionId, appQualitySessionId);
                store.appQualitySessionId = appQualitySessionId;
            }
        }
    }

    @Override
    public final boolean isDataCollectionEnabled() {
        return enabledProvider.isCollectionEnabled();
    }

    @Override
    @NonNull
    public final AppSessionSubscriber.SubscriberName getSubscriberName() {
        return AppSessionSubscriber.SubscriberName.CRASHLYTICS;
    }

    @Nullable
    public final String getSessionId(@NonNull String sessionId) {
        AppQualitySessionStore store = sessionStore;
        synchronized (store) {
            // For a session other than the current one, the in-memory id belongs to a different
            // session, so the id is read back from that session's files instead.
            if (!Objects.equals((String) store.sessionId, sessionId)) {
                File file = null;
                List<File> files = ((SessionFileStore) store.fileStore).listSessionFiles(sessionId, AppQualitySessionStore.sessionFileFilter);
                if (files.isEmpty()) {
                    CrashLogger.defaultLogger.warn("Unable to read App Quality Sessions session id.", null);
                } else {
                    // When several files match, the smallest one under sessionFileComparator is
                    // used.
                    file = (File) Collections.min(files, AppQualitySessionStore.sessionFileComparator);
                }
                // The id is the file name without its first four characters, so a name of
                // "abcd1234" returns "1234". With no matching files, null is returned after the
                // warning.
                return file != null ? file.getName().substring(4) : null;
            }
            return (String) store.appQualitySessionId;
        }
    }

    public final void setSessionId(@Nullable String sessionId) {
        AppQualitySessionStore store = sessionStore;
        synchronized (store) {
            // The same change-only rule applies here, and a null argument that differs from the
            // stored id is persisted too.
            if (!Objects.equals((String) store.sessionId, sessionId)) {
                AppQualitySessionStore.persist((SessionFileStore) store.fileStore, sessionId, (String) store.appQualitySessionId);
                store.sessionId = sessionId;
            }
        }
    }
}
