/*
 * Receives Firebase Cloud Messaging messages and passes each straight to the base class without
 * further handling.
 */
package com.garviria.english_grammar

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }
}
