/*
 * Shows a portrait splash screen while the AppLovin SDK starts and ad settings are fetched. After
 * the SDK reports it is initialized, a six-second timer opens MainActivity and finishes the
 * splash; onDestroy cancels that timer. adsRequest starts right after initialization is requested
 * and runs independently of the timer. It copies each JSON object's ad unit IDs and other strings
 * into static Config fields, including the interstitial ID that RvAdapter reads. loadUrlData reads
 * the same kind of data from an object that wraps an "Ads" array.
 */
package com.RenmeTro.Innc;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Held so onDestroy can cancel it; it stays null until the SDK finishes initializing.
     */
    CountDownTimer timer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // Locks the splash to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AdSettings.setDataProcessingOptions(new String[]{});

        // The mediation provider is set before initializeSdk so it applies to this initialization.
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );

        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {

                // Once the SDK is ready, wait 6 seconds before opening the main screen
                timer = new CountDownTimer(6000, 1000)
                {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {

                        // finish removes the splash, so Back from MainActivity does not return
                        // here.
                        startActivity(new Intent(SplashActivity.this,MainActivity.class));
                        finish();
                    }
                }.start();
            }
        });

        // Runs in parallel with SDK setup; the six-second timer does not wait for this response.
        adsRequest();
        getSupportActionBar().hide();
    }

    public void adsRequest() {
        // Sent at LOW priority; the body must be a top-level JSON array, which onResponse receives
        // already parsed.
        AndroidNetworking.get("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/ADS%2Fcom.RenmeTro.Innc.json?alt=media&token=YOUR_TOKEN")
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {


                        // Every element writes the same Config fields, so with several elements
                        // the last one wins. A missing key throws partway: an element lacking
                        // "fanInter" still updates the AdMob and AppLovin fields, leaves
                        // FAN_INTERS and the fields after it unchanged, and shows the toast.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);


                                Config.ADMOB_INTERS = jsonObject.getString("adMobInter");
                                Config.ADMOB_OPENADS = jsonObject.getString("adMobOpenAds");
                                Config.ADMOB_BANNER = jsonObject.getString("adMobBannr");
                                Config.ADMOB_NATIVE = jsonObject.getString("adMobNatv");

                                Config.APPLOVIN_INTERS = jsonObject.getString("apLovInter");
                                Config.APPLOVIN_BANNR1 = jsonObject.getString("apLovBan1");
                                Config.APPLOVIN_BANNR2 = jsonObject.getString("apLovBan2");
                                Config.APPLOVIN_NATIVE = jsonObject.getString("apLovNat");
                                Config.APPLOVIN_NATIVE2 = jsonObject.getString("apLovNat2");

                                Config.FAN_INTERS = jsonObject.getString("fanInter");
                                Config.FAN_NATIVE = jsonObject.getString("fanNtv");

                                Config.TEST_DEVICE = jsonObject.getString("testDevice");

                                Config.TUB_API = jsonObject.getString("tubApi");
                                Config.Txt_HPK = jsonObject.getString("hpk");



                            } catch (JSONException e) {
                                e.printStackTrace();

                                // One toast per failing element, so two bad elements show two
                                // toasts.
                                Toast.makeText(SplashActivity.this, "Failed to Load", Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    // On a failed request Config keeps whatever values it already had.
                    @Override
                    public void onError(ANError error) {
                    }
                });
    }

    /**
     * Fetches the same data with Volley as a raw string, then expects an object holding an "Ads"
     * array rather than a top-level array.
     */
    private void loadUrlData() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url ="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/ADS%2Fcom.RenmeTro.Innc.json?alt=media&token=YOUR_TOKEN";
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {

                    JSONObject obj = new JSONObject(s);

                    // A missing "Ads" key or a bad element throws into the single catch below,
                    // ending the loop; elements before it have already been written. FAN_INTERS,
                    // FAN_NATIVE and TEST_DEVICE are not set by this method.
                    JSONArray jsonArray = obj.getJSONArray("Ads");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);


                        Config.ADMOB_INTERS = jsonObject.getString("adMobInter");
                        Config.ADMOB_OPENADS = jsonObject.getString("adMobOpenAds");
                        Config.ADMOB_BANNER = jsonObject.getString("adMobBannr");
                        Config.ADMOB_NATIVE = jsonObject.getString("adMobNatv");

                        Config.APPLOVIN_INTERS = jsonObject.getString("apLovInter");
                        Config.APPLOVIN_BANNR1 = jsonObject.getString("apLovBan1");
                        Config.APPLOVIN_BANNR2 = jsonObject.getString("apLovBan2");
                        Config.APPLOVIN_NATIVE = jsonObject.getString("apLovNat");
                        Config.APPLOVIN_NATIVE2 = jsonObject.getString("apLovNat2");

                        Config.TUB_API = jsonObject.getString("tubApi");
                        Config.Txt_HPK = jsonObject.getString("hpk");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {


            }
        });

        // Adding to the queue sends the request, and Volley delivers the listener callbacks on the
        // main thread.
        requestQueue.add(stringRequest);
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A splash closed during the wait opens no main screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
