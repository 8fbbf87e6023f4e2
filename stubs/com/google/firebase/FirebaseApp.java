// Stand-in for Firebase's FirebaseApp: the local config database needs no setup.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    /**
     * Sets nothing up here, unlike Firebase, which reads the app's options and returns the app.
     */
    public static void initializeApp(Context context) {
    }
}
