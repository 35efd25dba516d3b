/*
 * Receives configuration pushed by the Umeng online-config library. It copies each top-level entry
 * as a string into the private "um_online_config" preferences, then passes the same JSON to
 * Configure.initOnlineParamData. The finish callback fires first, before anything is stored, so
 * that callback cannot rely on the preferences being updated yet.
 */
package com.callevex.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.callevex.sdk.Configure;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OnlineConfigListener implements UmengOnlineConfigureListener {
  private final Context context;
  private final FinishCallback callback;

  OnlineConfigListener(FinishCallback callback, Context context) {
    this.callback = callback;
    this.context = context;
  }

  public void onDataReceived(JSONObject data) {
    if (this.callback != null) {
      this.callback.finish();
    }
    if (data != null) {
      SharedPreferences sp = this.context.getSharedPreferences("um_online_config", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sp.edit();

      JSONArray names = data.names();
      // names() is null for an empty object
      int nameLen = names != null ? names.length() : 0;
      for (int i = 0; i < nameLen; i++) {
        try {
          String key = names.getString(i);
          // getString turns non-string values into their string form, so every entry is stored
          // with putString. A key that throws is printed and skipped, and the remaining keys are
          // still written.
          String value = data.getString(key);
          editor.putString(key, value);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
      // commit writes synchronously on the calling thread. It runs only for non-null data, yet
      // Configure is still called when data is null.
      editor.commit();
    }
    Configure.initOnlineParamData(this.context, data, "um online");
  }
}
