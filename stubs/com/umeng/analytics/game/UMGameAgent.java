// Stand-in for Umeng's game analytics: prints each event.
package com.umeng.analytics.game;

import android.content.Context;

public class UMGameAgent {
    /**
     * Only prints; Umeng's agent reports the event to its analytics.
     */
    public static void startLevel(String level) {
        System.out.println("analytics: start " + level);
    }

    public static void finishLevel(String level) {
        System.out.println("analytics: finish " + level);
    }

    public static void failLevel(String level) {
        System.out.println("analytics: fail " + level);
    }

    public static void onEvent(Context context, String event) {
        System.out.println("analytics: event " + event);
    }
}
