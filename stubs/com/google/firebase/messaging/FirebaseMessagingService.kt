// Stand-in for Firebase Cloud Messaging's service and message, which no registry here serves.
// No push service exists here: nothing delivers messages, and the default handling does nothing.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

/**
 * data is a Bundle here. The SDK's getData returns a Map of strings.
 */
class RemoteMessage(val data: Bundle)
