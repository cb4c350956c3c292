// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which needs a
// Firebase project that can't be had here: there is no push service, so no token and no topics.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("no push service"));
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forException(new IOException("no push service"));
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return Tasks.forException(new IOException("no push service"));
    }
}
