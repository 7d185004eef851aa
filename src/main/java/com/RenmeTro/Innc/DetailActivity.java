/*
 * Shows one item's details, passed in as Intent extras, above a two-column grid of items fetched
 * as a JSON array, with AppLovin MAX banner and native ads around them. onCreate starts SDK setup,
 * both ad loads, a loading dialog and two asynchronous requests. The dialog is closed by a timer
 * six seconds after the SDK reports ready. One request overwrites the shared Config ad ids and
 * text, and the other builds the grid list. The banner, native ad and loader live in fields so
 * that reloads can replace them and onDestroy can release them, and a failed ad load calls its
 * builder again, so loading repeats until an ad loads or the activity goes.
 */
package com.RenmeTro.Innc;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.AdSettings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity {
    /**
     * Filled by jsonrequest's response and handed to the grid adapter as the same list instance;
     * it stays empty until that response arrives.
     */
    List<Anime> mData;
    boolean isDark = false;

    private MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad now on screen, kept so that the next loaded ad or onDestroy can release it
     * through nativeAdLoader.
     */
    private MaxAd nativeAd;
    private RecyclerView recyclerView;
    RvAdapter recyclerViewAdapter;


    TextView hpknya;
    String HPK;

    /**
     * Created by startDialog and closed either by the timer started in the SDK callback or by
     * onDestroy.
     */
    Dialog dialog;
    MaxAdView maxAdView;

    private final String TAG = "DetailActivity".getClass().getSimpleName();

    private MaxNativeAdView nativeAdView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AdSettings.setDataProcessingOptions(new String[0]);

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // Close the loading dialog a few seconds after the SDK is ready
                new CountDownTimer(6000, 1000) {
                    // Ticks are ignored and only onFinish matters, so the 1000 ms interval has no
                    // effect on when the dialog closes.
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        // onFinish runs in a later main-thread message, after onCreate has
                        // returned, so startDialog has already assigned dialog by then.
                        dialog.dismiss();
                    }
                }.start();
            }
        } );

        // Both ad loads start here without waiting for the initialization callback above.
        maxBanner();

        maxNative();

        startDialog("Loading");

        hpknya = findViewById(R.id.txthpk);
        // Config.Txt_HPK is read once here, before adsRequest's response can overwrite it, so the
        // label shows the value Config held when the activity was created.
        HPK = Config.Txt_HPK;
        hpknya.setText(HPK);

        mData= new ArrayList<>();
        recyclerView=findViewById(R.id.recyclerviewid);

        // Both requests run asynchronously. jsonrequest reads Config.ADMOB_OPENADS as its URL
        // right away, so a new value written by adsRequest only affects requests made after its
        // response is handled.
        adsRequest();
        jsonrequest();
        // hide title bar

        getSupportActionBar().hide();

        // Add back button on toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Get value from Intent
        final String name = getIntent().getExtras().getString("anime_name");
        // getExtras() is dereferenced for each key, so the starting Intent must carry extras; a
        // missing string key yields null.
        final String description = getIntent().getExtras().getString("anime_description");
        final String studio=getIntent().getExtras().getString("anime_studio");
        final String category=getIntent().getExtras().getString("anime_category");
        getIntent().getExtras().getInt("anime_nb_episode");
        final String rating=getIntent().getExtras().getString("anime_rating");
        final String image =getIntent().getExtras().getString("anime_img");
        getIntent().getExtras().getString("anime_img2");

        //*** Assign view reference
        TextView nameTextView = findViewById(R.id.aa_anime_name);
        TextView studioTextView =findViewById(R.id.aa_studio);
        TextView cateTextView = findViewById(R.id.aa_categorie);
        TextView ratTextView=findViewById(R.id.aa_rating);
        ImageView imageView = findViewById(R.id.aa_thumbnail);

        //*** Set item value in each view object
        nameTextView.setText(name);
        cateTextView.setText(category);
        ratTextView.setText(rating);
        studioTextView.setText(studio);
        // The loading shape shows while the image loads, and it stays in place if loading fails.
        final RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.loading_shape)
                .error(R.drawable.loading_shape);

        Glide.with( DetailActivity.this)
                .load(image)
                .apply(options)
                .into(imageView);//Glide

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Only the description is forwarded to PlayerActivity; the other extras read
                    // above stay on this screen.
                    Intent intent = new Intent(DetailActivity.this, PlayerActivity.class);

                    // Put extras into the intent as usual
                    intent.putExtra("anime_description", description);
                    startActivity(intent);


            }
        });


    }

    /**
     * Shows msg as the dialog title on a transparent window. Touches outside do not close it, and
     * the instance is stored in the dialog field so it can be dismissed later.
     */
    private void startDialog(String msg) {
        //dialog
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView dialogMessage = dialog.findViewById(R.id.dialogTitle);
        dialogMessage.setText(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }
    /**
     * Builds a native ad view from the max_small_native layout, mapping each ad asset to a view
     * id, and starts one load whose result replaces whatever the max_native container holds.
     */
    private void maxNative(){

        final RelativeLayout layNative = findViewById( R.id.max_native );


        final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_small_native)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setAdvertiserTextViewId(R.id.advertiser_text_view)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.options_view)
                        .setStarRatingContentViewGroupId(R.id.star_rating_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();
                nativeAdView = new MaxNativeAdView(binder, this);
                nativeAdLoader = new MaxNativeAdLoader( Config.APPLOVIN_NATIVE, this );
                nativeAdLoader.setExtraParameter("https://play.google.com/store/apps/details?id=" + Config.ADMOB_BANNER, "VALUE");
                                    nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {

                                        @Override
                                        public void onAdRevenuePaid(final MaxAd ad) {
                                        }
                                    });
                nativeAdLoader.setNativeAdListener(new MaxNativeAdListener(){
                    @Override
                    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                        // Clean up any pre-existing native ad to prevent memory leaks.
                        if ( nativeAd != null ) {
                        // The current loader releases the ad being replaced before the field
                        // points to the new one.
                        nativeAdLoader.destroy( nativeAd );
                        }
                        // Save ad for cleanup.
                        nativeAd = ad;
                        // Add ad view to view.
                        layNative.removeAllViews();
                        layNative.addView( nativeAdView );
                        }
                    @Override
                    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                        // Each failure calls maxNative again, which builds a new binder, view and
                        // loader, overwrites the nativeAdView and nativeAdLoader fields, then
                        // loads at once with no delay or retry limit.
                        maxNative();
                    }

                    @Override
                    public void onNativeAdClicked(final MaxAd ad) {
                    }
                });

                // Start loading ads
                nativeAdLoader.loadAd( nativeAdView );

    }

    /**
     * Builds a MaxAdView, attaches it to the bottom of the activity's content root and starts
     * loading. It runs from onCreate, from onResume and after each failed load.
     */
    private void maxBanner(){

        // The banner from an earlier run is taken off the root and destroyed before a new one is built.
        if (maxAdView != null) {
            ((ViewGroup) findViewById( android.R.id.content )).removeView(maxAdView);
            maxAdView.destroy();
        }
        // The max_banner container from the layout is only made visible when an ad loads; the ad
        // view itself goes into the content root, not into this container.
        final RelativeLayout layBanner = findViewById( R.id.max_banner );
        maxAdView = new MaxAdView(Config.APPLOVIN_BANNR1, this);
        maxAdView.setExtraParameter("https://play.google.com/store/apps/details?id=" + Config.ADMOB_BANNER, "VALUE");


        /***** Banner*****/
        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                layBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {

                layBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdHidden(final MaxAd ad) {

            }

            @Override
            public void onAdClicked(final MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Each load failure builds a fresh MaxAdView in place of this one and starts
                // another load at once. There is no delay and no limit on repeats.
                maxBanner();
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

            }

            @Override
            public void onAdExpanded(final MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {

            }
        });

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is 90 dp on tablets and 50 dp otherwise, converted to pixels; for example, at a
        // density of 2.0 a phone banner is 100 px tall.
        int heightPx = AppLovinSdkUtils.dpToPx( this, AppLovinSdkUtils.isTablet(this) ? 90 : 50 );
        // Gravity.BOTTOM pins the banner to the bottom of the content root, where it is drawn over
        // the layout added by setContentView.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,heightPx, Gravity.BOTTOM);
        maxAdView.setLayoutParams(params);
        maxAdView.setBackgroundColor( Color.TRANSPARENT );
        ViewGroup rootView = findViewById( android.R.id.content );
        rootView.addView(maxAdView);
        // Load the first ad.
        maxAdView.loadAd();
    }

    /**
     * Fetches a JSON array of settings and copies each object's values into the static Config
     * fields that the other code reads.
     */
    public void adsRequest() {
        String url = "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/ADS%2Fcom.RenmeTro.Innc.json?alt=media&token=YOUR_ACCESS_TOKEN";
        AndroidNetworking.get(url)
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Every object writes the same Config fields, so with several objects the
                        // last one wins; an empty array changes nothing.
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
                                Config.TUB_API = jsonObject.getString("tubApi");
                                Config.Txt_HPK = jsonObject.getString("hpk");

                            } catch (JSONException e) {
                                // getString throws at the first missing key, so fields before it
                                // in this object are already updated and fields after it keep
                                // their old values. The loop then moves on to the next object.
                                e.printStackTrace();

                                Toast.makeText(DetailActivity.this, "Failed to Load", Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    // A network error leaves Config unchanged and shows no message.
                    @Override
                    public void onError(ANError anError) {

                    }
                });//Ads Request
    }



    /**
     * Downloads the item list from the URL held in Config.ADMOB_OPENADS, turns each object into an
     * Anime and then builds the grid.
     */
    private void jsonrequest() {

        String url = Config.ADMOB_OPENADS;
        AndroidNetworking.get(url)
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);

                                Anime anime=new Anime();
                                anime.setName(jsonObject.getString("name"));
                                anime.setDescription(jsonObject.getString("description"));
                                anime.setRating(jsonObject.getString("Rating"));
                                anime.setCategorie(jsonObject.getString("categorie"));
                                // episode must be a number or a numeric string, or getInt throws
                                // and the object is skipped.
                                anime.setNb_episode(jsonObject.getInt("episode"));
                                anime.setStudio(jsonObject.getString("studio"));
                                anime.setImage_url(jsonObject.getString("img"));
                                anime.setImage_url2(jsonObject.getString("img2"));

                                // The Anime is added only after every field has been read, so an
                                // object with any bad field is dropped whole rather than half
                                // filled.
                                mData.add(anime);
                            } catch (JSONException e) {
                                e.printStackTrace();

                                Toast.makeText(DetailActivity.this, "Failed to Load", Toast.LENGTH_LONG).show();
                            }
                        }

                        // Runs once per response after the loop, even when the array was empty or
                        // every object failed; in that case the grid shows no items.
                        setuprecyclerview(mData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(DetailActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Sets a two-column grid with zero spacing. It is called only from jsonrequest's response, so
     * the decoration is added once per successful fetch.
     */
    private void setuprecyclerview(List<Anime> mData) {
        recyclerViewAdapter  = new RvAdapter(this,mData);
        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(0));
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    //lifeCycle
    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume always follows onCreate, so on first start maxBanner has run twice. Every run
        // replaces the MaxAdView in the content root, so one banner stays.
        maxBanner();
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
        // maxAdView is never null here, because onCreate always builds one.
        maxAdView.destroy();
        // The shown ad is released through the loader, so this call comes before the loader itself
        // is destroyed.
        if ( nativeAd != null ) {
            nativeAdLoader.destroy( nativeAd );
        }
        nativeAdLoader.destroy();
        // The timer's later dismiss then finds the dialog closed and does nothing.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // back button pressed
        this.finish();
        return;
    }



}
