/*
 * Bridges a Cocos2d-x JavaScript game and Android code. Script-facing static methods forward to
 * the JniUtil instance from JniUtil.getOpen(), while callJs goes the other way by reflectively
 * invoking Cocos2dxJavascriptJavaBridge.evalString with a built call string. The static isSuppotJs
 * flag is the shared state: it stays false until callAndroid or callPay runs, and until then both
 * callJs overloads do nothing. getValue2 turns named switches from JniCall's preferences into
 * integers for the script.
 */
package com.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.oo.sdk.BusinessAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.callevex.sdk.Configure;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class JsUtil {
    public static native void evalString(String str);

    /**
     * Set only by callAndroid and callPay and never cleared here; it gates both callJs overloads.
     */
    private static boolean isSuppotJs;

    /**
     * Evaluates cpp_CallByLost(code) in the script engine, so code 3 becomes the string
     * cpp_CallByLost(3). The bridge class is looked up by name, and any reflection failure is only
     * printed.
     */
    public static void callJs(int code) {
        if (isSuportJs()) {
            try {
                Class<?> cls = Class.forName("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge");
                Method meth = cls.getMethod("evalString", String.class);
                meth.invoke(null, "cpp_CallByLost(" + code + ")");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same path as the one-argument overload but builds cpp_Calljs(code,flag), so 5
     * and 1 give cpp_Calljs(5,1).
     */
    public static void callJs(int code, int flag) {
        if (isSuportJs()) {
            Log.d("", "======callJs:" + code + "  flag:" + flag);
            try {
                Class<?> cls = Class.forName("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge");
                Method meth = cls.getMethod("evalString", String.class);
                meth.invoke(null, "cpp_Calljs(" + code + "," + flag + ")");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * A call from the script is what marks the script side as present, so callJs only starts
     * delivering after the first callAndroid or callPay.
     */
    public static void callAndroid(int code) {
        isSuppotJs = true;
        JniUtil jni = (JniUtil) JniUtil.getOpen();
        jni.jniCall(code);
    }

    public static void callPay(int item) {
        isSuppotJs = true;
        JniUtil jni = (JniUtil) JniUtil.getOpen();
        jni.callPay(item);
    }

    /**
     * Unlike callAndroid and callPay, this method and the ad-view methods below leave isSuppotJs
     * untouched.
     */
    public static void callLevel(String name, int state, int levelIndex) {
        JniUtil jni = (JniUtil) JniUtil.getOpen();
        jni.jniLevel(name, state, levelIndex);
    }

    public static void gameAction(String action) {
        JniUtil.gameAction(action);
    }

    /**
     * 获取控制信息
     */
    public static int getValue2(String key) {
        // Script-facing names are translated to stored keys, so show_free reads
        // key_freegold_visible. A missing key yields 0.
        SharedPreferences sp = JniCall.getShare(Configure.context);
        int v = 0;
        if ("show_DuiHuan".equals(key)) {
            v = sp.getBoolean("key_exchange_visible", false) ? 1 : 0;
        } else if ("show_free".equals(key)) {
            v = sp.getBoolean("key_freegold_visible", false) ? 1 : 0;
        } else if ("isOpenPay".equals(key)) {
            v = sp.getBoolean("is_resu3_visible", false) ? 1 : 0;
        } else if ("isOpenVideo".equals(key)) {
            // Asking for isOpenVideo also starts a full-screen video through a listener that
            // ignores every event. The stored isOpenVideo flag is returned without waiting for the
            // ad.
            BusinessAd.getInstance().showFullVideo(new IFullVideoProxyListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdShowFailed(int code, String msg) {
                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdClose() {
                }

                @Override
                public void onAdClickSkip() {

                }

                @Override
                public void onAdReward() {
                }
            });
            v = sp.getBoolean("isOpenVideo", false) ? 1 : 0;
        } else if ("show_about".equals(key)) {
            // Not a stored value: the result is 1 only when Configure.getChannel returns exactly
            // "ai".
            v = "ai".equals(Configure.getChannel(Configure.context)) ? 1 : 0;
        } else {
            try {
                // Other keys are read directly. A Boolean maps to 1 or 0, an Integer is returned
                // as is, and any other type gives 0, so a stored int 7 returns 7 while a stored
                // string "7" returns 0.
                if (sp.contains(key)) {
                    Object value = sp.getAll().get(key);
                    if (value instanceof Boolean) {
                        v = (boolean) value ? 1 : 0;
                    } else if (value instanceof Integer) {
                        v = (int) value;
                    } else {
                        v = 0;
                    }
                }
            } catch (Exception e) {
                v = 0;
            }
        }
        Log.d("", "======k:" + key + "   v:" + v);
        return v;
    }

    // Returns the first non-paused activity tracked by ActivityThread
    public static Activity getCurrentActivity() {
        try {
            @SuppressLint("PrivateApi") Class activityThreadClass =
                    Class.forName("android.app.ActivityThread");
            Object activityThread =
                    activityThreadClass.getMethod("currentActivityThread").invoke(null);
            // Reads hidden framework fields through setAccessible. If mActivities, paused or
            // activity is missing, the exception is printed and null is returned.
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField
                    .get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Also reached when no tracked activity is unpaused.
        return null;
    }

    public static boolean isSuportJs() {
        return isSuppotJs;
    }

    /**
     * Forwards the height unchanged to the JniUtil instance, the same pattern closeNativeView,
     * showPauseAd and showResultAd follow.
     */
    public static void showNativeView(float animatorHeight) {
        JniUtil jni = (JniUtil) JniUtil.getOpen();
        jni.showNativeView(animatorHeight);
    }

    public static void closeNativeView() {
        JniUtil jni = (JniUtil) JniUtil.getOpen();
        jni.closeNativeView();
    }


    public static void showPauseAd(boolean isPause, float animatorHeight) {
        JniUtil jni = (JniUtil) JniUtil.getOpen();
        jni.showPauseAd(isPause, animatorHeight);
    }

    /**
     * isShow is passed straight through, so what true or false does is decided by JniUtil.
     */
    public static void showResultAd(boolean isShow, float animatorHeight) {
        JniUtil jni = (JniUtil) JniUtil.getOpen();
        jni.showResultAd(isShow, animatorHeight);
    }

}
