/* Stand-in for Firebase (not served here): accepts the call and does nothing else. */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private FirebaseApp() {}

    public static FirebaseApp initializeApp(Context context) { return null; }
}
