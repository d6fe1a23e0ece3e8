package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging (stubs/): FCM hands out tokens only from Google's servers.
 * This one gives each install a random registration token and delivers no messages.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;
    /**
     * A new token each process start, unlike FCM, whose token persists across launches until it is
     * rotated.
     */
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
