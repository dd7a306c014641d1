/*
 * Feeds two push messages to MyFirebaseMessagingService and checks what the notification manager
 * gets: nothing when the notification flag is missing, and the message body when it is present.
 */
package com.jaldador.data.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static RemoteMessage message(boolean notification) {
        Bundle bundle = new Bundle();
        // The two messages differ only by this key; body and title are present in both.
        if (notification) bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", "A new giveaway is open");
        bundle.putString("gcm.n.title", "Jaldador");
        return new RemoteMessage(bundle);
    }

    @Test
    public void pushWithNotificationPostsItsBody() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Even with a body and title, a message without the flag posts nothing.
        service.onMessageReceived(message(false));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        service.onMessageReceived(message(true));
        // The flagged message posts a notification whose content text is the body.
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("A new giveaway is open", shadowOf(posted).getContentText().toString());
    }
}
