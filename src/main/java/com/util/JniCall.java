/*
 * Keeps the most recently constructed instance in a static field, so the last object built is what
 * getOpen returns, and null before any is built.
 */
package com.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The open instance that JsUtil forwards to, and the app's control prefs.
 */
public class JniCall {
    private static JniCall open;

    protected JniCall() {
        open = this;
    }

    public static JniCall getOpen() {
        return open;
    }

    public static SharedPreferences getShare(Context context) {
        return context.getSharedPreferences("control", Context.MODE_PRIVATE);
    }
}
