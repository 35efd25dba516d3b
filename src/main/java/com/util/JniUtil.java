/*
 * Turns script requests into ad, billing and analytics calls and answers them by code through
 * JsUtil.callJs. Building an instance makes it JniCall's open one, and gameAction needs
 * Configure.init to have set the context first.
 */
package com.util;

import com.callevex.sdk.Configure;
import com.oo.sdk.BusinessAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.pay.Billing;
import com.umeng.analytics.game.UMGameAgent;

/**
 * Carries out the script's requests and answers them through JsUtil.callJs.
 */
public class JniUtil extends JniCall {

    public void jniCall(final int code) {
        BusinessAd.getInstance().showFullVideo(new IFullVideoProxyListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdShowFailed(int errorCode, String msg) {
                // Only a failed show and a reward answer the script; a video closed without reward
                // sends nothing back.
                JsUtil.callJs(code, 0);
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
                JsUtil.callJs(code, 1);
            }
        });
    }

    public void callPay(final int item) {
        // The item number doubles as the answer code: paying for item 2 answers callJs(2, 1), an
        // unpaid attempt callJs(2, 0).
        Billing.pay(item, paid -> JsUtil.callJs(item, paid ? 1 : 0));
    }

    public void jniLevel(String name, int state, int levelIndex) {
        // For name "level" and index 3 this gives "level_3".
        String level = name + "_" + levelIndex;
        // 0 starts and 1 finishes; any other state, such as 2 or -1, counts as failed.
        if (state == 0) {
            UMGameAgent.startLevel(level);
        } else if (state == 1) {
            UMGameAgent.finishLevel(level);
        } else {
            UMGameAgent.failLevel(level);
        }
    }

    public static void gameAction(String action) {
        UMGameAgent.onEvent(Configure.context, action);
    }

    public void showNativeView(float animatorHeight) {
        BusinessAd.getInstance().showNativeAd(JsUtil.getCurrentActivity(), animatorHeight);
    }

    public void closeNativeView() {
        BusinessAd.getInstance().closeNativeAd();
    }

    /**
     * True shows the native ad at the given height on the current activity; false closes it.
     */
    public void showPauseAd(boolean isPause, float animatorHeight) {
        if (isPause) {
            showNativeView(animatorHeight);
        } else {
            closeNativeView();
        }
    }

    /**
     * Result ads behave exactly like pause ads, sharing the same native view.
     */
    public void showResultAd(boolean isShow, float animatorHeight) {
        showPauseAd(isShow, animatorHeight);
    }
}
