/*
 * On launch, records the context and opens the splash through Configure, then builds the JniUtil
 * that JniCall.getOpen will return.
 */
package com.util;

import android.app.Activity;
import android.os.Bundle;

import com.callevex.sdk.Configure;

/**
 * The launcher; in the full game this is the engine's activity.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configure.init(this);
        new JniUtil();
    }
}
