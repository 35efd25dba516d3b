/*
 * On creation, hands the shared config agent a listener built from this activity and the
 * application context, then requests an update; the listener is set first so that the answer has a
 * receiver.
 */
package com.callevex.b;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.onlineconfig.OnlineConfigAgent;

/**
 * Shown over the game until the online config answers;
 * Activity's own finish() fulfils FinishCallback.
 */
public class SplashActivity extends Activity implements FinishCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnlineConfigAgent agent = OnlineConfigAgent.getInstance();
        agent.setOnlineConfigListener(new OnlineConfigListener(this, getApplicationContext()));
        agent.updateOnlineConfig(this);
    }
}
