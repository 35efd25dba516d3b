/*
 * Records the application context and opens the splash at startup, and turns config JSON into
 * typed entries in the control preferences that JniCall.getShare opens.
 */
package com.callevex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.callevex.b.SplashActivity;
import com.util.JniCall;

import org.json.JSONObject;

import java.util.Iterator;

public class Configure {
    /**
     * Application context rather than the activity, so holding it statically keeps no activity
     * alive; null until init runs.
     */
    public static Context context;

    public static void init(Activity activity) {
        context = activity.getApplicationContext();
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }

    public static String getChannel(Context context) {
        try {
            // Reads the UMENG_CHANNEL meta-data entry; an unknown package name prints a stack
            // trace and gives null.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Stores "true"/"false" as Boolean, whole numbers as Integer, anything else as String. */
    public static void initOnlineParamData(Context context, JSONObject data, String from) {
        Log.d("Configure", "online params from " + from);
        if (data == null) {
            return;
        }
        SharedPreferences.Editor editor = JniCall.getShare(context).edit();
        // All entries go through one editor and are written together; keys absent from data keep
        // their earlier values, since nothing is cleared.
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            String value = data.optString(key);
            // The match is case-sensitive: "TRUE" is no Boolean, fails parseInt and is stored as a
            // String.
            if ("true".equals(value) || "false".equals(value)) {
                editor.putBoolean(key, Boolean.parseBoolean(value));
            } else {
                try {
                    // Anything parseInt rejects, like "1.5" or "3000000000", which overflows int,
                    // falls through to a String.
                    editor.putInt(key, Integer.parseInt(value));
                } catch (NumberFormatException e) {
                    editor.putString(key, value);
                }
            }
        }
        editor.commit();
    }
}
