// Stand-in for the ad service, which is not rebuilt: a video is reported shown, rewarded and closed,
// in that order; native ads are printed.
package com.oo.sdk;

import android.app.Activity;

import com.oo.sdk.proxy.listener.IFullVideoProxyListener;

public class BusinessAd {
    private static final BusinessAd INSTANCE = new BusinessAd();

    public static BusinessAd getInstance() {
        return INSTANCE;
    }

    public void showFullVideo(IFullVideoProxyListener listener) {
        System.out.println("ad: full video shown");
        listener.onAdShow();
        listener.onAdReward();
        listener.onAdClose();
    }

    public void showNativeAd(Activity activity, float height) {
        System.out.println("ad: native shown at " + height + " on " + activity);
    }

    public void closeNativeAd() {
        System.out.println("ad: native closed");
    }
}
