/*
 * Checks the script-facing calls by capturing standard output, where ads, billing, analytics and
 * the bridge each report an action as a printed line. Every test builds a fresh AppActivity after
 * resetting two private static flags by reflection, so state from an earlier test cannot leak in.
 * Output is redirected only after setup, so printing during the launch is not captured.
 */
package com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.callevex.b.SplashActivity;
import com.callevex.sdk.Configure;
import com.pay.Billing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class JsUtilTest {
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private AppActivity app;

    /**
     * Writes a private static boolean; the null target works because the field is static, and a
     * misspelled name throws NoSuchFieldException, failing the test.
     */
    private static void set(Class<?> cls, String name, boolean value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.setBoolean(null, value);
    }

    @Before
    public void start() throws Exception {
        set(JsUtil.class, "isSuppotJs", false);
        set(Billing.class, "paid", false);
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restore() {
        System.setOut(stdout);
        // Clearing the property keeps a URL set by one test from reaching the next.
        System.clearProperty("online.config.url");
    }

    /**
     * Returns what was printed since the last call and empties the buffer, so each assertion sees
     * only the output of the calls just made.
     */
    private String printed() {
        String text = out.toString();
        out.reset();
        return text;
    }

    /**
     * The URL must be set before building, because the splash requests config in onCreate.
     */
    private SplashActivity launchSplash(String url) {
        System.setProperty("online.config.url", url);
        return Robolectric.buildActivity(SplashActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void configArrivesAsStringsAndTypedValues() {
        assertTrue(launchSplash("file:config.json").isFinishing());
        // The raw text "25" is expected under um_online_config, while getValue2 gives 25 for the
        // same key and 0 both for a text-valued key and for one never stored.
        assertEquals("25", app.getSharedPreferences("um_online_config", 0).getString("coins", null));
        assertEquals(1, JsUtil.getValue2("show_free"));
        assertEquals(25, JsUtil.getValue2("coins"));
        assertEquals(0, JsUtil.getValue2("title"));
        assertEquals(0, JsUtil.getValue2("absent"));
    }

    @Test
    public void unreadableConfigStillFinishesTheSplashAndStoresNothing() {
        // An unreadable URL must still finish the splash and leave both preference files empty.
        assertTrue(launchSplash("file:missing.json").isFinishing());
        assertTrue(app.getSharedPreferences("um_online_config", 0).getAll().isEmpty());
        assertTrue(JniCall.getShare(Configure.context).getAll().isEmpty());
    }

    @Test
    public void showAboutFollowsTheChannel() {
        // show_about follows the UMENG_CHANNEL meta-data: 0 before it is set, 1 once it is "ai".
        assertEquals(0, JsUtil.getValue2("show_about"));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "ai");
        assertEquals(1, JsUtil.getValue2("show_about"));
    }

    @Test
    public void callJsReachesTheBridgeOnlyAfterCallAndroid() {
        JsUtil.callJs(5);
        JsUtil.callJs(5, 1);
        // Before callAndroid both callJs forms print nothing; callAndroid(7) plays a video whose
        // reward answers code 7 with 1, and afterwards callJs(5) reaches the bridge as
        // cpp_CallByLost.
        assertEquals("", printed());
        JsUtil.callAndroid(7);
        assertEquals("ad: full video shown\nbridge: cpp_Calljs(7,1)\n", printed());
        JsUtil.callJs(5);
        assertEquals("bridge: cpp_CallByLost(5)\n", printed());
    }

    @Test
    public void callPayAnswersUnpaidThenPaid() throws Exception {
        // Billing answers unpaid by default; flipping its private paid flag makes the same item
        // answer 1.
        JsUtil.callPay(2);
        assertEquals("billing: item 2 unpaid\nbridge: cpp_Calljs(2,0)\n", printed());
        set(Billing.class, "paid", true);
        JsUtil.callPay(2);
        assertEquals("billing: item 2 paid\nbridge: cpp_Calljs(2,1)\n", printed());
    }

    @Test
    public void levelStatesAndGameActionReachAnalytics() {
        JsUtil.callLevel("level", 0, 3);
        JsUtil.callLevel("level", 1, 3);
        JsUtil.callLevel("level", 2, 3);
        JsUtil.gameAction("share");
        // States 0, 1 and 2 map to start, finish and fail, each on "level_3".
        assertEquals("analytics: start level_3\nanalytics: finish level_3\n"
                + "analytics: fail level_3\nanalytics: event share\n", printed());
    }

    @Test
    public void nativePauseAndResultAdsShowAtHeightAndClose() {
        // The current activity is expected to be the app itself, which each native ad line then
        // prints.
        assertSame(app, JsUtil.getCurrentActivity());
        JsUtil.showNativeView(120);
        JsUtil.closeNativeView();
        JsUtil.showPauseAd(true, 50);
        JsUtil.showPauseAd(false, 50);
        JsUtil.showResultAd(true, 60);
        JsUtil.showResultAd(false, 60);
        // Each show is followed by one close, so the expected text repeats the same pair at each
        // height; %s formats 120.0f as "120.0", matching how the float is concatenated when
        // printed.
        String shown = "ad: native shown at %s on " + app + "\nad: native closed\n";
        assertEquals(String.format(shown, 120.0f) + String.format(shown, 50.0f)
                + String.format(shown, 60.0f), printed());
    }
}
