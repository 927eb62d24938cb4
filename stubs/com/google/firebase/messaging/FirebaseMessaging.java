// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not the real SDK, no service behind
// it): a subscription only keeps the topic and completes at once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FirebaseMessaging {

    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;

    // the topics subscribed to
    public final List<String> topics = new ArrayList<String>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
