/*
 * Drives the app end to end and prints what happens instead of asserting: it launches the app,
 * starts the splash from the intent the app fired, lists every control value the script can ask
 * for, then replays each script call in turn.
 */
package com.util;

import static org.robolectric.Shadows.shadowOf;

import com.callevex.b.SplashActivity;
import com.callevex.sdk.Configure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/** Starts the app as Android would, then calls JsUtil as the game's scripts would. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The splash is built from the intent AppActivity started, because Robolectric records
        // started activities instead of launching them.
        System.out.println("splash finished: " + Robolectric.buildActivity(SplashActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get().isFinishing());
        // The TreeSet sorts the stored keys and drops duplicates when the five fixed names are
        // added, so each key prints once, in order.
        Set<String> keys = new TreeSet<>(JniCall.getShare(Configure.context).getAll().keySet());
        Collections.addAll(keys, "show_DuiHuan", "show_free", "isOpenPay", "isOpenVideo", "show_about");
        for (String key : keys) {
            System.out.println("getValue2(" + key + ") = " + JsUtil.getValue2(key));
        }
        System.out.println("callJs(9), callJs(9, 1), callAndroid(1), callJs(9), callPay(2):");
        // callJs prints nothing until callAndroid has run, so the same call is repeated after it
        // to show the difference.
        JsUtil.callJs(9);
        JsUtil.callJs(9, 1);
        JsUtil.callAndroid(1);
        JsUtil.callJs(9);
        JsUtil.callPay(2);
        JsUtil.callLevel("level", 0, 1);
        JsUtil.callLevel("level", 1, 1);
        JsUtil.callLevel("level", 2, 2);
        JsUtil.gameAction("share");
        JsUtil.showNativeView(200);
        JsUtil.closeNativeView();
        JsUtil.showPauseAd(true, 150);
        JsUtil.showPauseAd(false, 150);
        JsUtil.showResultAd(true, 100);
        JsUtil.showResultAd(false, 100);
        System.out.println("getCurrentActivity() = " + JsUtil.getCurrentActivity());
    }
}
