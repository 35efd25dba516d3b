// Stand-in for the online-config server: hands the listener the JSON object at the URL in the system
// property online.config.url (file: or localhost), or null when it can't be read.
package com.umeng.onlineconfig;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();
    private UmengOnlineConfigureListener listener;

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores context and answers before returning; Umeng's agent fetches from its server instead.
     */
    public void updateOnlineConfig(Context context) {
        JSONObject data = null;
        try (InputStream in = new URL(System.getProperty("online.config.url")).openStream()) {
            data = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        } catch (Exception e) {
            System.out.println("online config not read: " + e);
        }
        listener.onDataReceived(data);
    }
}
