// Stand-in for Firebase's entry point (firebase-common-ktx), which no registry here serves.
// It only anchors the extension properties that the app reads, such as Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
