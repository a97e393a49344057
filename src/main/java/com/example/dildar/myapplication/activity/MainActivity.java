/*
 * Runs the app's main screen. It shows a splash fragment, reads one configuration tree from the
 * Firebase node All, and uses it to set the static text fields, the app and item lists and the ad
 * settings, then swaps the splash for the start tab after two seconds. Tab taps and drawer items
 * store a destination code in interstitialType and call showInterstitial, which tries a loaded
 * AdMob fallback, then the primary network chosen by adNetworkType, then the other networks in a
 * fixed order, each under its own counter and cap. An ad's close or failed-display callback, or
 * the case where no ad was shown, calls onAddClosed, which reloads spent ads, opens the
 * destination for the stored code and resets it to -1. Installs and shown ads are reported to
 * serviceUrl, and a video list is fetched from serviceUrlVideos when the configuration enables it.
 */
package com.example.dildar.myapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.example.dildar.myapplication.Files.CallService;
import com.example.dildar.myapplication.Files.DoBackground;
import com.example.dildar.myapplication.Files.Mydelegate;
import com.example.dildar.myapplication.Files.VolleyMethods;
import com.example.dildar.myapplication.fragment.FragmentWallpapersList;
import com.example.dildar.myapplication.fragment.FragmentWallpapersList2;
import com.example.dildar.myapplication.fragment.FragmentWallpapersList3;
import com.example.dildar.myapplication.fragment.HomeFragment;
import com.example.dildar.myapplication.fragment.HomeFragmentVideos;
import com.example.dildar.myapplication.fragment.Splash0;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.internal.LinkedTreeMap;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.preference.PowerPreference;
import com.safedk.android.internal.special.SpecialsBridge;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import turkey.hd.wallpapers.collection.wallpaper.R;

public class MainActivity extends ParentActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Picks the primary ad network by code, as getData2, showInterstitial and onAddClosed read it:
     * 1 Facebook Audience Network, 2 MoPub, 3 Unity Ads, 6 AppLovin MAX, 7 AdMob. The primary
     * network gets the banner and is tried before the fallbacks, except that a loaded AdMob
     * fallback ad is checked even earlier. Any other network is used only when its code differs
     * from this one. Starts at 6 and is replaced by the configuration key adNetworkType.
     */
    public int adNetworkType = 6;

    public Toolbar toolbar;
    public AppCompatTextView toolbarTitle;
    public LinearLayout previewLayout;
    public LinearLayout mainLayout;
    public LinearLayout applyLayout;
    public LinearLayout iconLayout;
    public LinearLayout wallpaperLayout;
    public LinearLayout wallpaperLayout2;
    public LinearLayout wallpaperLayout3;
    public LinearLayout applyHome;
    public LinearLayout topLayout;
    public LinearLayout topVideos;

    public AppBarLayout app_bar;

    /**
     * Banner view from the layout, used only when adNetworkType is 2. getData2 hides it for codes
     * 1 and 3, and onDestroy destroys it.
     */
    private MoPubView moPubView;
    /**
     * Container for the banners of networks 1, 3, 6 and 7. onCreate hides it, and getData2 shows
     * it when a banner is set up. For AdMob it is shown only from the banner's onAdLoaded.
     */
    public RelativeLayout adMobView;
    public LinearLayout adLayout;
    /**
     * Tab labels, paired with the containers: tv0 with applyHome, tv1 with wallpaperLayout, tv2
     * with wallpaperLayout2, tv3 with wallpaperLayout3 and tv4 with topVideos. The selected tab's
     * label is 14sp bold and the other four are 11sp normal.
     */
    public AppCompatTextView tv0;
    public AppCompatTextView tv1;
    public AppCompatTextView tv2;
    public AppCompatTextView tv3;
    public AppCompatTextView tv4;
    Snackbar snackbar;
    public DrawerLayout drawer;
    /**
     * These static fields belong to the class, so other code in the process can read them without
     * a reference to this activity. getData2 overwrites each one only when its key is present, so
     * a missing key keeps the previous or initial value.
     */
    public static String emailAddress = "";
    public static String selectedWallpaper = "";
    public static String rateUsText = "";
    /**
     * Shown in the toolbar and used in several other places. addWallpapers matches it as the type
     * for the first list, the first-run report uses it as the SharedPreferences key, and
     * add_app_data sends it as the name. A new appNames value in the configuration therefore finds
     * no stored key and triggers the first-run report again.
     */
    public static String appName = "HD Wallpapers Collection";
    /**
     * Names the configuration child whose data2 list holds the item entries. It must name an
     * existing child before getData2 reaches its list step, because the lookup result is used
     * without a null check.
     */
    public static String appBrand = "";
    /**
     * Endpoint that add_app_data posts usage records to.
     */
    public static String serviceUrl = "";
    /**
     * Endpoint that getVideos posts its page request to.
     */
    public static String serviceUrlVideos = "";
    /**
     * Set to 2 or 3 by the second and third list actions before showInterstitial. It already holds
     * the new value when onAddClosed creates the list fragment.
     */
    public static int wallpaperType = 1;
    public static int position;

    /**
     * Drives the adCount restart rule together with thresholdForAdsStart. After a primary ad is
     * shown, adCount goes back to -1 once it is at least thresholdForAdsStart and equal to this
     * value. With both at 3, the fourth ready-and-shown primary ad takes adCount from -1 up to 3
     * and resets it. Loaded from appAdsCount.
     */
    public int thresholdForAds = 0;
    /**
     * Lower bound in the adCount restart test, loaded from startAdsCount.
     */
    public int thresholdForAdsStart = 0;
    /**
     * Cap on primary-network attempts for every adNetworkType code. showInterstitial shows the
     * primary ad only while the incremented adCountOriginal is at most this value. onAddClosed
     * reloads the primary ad only while adCountOriginal is below it. With the default 2, the first
     * two counted attempts may show the primary ad and the third falls through to the fallbacks.
     * Loaded from startAdsCountAdMob.
     */
    public int thresholdForAdsStartAdMob = 2;
    /**
     * When 1, LoadInterstitial7 returns without loading if typeOfData is 2. Any other value leaves
     * AdMob loading unaffected by this check.
     */
    public int isRestrictAdMobToOneAdPerInstall = 1;

    public int pageSize = 0;
    /**
     * Screen width in whole inches plus one, set in onCreate from the display metrics.
     */
    public int gridSize = 0;
    /**
     * Chooses which map class getData2 expects for the nested configuration children. 1 expects
     * the HashMap that Firebase returns, and any other value expects Gson's LinkedTreeMap.
     * onCreate sets 1 before getData, and LoadInterstitial7 also reads it.
     */
    public int typeOfData = 0;
    /**
     * Applies when back is pressed at the root on the start tab. 0 opens the rate dialog, and any
     * other value asks for a second press within two seconds.
     */
    public int typeForExit = 0;

    /**
     * When 1, getData2 shows the videos tab, adds one to the tab row's weight sum and starts
     * getVideos.
     */
    public int isShowVideos = 0;
    /**
     * When 1, opening videos goes through showInterstitial with code 14 or 15. Any other value
     * opens the videos fragment at once.
     */
    public int isShowAdBeforeVideos = 1;
    /**
     * Each isShowX value is both an on switch (nonzero) and a cap on that network's use as a
     * fallback. showInterstitial compares the matching adCountX against it. getData2 initialises a
     * non-primary network's SDK only when its value is nonzero.
     */
    public int isShowAdMob = 0;
    public int isShowFacebook = 0;
    public int isShowMoPub = 0;
    public int isShowUnity = 0;
    public int isShowAppLovin = 0;
    public int isShowVungle = 0;
    /**
     * With 0, getData2 hides the home tab, sets a weight sum of 3 and opens FragmentWallpapersList
     * as the start page. Any other value keeps the home tab, sets a sum of 4 and opens
     * HomeFragment. onBackPressed compares it with 0 and 1 exactly.
     */
    public int isShowBanners = 0;

    public String selectedMobileName = "";
    /**
     * Taken from appInterstitialAd. UnityAdsListener loads this placement when the Unity SDK
     * reports a ready placement.
     */
    public String interstitialAdUnitId = "";
    public String appId = "";
    /**
     * Taken from appBannerId. This is the Unity banner placement that UnityAdsListener requests
     * once.
     */
    public String bannerId = "";

    /**
     * Link opened by the more-apps menu item and drawer item; it comes from the configuration key
     * moreApps.
     */
    public String more_apps = "";
    public String facebookPage = "";
    public String mobileText = "";
    public String websiteLink = "";

    /**
     * Ad unit ids per network, each taken from the configuration key of the same name.
     * LoadInterstitial6 returns early when interstitialAdAppLovin has length 0; the other ids are
     * passed on as they are.
     */
    public String bannerIdAdMob = "";
    public String interstitialAdAdMob = "";
    public String bannerIdFacebook = "";
    public String interstitialAdFacebook = "";
    public String mediumRectangleAdFacebook = "";
    public String bannerIdMoPub = "";
    public String interstitialAdMoPub = "";
    public String appIDUnity = "";
    public String bannerIdUnity = "";
    public String interstitialAdUnity = "";
    public String bannerIdAppLovin = "";
    public String interstitialAdAppLovin = "";
    public String mercAppLovin = "";
    public String appIDVungle = "";
    public String bannerIDVungle = "";
    public String interstitialAdVungle = "";

    /**
     * Rebuilt by addApps from Apps/data1 as JSONObjects, in source order.
     */
    public ArrayList<JSONObject> listDataForApps = new ArrayList<>();
    /**
     * The three list fields are filled by addWallpapers. Entries whose type equals appName
     * (ignoring case) go here, type Top goes to listDataForWallpapers2 and type Most to
     * listDataForWallpapers3. Entries of any other type are left out.
     */
    public ArrayList<JSONObject> listDataForWallpapers = new ArrayList<>();
    public ArrayList<JSONObject> listDataForWallpapers2 = new ArrayList<>();
    public ArrayList<JSONObject> listDataForWallpapers3 = new ArrayList<>();

    /**
     * Passed to UnityAds.initialize. onCreate sets it to false when an installer is recorded for
     * this package and to true otherwise.
     */
    private boolean testMode = true;

    /**
     * Root map of the configuration as received from Firebase. getData also stores it under the
     * current GMT date in the PowerPreference default file. clearData replaces it with an empty
     * map before each fetch.
     */
    public HashMap<String, Object> fullData = new HashMap<>();
    public ArrayList<HashMap<String, Object>> allMobilesData = new ArrayList<>();
    /**
     * Raw list from Apps/data1, the source for addApps.
     */
    public ArrayList<HashMap<String, Object>> fullDataAllApps = new ArrayList<>();
    /**
     * Raw list from the data2 list of the child named by appBrand, the source for addWallpapers.
     */
    public ArrayList<HashMap<String, Object>> fullDataMobileDetail = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> fullDataQuestionsSelectedMobile = new ArrayList<>();

    /**
     * False from onCreate until getData2 starts, so it tells whether the configuration has been
     * applied.
     */
    public boolean isDataArrived = false;

    /**
     * Set to 1 after the Unity banner is requested, so later ready events do not request it again.
     */
    int bannerStarted = 0;

    /** Waits for the configuration; removed in onDestroy so a value that comes later is dropped. */
    private ValueEventListener dataListener;

    /**
     * Kept in a field so onDestroy removes the same object that getData2 registered with UnityAds.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();
    /**
     * Pending action for onAddClosed, set just before showInterstitial. 1 starts
     * ApplyWallpaperMain; 2 and 6 ApplyLauncherMain; 3 and 7 AllIcons; 4 and 8
     * FragmentWallpapersList; 5 RequestActivity; 9 AboutThemeActivity; 10 and 11
     * FragmentWallpapersList2; 12 and 13 FragmentWallpapersList3; 14 and 15 HomeFragmentVideos.
     * Codes 2, 3, 4, 5, 11, 13 and 15 call clearBackStack first. onAddClosed resets it to -1, and
     * -1 or any unlisted code does nothing.
     */
    public int interstitialType = -1;

    Intent mainIntent;

    //Facebook
    InterstitialAd mInterstitialAdFacebook;

    //MoPub
    private MoPubInterstitial mInterstitialAdMoPub;

    //Max
    private MaxInterstitialAd interstitialAdMax;

    //AdMob
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAdMob;

    /**
     * Counts ready primary ads since the last restart, starting at -1 so the first one counts as
     * 0. It is only compared in showInterstitial, for the restart rule described at
     * thresholdForAds.
     */
    public int adCount = -1;

    /**
     * Counts primary-network attempts over the activity's life and is only ever incremented in
     * this class. For codes 1, 2 and 7 it grows on every call that reaches the primary branch,
     * even when no ad is loaded. For 3 and 6 it grows only when the ad is ready.
     */
    public int adCountOriginal = 0;

    /**
     * Uses of each network as a fallback, compared with the matching isShowX cap. The fallback
     * chain raises adCountAdMob and adCountMoPub before testing them. Facebook, Unity and AppLovin
     * are counted only after a show, so the same cap value allows a different number of shows per
     * network.
     */
    public int adCountAdMob = 0;
    public int adCountFacebook = 0;
    public int adCountMoPub = 0;
    public int adCountUnity = 0;
    public int adCountAppLovin = 0;
    public int adCountVungle = 0;

    /**
     * Set by showInterstitial for each network the fallback chain reached during the latest call,
     * after all six are cleared at its start. onAddClosed reloads only networks whose flag is set
     * and whose count is still under the cap.
     */
    public boolean adCountAdMob1 = false;
    public boolean adCountFacebook1 = false;
    public boolean adCountMoPub1 = false;
    public boolean adCountUnity1 = false;
    public boolean adCountAppLovin1 = false;
    public boolean adCountVungle1 = false;

    /**
     * Guards that onAddClosed checks before starting a load, so a second load of the same network
     * is not begun while one is pending. LoadInterstitial6 raises adCountAppLovinLoading, and its
     * load callbacks lower it.
     */
    public boolean adCountAdMobLoading = false;
    public boolean adCountFacebookLoading = false;
    public boolean adCountMoPubLoading = false;
    public boolean adCountUnityLoading = false;
    public boolean adCountAppLovinLoading = false;
    public boolean adCountVungleLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Whether the package manager records an installer decides the Unity test mode. A build
        // with no recorded installer runs in test mode.
        if (isLiveAPK()) {
            testMode = false;
        } else {
            testMode = true;
        }

        // gridSize is the screen width in whole inches plus one. For 1080 pixels at 420 dpi, 1080
        // / 420.0 = 2.57, which truncates to 2 and becomes 3. densityDpi is held as a double, so
        // the division is done in floating point before the cast.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        double densityDpi = displaymetrics.densityDpi;
        gridSize = (int) (screenWidth / densityDpi);
        gridSize = gridSize + 1;

        toolbar = findViewById(R.id.toolbar);
        app_bar = findViewById(R.id.app_bar);
        app_bar.setVisibility(View.GONE);

        moPubView = findViewById(R.id.adview);
        adMobView = findViewById(R.id.adMobView);
        topLayout = findViewById(R.id.topLayout);
        topLayout.setVisibility(View.GONE);
        adMobView.setVisibility(View.GONE);

        mainLayout = findViewById(R.id.mainLayout);
        applyHome = findViewById(R.id.applyHome);
        applyLayout = findViewById(R.id.applyLayout);
        iconLayout = findViewById(R.id.iconLayout);
        wallpaperLayout = findViewById(R.id.wallpaperLayout);
        wallpaperLayout2 = findViewById(R.id.wallpaperLayout2);
        wallpaperLayout3 = findViewById(R.id.wallpaperLayout3);
        previewLayout = findViewById(R.id.previewLayout);
        topVideos = findViewById(R.id.topVideos);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(false); // disable the button
            getSupportActionBar().setDisplayHomeAsUpEnabled(false); // remove the left caret
            toolbar.setNavigationIcon(null);
        }

        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        // toolbarTitle is looked up inside the toolbar, and getData2 later sets it to appName.
        toolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        tv0 = findViewById(R.id.tv0);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);

        // Every tab handler uses the same styling rule: the tapped tab's label becomes 14sp bold
        // and the other four 11sp normal. Home and the first list switch fragments directly with
        // changeTab; the other tabs go through showInterstitial.
        applyHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv0.setTypeface(null, Typeface.BOLD);
                tv1.setTypeface(null, Typeface.NORMAL);
                tv2.setTypeface(null, Typeface.NORMAL);
                tv3.setTypeface(null, Typeface.NORMAL);
                tv4.setTypeface(null, Typeface.NORMAL);
                changeTab(new HomeFragment(), "HomeFragment");
            }
        });

        // interstitialType must be set before showInterstitial. When no ad can be shown,
        // showInterstitial calls onAddClosed at once, which reads the code, opens its target and
        // resets it to -1.
        applyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialType = 6;
                showInterstitial();
            }
        });

        iconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialType = 7;
                showInterstitial();
            }
        });

        wallpaperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv0.setTypeface(null, Typeface.NORMAL);
                tv1.setTypeface(null, Typeface.BOLD);
                tv2.setTypeface(null, Typeface.NORMAL);
                tv3.setTypeface(null, Typeface.NORMAL);
                tv4.setTypeface(null, Typeface.NORMAL);
                changeTab(new FragmentWallpapersList(), "FragmentWallpapersList");
            }
        });

        // wallpaperType is set before showInterstitial because, with no ad ready, onAddClosed
        // creates FragmentWallpapersList2 inside that call, before the label restyling below.
        wallpaperLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialType = 10;
                wallpaperType = 2;
                showInterstitial();
                tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv0.setTypeface(null, Typeface.NORMAL);
                tv1.setTypeface(null, Typeface.NORMAL);
                tv2.setTypeface(null, Typeface.BOLD);
                tv3.setTypeface(null, Typeface.NORMAL);
                tv4.setTypeface(null, Typeface.NORMAL);
            }
        });

        wallpaperLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialType = 12;
                wallpaperType = 3;
                showInterstitial();
                tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv0.setTypeface(null, Typeface.NORMAL);
                tv1.setTypeface(null, Typeface.NORMAL);
                tv2.setTypeface(null, Typeface.NORMAL);
                tv3.setTypeface(null, Typeface.BOLD);
                tv4.setTypeface(null, Typeface.NORMAL);
            }
        });

        // The videos tab goes through an ad (code 14) only when isShowAdBeforeVideos is 1. Any
        // other value switches straight to the videos fragment.
        topVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowAdBeforeVideos == 1) {
                    interstitialType = 14;
                    showInterstitial();
                } else {
                    changeTab(new HomeFragmentVideos(), "HomeFragmentVideos");
                }
                tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv0.setTypeface(null, Typeface.NORMAL);
                tv1.setTypeface(null, Typeface.NORMAL);
                tv2.setTypeface(null, Typeface.NORMAL);
                tv3.setTypeface(null, Typeface.NORMAL);
                tv4.setTypeface(null, Typeface.BOLD);
            }
        });

        previewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialType = 9;
                showInterstitial();
            }
        });

        // The splash is placed before the fetch so it is on screen while the configuration loads.
        // getData2 later cancels the splash fragment's handler and replaces the splash after two
        // seconds.
        changeTab(new Splash0(), "Splash0");

        isDataArrived = false;
        typeOfData = 1;
        // PowerPreference must be initialised before getData, because the data callback writes the
        // received map into its default file.
        PowerPreference.init(this);
        getData();
        // The version name that getDeviceDetail returns is not kept here; the call is made for the
        // device summary it stores in SharedPreferences.
        getDeviceDetail();

        // add keyhash
        try {
            // Logs a Base64 SHA digest of each signing certificate of the named package. If that
            // package is not installed, the lookup throws NameNotFoundException, which is caught
            // with no action, so nothing is logged.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.ozoqo.ringadoctor.providers",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

        // Reads the advertising id through a DoBackground task. If the lookup throws, idInfo stays
        // null, the NullPointerException catch leaves advertId null, and the log shows the text
        // null. onFinish does nothing with the result.
        new DoBackground(new Mydelegate() {
            @Override
            public Object inBackground() {
                AdvertisingIdClient.Info idInfo = null;
                try {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String advertId = null;
                try {
                    advertId = idInfo.getId();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                Log.i("KeyHash", String.valueOf(advertId));
                return advertId;
            }

            @Override
            public void onFinish(Object obj) {

            }
        }, MainActivity.this, true).execute();
    }

    /**
     * Marks the key as present by storing an empty string. Only presence matters, because
     * getSharedPreference tests contains and does not read the value.
     */
    public void setSharedPreference(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, "");
        editor.apply();
    }

    /**
     * True once setSharedPreference has stored the key, whatever value it holds.
     */
    public boolean getSharedPreference(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.contains(key)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds today's date in GMT as year-month-day, with month and day zero-padded to two digits.
     * Calendar months start at 0, hence month + 1: month index 2 with day 5 gives year-03-05, and
     * month index 10 with day 21 gives year-11-21. The string keys the stored configuration in
     * getData and is sent as extra by add_app_data.
     */
    public String getDate() {
        String date = "";
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        if ((month + 1) < 10) {
            date = year + "-0" + (month + 1);
        } else {
            date = year + "-" + (month + 1);
        }
        if (day < 10) {
            date = date + "-0" + day;
        } else {
            date = date + "-" + day;
        }
        return date;
    }

    /**
     * Resets the configuration holders before a fetch. fullDataAllApps and the built lists are
     * replaced later, in getData2.
     */
    public void clearData() {
        fullData = new HashMap<>();
        allMobilesData = new ArrayList<>();
        fullDataMobileDetail = new ArrayList<>();
        fullDataQuestionsSelectedMobile = new ArrayList<>();
    }

    /**
     * Loads configuration from the Firebase node "All". getData2 runs once, on the first value.
     */
    public void getData() {
        clearData();
        FirebaseDatabase.getInstance().getReference("All").addListenerForSingleValueEvent(dataListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The cast expects the node All to hold a map. If the node has no value, getValue
                // returns null and getData2 throws at its first containsKey call.
                fullData = (HashMap<String, Object>) dataSnapshot.getValue();
                // Saves the whole map under today's GMT date, so the PowerPreference default file
                // gets one entry per calendar day.
                PowerPreference.getDefaultFile().putMap(getDate(), fullData);
                getData2();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On cancellation only a log line is written. getData2 is not called, so the ads,
                // lists and two-second switch from the splash that it sets up do not happen.
                Log.i("MyData", databaseError.toString());
            }
        });
    }

    /**
     * Applies the remote configuration in fullData, once per activity: it initialises the ad SDKs,
     * adds the banner, builds the lists and schedules the switch from the splash. Keys that are
     * missing keep their current values.
     */
    public void getData2() {
        // Set first, before any parsing, so it is already true even if a later step throws.
        isDataArrived = true;

        // Text keys are copied with toString, so a number in the configuration arrives as its
        // decimal text.
        if (fullData.containsKey("appNames")) {
            appName = fullData.get("appNames").toString();
            toolbarTitle.setText(appName);
        }

        if (fullData.containsKey("appBrand")) {
            appBrand = fullData.get("appBrand").toString();
        }

        if (fullData.containsKey("rateUsText")) {
            rateUsText = fullData.get("rateUsText").toString();
        }

        if (fullData.containsKey("emailAddress")) {
            emailAddress = fullData.get("emailAddress").toString();
        }

        if (fullData.containsKey("serviceUrl")) {
            serviceUrl = fullData.get("serviceUrl").toString();
        }

        if (fullData.containsKey("serviceUrlVideos")) {
            serviceUrlVideos = fullData.get("serviceUrlVideos").toString();
        }

        if (fullData.containsKey("moreApps")) {
            more_apps = fullData.get("moreApps").toString();
        }

        if (fullData.containsKey("facebookPage")) {
            facebookPage = fullData.get("facebookPage").toString();
        }

        if (fullData.containsKey("mobileText")) {
            mobileText = fullData.get("mobileText").toString();
        }

        // Integer keys go through toString and Integer.parseInt. A Firebase whole number arrives
        // as a Long whose text, such as 7, parses. A value with a fractional part or a word throws
        // NumberFormatException and stops getData2 at that key.
        if (fullData.containsKey("adNetworkType")) {
            adNetworkType = Integer.parseInt(fullData.get("adNetworkType").toString());
        }

        if (fullData.containsKey("isShowBanners")) {
            isShowBanners = Integer.parseInt(fullData.get("isShowBanners").toString());
        }

        // appAdsCount and startAdsCount feed the adCount restart rule described at
        // thresholdForAds.
        if (fullData.containsKey("appAdsCount")) {
            thresholdForAds = Integer.parseInt(fullData.get("appAdsCount").toString());
        }

        if (fullData.containsKey("startAdsCount")) {
            thresholdForAdsStart = Integer.parseInt(fullData.get("startAdsCount").toString());
        }

        if (fullData.containsKey("isShowAdMob")) {
            isShowAdMob = Integer.parseInt(fullData.get("isShowAdMob").toString());
        }

        if (fullData.containsKey("isShowFacebook")) {
            isShowFacebook = Integer.parseInt(fullData.get("isShowFacebook").toString());
        }

        if (fullData.containsKey("isShowMoPub")) {
            isShowMoPub = Integer.parseInt(fullData.get("isShowMoPub").toString());
        }

        if (fullData.containsKey("isShowUnity")) {
            isShowUnity = Integer.parseInt(fullData.get("isShowUnity").toString());
        }

        if (fullData.containsKey("isShowAppLovin")) {
            isShowAppLovin = Integer.parseInt(fullData.get("isShowAppLovin").toString());
        }

        if (fullData.containsKey("isShowVungle")) {
            isShowVungle = Integer.parseInt(fullData.get("isShowVungle").toString());
        }

        if (fullData.containsKey("isShowVideos")) {
            isShowVideos = Integer.parseInt(fullData.get("isShowVideos").toString());
        }

        if (fullData.containsKey("isShowAdBeforeVideos")) {
            isShowAdBeforeVideos = Integer.parseInt(fullData.get("isShowAdBeforeVideos").toString());
        }

        if (fullData.containsKey("startAdsCountAdMob")) {
            thresholdForAdsStartAdMob = Integer.parseInt(fullData.get("startAdsCountAdMob").toString());
        }

        if (fullData.containsKey("isRestrictAdMobToOneAdPerInstall")) {
            isRestrictAdMobToOneAdPerInstall = Integer.parseInt(fullData.get("isRestrictAdMobToOneAdPerInstall").toString());
        }

        if (fullData.containsKey("typeForExit")) {
            typeForExit = Integer.parseInt(fullData.get("typeForExit").toString());
        }

        if (fullData.containsKey("pageSize")) {
            pageSize = Integer.parseInt(fullData.get("pageSize").toString());
        }

        // AD Info ................
        if (fullData.containsKey("appAppId")) {
            appId = fullData.get("appAppId").toString();
        }

        if (fullData.containsKey("appBannerId")) {
            bannerId = fullData.get("appBannerId").toString();
        }

        if (fullData.containsKey("appInterstitialAd")) {
            interstitialAdUnitId = fullData.get("appInterstitialAd").toString();
        }

        if (fullData.containsKey("bannerIdAdMob")) {
            bannerIdAdMob = fullData.get("bannerIdAdMob").toString();
        }

        if (fullData.containsKey("interstitialAdAdMob")) {
            interstitialAdAdMob = fullData.get("interstitialAdAdMob").toString();
        }

        if (fullData.containsKey("bannerIdFacebook")) {
            bannerIdFacebook = fullData.get("bannerIdFacebook").toString();
        }

        if (fullData.containsKey("interstitialAdFacebook")) {
            interstitialAdFacebook = fullData.get("interstitialAdFacebook").toString();
        }

        if (fullData.containsKey("mediumRectangleAdFacebook")) {
            mediumRectangleAdFacebook = fullData.get("mediumRectangleAdFacebook").toString();
        }

        if (fullData.containsKey("bannerIdMoPub")) {
            bannerIdMoPub = fullData.get("bannerIdMoPub").toString();
        }

        if (fullData.containsKey("interstitialAdMoPub")) {
            interstitialAdMoPub = fullData.get("interstitialAdMoPub").toString();
        }

        if (fullData.containsKey("appIDUnity")) {
            appIDUnity = fullData.get("appIDUnity").toString();
        }

        if (fullData.containsKey("bannerIdUnity")) {
            bannerIdUnity = fullData.get("bannerIdUnity").toString();
        }

        if (fullData.containsKey("interstitialAdUnity")) {
            interstitialAdUnity = fullData.get("interstitialAdUnity").toString();
        }

        if (fullData.containsKey("bannerIdAppLovin")) {
            bannerIdAppLovin = fullData.get("bannerIdAppLovin").toString();
        }

        if (fullData.containsKey("interstitialAdAppLovin")) {
            interstitialAdAppLovin = fullData.get("interstitialAdAppLovin").toString();
        }

        if (fullData.containsKey("mercAppLovin")) {
            mercAppLovin = fullData.get("mercAppLovin").toString();
        }

        if (fullData.containsKey("appIDVungle")) {
            appIDVungle = fullData.get("appIDVungle").toString();
        }

        if (fullData.containsKey("bannerIDVungle")) {
            bannerIDVungle = fullData.get("bannerIDVungle").toString();
        }

        if (fullData.containsKey("interstitialAdVungle")) {
            interstitialAdVungle = fullData.get("interstitialAdVungle").toString();
        }


        // The lists come from two nested paths: Apps/data1 for the app list and data2 of the child
        // named by appBrand for the items. typeOfData only decides which map class the casts
        // expect. If either path is missing, a get returns null and the next call on it throws.
        fullDataMobileDetail = new ArrayList<>();
        if (typeOfData == 1) {
            HashMap<String, Object> fullDataMobileDetailTemp = (HashMap<String, Object>) fullData.get(appBrand);
            fullDataAllApps = (ArrayList<HashMap<String, Object>>) ((HashMap<String, Object>) fullData.get("Apps")).get("data1");
            fullDataMobileDetail = (ArrayList<HashMap<String, Object>>) fullDataMobileDetailTemp.get("data2");
        } else {
            LinkedTreeMap<String, Object> fullDataMobileDetailTemp = (LinkedTreeMap<String, Object>) fullData.get(appBrand);
            fullDataAllApps = (ArrayList<HashMap<String, Object>>) ((LinkedTreeMap<String, Object>) fullData.get("Apps")).get("data1");
            fullDataMobileDetail = (ArrayList<HashMap<String, Object>>) fullDataMobileDetailTemp.get("data2");
        }

        // addWallpapers filters by appName, so appNames must be applied above before this call.
        addApps();
        addWallpapers(appName);

        HashMap<String, String> localExtraFacebook = new HashMap<String, String>();
        localExtraFacebook.put("<custom-adapter-class-data-key>", "<custom-adapter-class-data-value>");
        HashMap<String, String> localExtras = new HashMap<String, String>();
        localExtras.put("<custom-adapter-class-data-key>", "<custom-adapter-class-data-value>");

        // No ad network is initialised and no banner is added unless an installer is recorded for
        // this package, so builds installed without one run without ads.
        if (isLiveAPK()) {

            // The first five blocks set up each non-primary network as a fallback. A network is
            // initialised only when its code differs from adNetworkType and its isShowX value is
            // nonzero. Its interstitial loads right away for Facebook and from the SDK's init
            // callback for the others.
            if (adNetworkType != 1 && isShowFacebook != 0) {
                AudienceNetworkAds.initialize(this);
                LoadInterstitial1();
            }

            // MoPub requires its SDK to be initialised before ads are requested, so
            // LoadInterstitial2 runs only from onInitializationFinished.
            if (adNetworkType != 2 && isShowMoPub != 0) {
                AudienceNetworkAds.initialize(this);
                SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("").build();
                MoPub.initializeSdk(this, sdkConfiguration, new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                        LoadInterstitial2();
                    }
                });
            }

            if (adNetworkType != 3 && isShowUnity != 0) {
                if (!isLiveAPK2()) {
                    testMode = true;
                }
                UnityAds.initialize(this, appIDUnity, testMode);
                UnityAds.addListener(unityAdsListener);
            }

            if (adNetworkType != 6 && isShowAppLovin != 0) {
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                // Registers one fixed advertising id as an AppLovin test device before
                // initialisation, so that device is served test ads.
                AppLovinSdk.getInstance(this).getSettings().setTestDeviceAdvertisingIds(Arrays.asList("661e3999-80b3-46b5-a29b-926aa389b304"));
                AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                        Log.i("my_response6", "AppLovin Initialized");
                        // AppLovin SDK is initialized, start loading ads
                        LoadInterstitial6();
                    }
                });
            }

            // AdMob as a fallback also needs isPlayStoreVersion to be true. Test device ids are
            // added to the request configuration only when isLiveAPK2 is false, and the
            // interstitial load waits for initialisation to complete.
            if (adNetworkType != 7 && isShowAdMob != 0 && isPlayStoreVersion(getApplicationContext())) {
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        Log.i("response7", "AdMob onInitializationComplete");
                        List<String> testDeviceIds = Arrays.asList("FA4240B1AC575EA67E834BC5B2DE6D92");
                        RequestConfiguration configuration;
                        if (isLiveAPK2()) {
                            configuration = new RequestConfiguration.Builder().build();
                        } else {
                            configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                        }
                        MobileAds.setRequestConfiguration(configuration);

                        LoadInterstitial7();
                    }
                });
            }

            // From here the primary network named by adNetworkType gets its banner and
            // interstitial. Codes other than 1, 2, 3, 6 and 7 get no banner.
            if (adNetworkType == 1) {
                adMobView.setVisibility(View.VISIBLE);
                moPubView.setVisibility(View.GONE);

                AudienceNetworkAds.initialize(this);
                // A Facebook banner of fixed 50dp height is added to the shared container and
                // loaded, then the interstitial load starts.
                AdView adView = new AdView(MainActivity.this, bannerIdFacebook, AdSize.BANNER_HEIGHT_50);
                adMobView.addView(adView);
                AdSettings.addTestDevice("4OdIzP0O1Q335QsjBYpd09pQfl4=");
                adView.loadAd();

                LoadInterstitial1();
            } else if (adNetworkType == 2) {
                adMobView.setVisibility(View.GONE);
                moPubView.setVisibility(View.VISIBLE);
                if (isLiveAPK2()) {
                } else {
                }
                AudienceNetworkAds.initialize(this);
                SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder("").build();
                MoPub.initializeSdk(this, sdkConfiguration, new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                        // The MoPub banner's unit id is set and the banner loaded only after SDK
                        // initialisation, and the interstitial load follows from the same
                        // callback. The banner listener only logs.
                        moPubView.setAdUnitId(bannerIdMoPub);
                        moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                            @Override
                            public void onBannerLoaded(MoPubView bannerView) {
                                Log.i("response4", "1");
                            }

                            @Override
                            public void onBannerFailed(MoPubView bannerView, MoPubErrorCode errorCode) {
                                Log.i("response4", "2 " + errorCode.toString());
                            }

                            @Override
                            public void onBannerClicked(MoPubView bannerView) {
                                Log.i("response4", "3");
                            }

                            @Override
                            public void onBannerExpanded(MoPubView bannerView) {
                                Log.i("response4", "4");
                            }

                            @Override
                            public void onBannerCollapsed(MoPubView bannerView) {
                                Log.i("response4", "5");
                            }
                        });
                        moPubView.loadAd();

                        LoadInterstitial2();
                    }
                });
            } else if (adNetworkType == 3) {
                adMobView.setVisibility(View.VISIBLE);
                moPubView.setVisibility(View.GONE);
                if (!isLiveAPK2()) {
                    testMode = true;
                }

                // No Unity banner is added here. The banner listener is registered first,
                // UnityAdsListener requests the banner once the SDK reports a ready placement, and
                // UnityBannerListener then puts the loaded view into adMobView.
                UnityBanners.setBannerListener(new UnityBannerListener());

                UnityAds.initialize(this, appIDUnity, testMode);
                UnityAds.addListener(unityAdsListener);
            } else if (adNetworkType == 6) {
                adMobView.setVisibility(View.VISIBLE);

                if (isLiveAPK2()) {
                } else {
                }
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                AppLovinSdk.getInstance(this).getSettings().setTestDeviceAdvertisingIds(Arrays.asList("661e3999-80b3-46b5-a29b-926aa389b304"));
                AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                        Log.i("response6", "Initialized");
                        // AppLovin SDK is initialized, start loading ads
                        final MaxAdView maxBanner = new MaxAdView(bannerIdAppLovin, MainActivity.this);
                        MaxAdViewAdListener listener = new MaxAdViewAdListener() {
                            @Override
                            public void onAdExpanded(final MaxAd ad) {
                            }

                            @Override
                            public void onAdCollapsed(final MaxAd ad) {
                            }

                            @Override
                            public void onAdDisplayed(final MaxAd ad) {
                                Log.i("response6", "Banner Displayed");
                            }

                            @Override
                            public void onAdHidden(final MaxAd ad) {
                            }

                            @Override
                            public void onAdClicked(final MaxAd ad) {
                            }

                            @Override
                            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                                Log.i("response6", "Banner Load Failed");
                            }

                            @Override
                            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                                Log.i("response6", "Banner Display Failed");
                            }

                            // MAX Ad Listener
                            @Override
                            public void onAdLoaded(final MaxAd maxAd) {
                                Log.i("response6", "Banner Loaded");
                            }
                        };
                        maxBanner.setListener(listener);
                        // The MAX banner fills the width, and its height is the adaptive banner
                        // height for this screen, converted from dp to pixels for the FrameLayout
                        // parameters. The adaptive_banner extra tells the SDK to size the ad that
                        // way.
                        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(MainActivity.this).getHeight();
                        int heightPx = AppLovinSdkUtils.dpToPx(MainActivity.this, heightDp);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
                        maxBanner.setLayoutParams(lp);
                        maxBanner.setExtraParameter("adaptive_banner", "true");
                        maxBanner.setBackgroundColor(getResources().getColor(R.color.white));
                        adMobView.addView(maxBanner);
                        maxBanner.loadAd();

                        LoadInterstitial6();
                    }
                });
            } else if (adNetworkType == 7) {
                // AdMob as primary also needs isPlayStoreVersion to be true. Otherwise code 7 gets
                // neither a banner nor an interstitial.
                if (isPlayStoreVersion(getApplicationContext())) {
                    if (isLiveAPK2()) {
                    } else {
                    }

                    MobileAds.initialize(this, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            Log.i("response7", "onInitializationComplete");
                            // The AdMob banner is created only after initialisation. adMobView
                            // becomes visible only in onAdLoaded, so a failed load leaves the
                            // container as it was.
                            com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(MainActivity.this);
                            com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.BANNER;
                            mAdView.setAdSize(adSize);
                            mAdView.setAdUnitId(bannerIdAdMob);
                            adMobView.addView(mAdView);

                            List<String> testDeviceIds = Arrays.asList("FA4240B1AC575EA67E834BC5B2DE6D92");
                            RequestConfiguration configuration;
                            if (isLiveAPK2()) {
                                configuration = new RequestConfiguration.Builder().build();
                            } else {
                                configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                            }
                            MobileAds.setRequestConfiguration(configuration);

                            mAdView.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Log.i("response7", "onAdClosed");
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    Log.i("response7", "onAdFailedToLoad " + loadAdError.toString());
                                }

                                @Override
                                public void onAdOpened() {
                                    super.onAdOpened();
                                    Log.i("response7", "onAdOpened");
                                }

                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    Log.i("response7", "onAdLoaded");
                                    adMobView.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                    Log.i("response7", "onAdClicked");
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                    Log.i("response7", "onAdImpression");
                                }
                            });

                            AdRequest adRequest = new AdRequest.Builder().build();
                            mAdView.loadAd(adRequest);

                            LoadInterstitial7();
                        }
                    });
                }
            }
        }

        // First-run report: until a report gets a successful response that stores appName as a
        // preference key, each run of getData2 posts count 1 again.
        if (getSharedPreference(appName) == false) {
            add_app_data(true);
        }

        // Removes every callback and message queued on the splash fragment's handler, so only the
        // two-second switch below replaces the splash.
        Splash0 splashFragment = (Splash0) getSupportFragmentManager().findFragmentByTag("Splash0");
        if (splashFragment != null) {
            if (splashFragment.handler != null) {
                splashFragment.handler.removeCallbacksAndMessages(null);
            }
        }

        // The tab row's weight sum must match the number of visible tabs: 3 without the home tab
        // and 4 with it. Videos add one more, so with both enabled the sum is 5.
        if (isShowBanners == 0) {
            mainLayout.setWeightSum(3);
            applyHome.setVisibility(View.GONE);
            tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv0.setTypeface(null, Typeface.NORMAL);
            tv1.setTypeface(null, Typeface.BOLD);
            tv2.setTypeface(null, Typeface.NORMAL);
            tv3.setTypeface(null, Typeface.NORMAL);
            tv4.setTypeface(null, Typeface.NORMAL);
        } else {
            mainLayout.setWeightSum(4);
            applyHome.setVisibility(View.VISIBLE);
            tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv0.setTypeface(null, Typeface.BOLD);
            tv1.setTypeface(null, Typeface.NORMAL);
            tv2.setTypeface(null, Typeface.NORMAL);
            tv3.setTypeface(null, Typeface.NORMAL);
            tv4.setTypeface(null, Typeface.NORMAL);
        }

        if (isShowVideos == 1) {
            if (isShowBanners == 0) {
                mainLayout.setWeightSum(4);
            } else {
                mainLayout.setWeightSum(5);
            }
            topVideos.setVisibility(View.VISIBLE);
            // getVideos is called only after serviceUrlVideos has been read above.
            getVideos();
        }

        // After two seconds the splash is replaced without a back stack entry. isDestroyed stops
        // the commit if the activity has gone away during the delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    if (isShowBanners == 0) {
                        startFragmentWithoutBackStack(new FragmentWallpapersList(), "FragmentWallpapersList");
                    } else {
                        startFragmentWithoutBackStack(new HomeFragment(), "HomeFragment");
                    }
                }
            }
        }, 2000);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    public void setTab1() {
    }

    /**
     * Drops the configuration listener and the Unity listener, and releases the ad objects that
     * need an explicit destroy before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        // Removing the listener keeps a late snapshot from reaching getData2 after destruction.
        // dataListener is assigned in getData, which onCreate calls.
        FirebaseDatabase.getInstance().getReference("All").removeEventListener(dataListener);
        UnityAds.removeListener(unityAdsListener);

        // The Facebook, MoPub and MAX interstitials are destroyed explicitly. The AdMob
        // interstitial held in mInterstitialAdMob has no destroy call here.
        if (mInterstitialAdFacebook != null) {
            mInterstitialAdFacebook.destroy();
        }

        if (mInterstitialAdMoPub != null) {
            mInterstitialAdMoPub.destroy();
        }

        if (interstitialAdMax != null) {
            interstitialAdMax.destroy();
        }

        // The layout's MoPub view is destroyed whether or not a MoPub banner was ever loaded into
        // it.
        if (moPubView != null) {
            moPubView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the activity's pause to the MoPub SDK; onStop and onResume below do the same
        // for their events.
        MoPub.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MoPub.onStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MoPub.onResume(this);
    }

    /**
     * Replaces the container content without a back stack entry. commitAllowingStateLoss lets the
     * delayed splash switch run even after the activity's state has been saved.
     */
    public void startFragmentWithoutBackStack(AppCompatDialogFragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Each raw map is turned into JSON text by Gson and parsed into a JSONObject. A JSONException
     * ends the loop and keeps only the entries converted so far.
     */
    public void addApps() {
        listDataForApps = new ArrayList<>();
        try {
            for (int i = 0; i < fullDataAllApps.size(); i++) {
                Gson gson = new Gson();
                JSONObject obj = new JSONObject(gson.toJson(fullDataAllApps.get(i), Map.class));
                listDataForApps.add(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears all three lists, then sorts each data2 entry into one of them by its type field. Like
     * addApps, a JSONException stops the loop and keeps what was added before it.
     */
    public void addWallpapers(String appType) {
        listDataForWallpapers = new ArrayList<>();
        listDataForWallpapers2 = new ArrayList<>();
        listDataForWallpapers3 = new ArrayList<>();
        try {
            for (int i = 0; i < fullDataMobileDetail.size(); i++) {
                Gson gson = new Gson();
                JSONObject obj = new JSONObject(gson.toJson(fullDataMobileDetail.get(i), Map.class));
                // Order matters: an entry is matched against appType first, then Top, then Most,
                // all ignoring case. An appType equal to Top therefore sends those entries to the
                // first list.
                if (obj.optString("type").equalsIgnoreCase(appType)) {
                    listDataForWallpapers.add(obj);
                } else if (obj.optString("type").equalsIgnoreCase("Top")) {
                    listDataForWallpapers2.add(obj);
                } else if (obj.optString("type").equalsIgnoreCase("Most")) {
                    listDataForWallpapers3.add(obj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call destroys the previous Facebook interstitial and starts a new load. Dismissal is
     * the only event acted on: it calls onAddClosed to run the pending action. Load errors are
     * ignored, so showInterstitial just sees isAdLoaded as false and moves on.
     */
    public void LoadInterstitial1() {
        if (mInterstitialAdFacebook != null) {
            mInterstitialAdFacebook.destroy();
        }
        mInterstitialAdFacebook = new InterstitialAd(this, interstitialAdFacebook);
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                onAddClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // Marks one fixed device id as a Facebook test device before every load.
        AdSettings.addTestDevice("4OdIzP0O1Q335QsjBYpd09pQfl4=");
        mInterstitialAdFacebook.loadAd(
                mInterstitialAdFacebook.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Same pattern for MoPub: the previous interstitial is destroyed and a new one loads.
     * onInterstitialDismissed calls onAddClosed, and the other events only log numbered codes.
     */
    public void LoadInterstitial2() {
        if (mInterstitialAdMoPub != null) {
            mInterstitialAdMoPub.destroy();
        }
        mInterstitialAdMoPub = new MoPubInterstitial(this, interstitialAdMoPub);
        MoPubInterstitial.InterstitialAdListener interstitialAdListener = new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                Log.i("response4", "6");
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                Log.i("response4", "7");
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                Log.i("response4", "8");
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                Log.i("response4", "9");
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                Log.i("response4", "10");
                onAddClosed();
            }
        };
        mInterstitialAdMoPub.setInterstitialAdListener(interstitialAdListener);
        mInterstitialAdMoPub.load();
    }

    /**
     * Creates a new MAX interstitial each call, destroying the previous one. Hiding it, or failing
     * to display it, calls onAddClosed, which is what carries out the pending action.
     */
    public void LoadInterstitial6() {
        // When the unit id has length 0 the method returns before anything is destroyed, so any
        // previous MAX interstitial stays in place.
        if (interstitialAdAppLovin.length() == 0) {
            return;
        }

        if (interstitialAdMax != null) {
            interstitialAdMax.destroy();
        }
        interstitialAdMax = new MaxInterstitialAd(interstitialAdAppLovin, this);
        MaxAdListener maxAdListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // Interstitial ad is ready to be shown. interstitialAdMax.isReady() will now return 'true'
                adCountAppLovinLoading = false;
                Log.i("response6", "Interstitial Loaded");
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
                Log.i("response6", "Interstitial Displayed");
            }

            @Override
            public void onAdHidden(final MaxAd ad) {
                // Interstitial ad is hidden
                Log.i("response6", "Interstitial Hidden");
                onAddClosed();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Interstitial ad failed to load
                adCountAppLovinLoading = false;
                Log.i("response6", "Interstitial Load Failed");
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                // Interstitial ad failed to display
                Log.i("response6", "Interstitial Display Failed");
                onAddClosed();
            }
        };
        interstitialAdMax.setListener(maxAdListener);
        interstitialAdMax.loadAd();
        // The loading flag is raised after loadAd and lowered by onAdLoaded or onAdLoadFailed.
        // While it is true, onAddClosed skips a reload.
        adCountAppLovinLoading = true;
        Log.i("response6", "AppLovin Interstitial LoadAd Started..............");
    }

    /**
     * AdMob interstitial. mInterstitialAdMob is non-null only between a successful load and
     * dismissal or a failed show. showInterstitial and onAddClosed use that as the "ready" test.
     */
    public void LoadInterstitial7() {
        // With the restriction on and typeOfData 2, no AdMob request is made and
        // mInterstitialAdMob keeps its current value.
        if (isRestrictAdMobToOneAdPerInstall == 1 && typeOfData == 2) {
            return;
        }
        // A load starts even if an ad is already held. On success the callback replaces
        // mInterstitialAdMob, and on failure it sets it to null.
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, interstitialAdAdMob, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        Log.i("response7", "onAdLoadedInterstitial");
                        mInterstitialAdMob = interstitialAd;
                        mInterstitialAdMob.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                        // Called when ad fails to show.
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        mInterstitialAdMob = null;
                                        onAddClosed();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                        super.onAdShowedFullScreenContent();
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        super.onAdDismissedFullScreenContent();

                                        // Set the ad reference to null so you don't show the ad a second time.
                                        mInterstitialAdMob = null;
                                        onAddClosed();
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        // Called when an impression is recorded for an ad.
                                        super.onAdImpression();
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("response7", "onAdFailedToLoadInterstitial");
                        // A failed load drops any ad held before, so showInterstitial treats AdMob
                        // as not ready until the next successful load.
                        mInterstitialAdMob = null;
                    }
                });

        Log.i("response7", "AdMob Interstitial LoadAd Started..............");
    }

    /**
     * Shows at most one interstitial per call. It tries an AdMob fallback ad first, then the
     * primary network within thresholdForAdsStartAdMob. Next come AdMob, Facebook, MoPub, Unity
     * and AppLovin as fallbacks, each needing a nonzero cap, a count within it, a code other than
     * the primary and a ready ad. Each shown ad is reported through add_app_data(false). If
     * nothing is shown, onAddClosed runs at once instead of from an ad callback.
     */
    public void showInterstitial() {
        // The per-call flags are cleared so onAddClosed reloads only the networks reached in this
        // call.
        adCountAdMob1 = false;
        adCountFacebook1 = false;
        adCountMoPub1 = false;
        adCountUnity1 = false;
        adCountAppLovin1 = false;
        adCountVungle1 = false;

        boolean isAdShown = false;
        // Worked cap: with isShowAdMob 2, this test passes for adCountAdMob 0, 1 and 2, so this
        // branch can show up to three AdMob ads before it fails.
        if (adCountAdMob <= isShowAdMob && adNetworkType != 7 && isShowAdMob != 0 && mInterstitialAdMob != null) {
            isAdShown = true;
            adCountAdMob++;
            adCountAdMob1 = true;
            SpecialsBridge.interstitialAdShow(mInterstitialAdMob, MainActivity.this);
            add_app_data(false);
        } else {
            Log.i("ValueCount: ", adCount + "");
            // For codes 1, 2 and 7, adCountOriginal grows before the readiness test, so calls made
            // while the ad is still loading use up the cap too. With a cap of 2, two calls with no
            // ad loaded leave the primary unable to show, and onAddClosed stops reloading it.
            if (adNetworkType == 1) {
                adCountOriginal++;
                if (mInterstitialAdFacebook != null && mInterstitialAdFacebook.isAdLoaded()) {
                    adCount++;
                    // The cap is tested after counting. With thresholdForAdsStartAdMob 2, attempts
                    // one and two show the ad, and attempt three skips to the fallback chain.
                    if (adCountOriginal > thresholdForAdsStartAdMob) {
                        isAdShown = false;
                    } else {
                        isAdShown = true;
                        mInterstitialAdFacebook.show();
                        add_app_data(false);
                        // Restart rule for adCount, described at thresholdForAds.
                        if (adCount >= thresholdForAdsStart && adCount == thresholdForAds) {
                            //Start Again
                            adCount = -1;
                        }
                    }
                }
            } else if (adNetworkType == 2) {
                adCountOriginal++;
                if (mInterstitialAdMoPub != null && mInterstitialAdMoPub.isReady()) {
                    adCount++;
                    if (adCountOriginal > thresholdForAdsStartAdMob) {
                        isAdShown = false;
                    } else {
                        isAdShown = true;
                        mInterstitialAdMoPub.show();
                        add_app_data(false);
                        if (adCount >= thresholdForAdsStart && adCount == thresholdForAds) {
                            //Start Again
                            adCount = -1;
                        }
                    }
                }
            } else if (adNetworkType == 3) {
                // Unity and AppLovin raise adCountOriginal only when their ad is ready, unlike
                // codes 1, 2 and 7.
                if (UnityAds.isReady(interstitialAdUnity)) {
                    adCount++;
                    adCountOriginal++;
                    if (adCountOriginal > thresholdForAdsStartAdMob) {
                        isAdShown = false;
                    } else {
                        UnityAds.show(MainActivity.this, interstitialAdUnity);
                        add_app_data(false);
                        if (adCount >= thresholdForAdsStart && adCount == thresholdForAds) {
                            //Start Again
                            adCount = -1;
                        }
                        isAdShown = true;
                    }
                }
            } else if (adNetworkType == 6) {
                if (interstitialAdMax != null && interstitialAdMax.isReady()) {
                    adCount++;
                    adCountOriginal++;
                    if (adCountOriginal > thresholdForAdsStartAdMob) {
                        isAdShown = false;
                    } else {
                        interstitialAdMax.showAd();
                        add_app_data(false);
                        if (adCount >= thresholdForAdsStart && adCount == thresholdForAds) {
                            //Start Again
                            adCount = -1;
                        }
                        isAdShown = true;
                    }
                }
            } else if (adNetworkType == 7) {
                adCountOriginal++;
                if (mInterstitialAdMob != null) {
                    adCount++;
                    if (adCountOriginal > thresholdForAdsStartAdMob) {
                        isAdShown = false;
                    } else {
                        isAdShown = true;
                        SpecialsBridge.interstitialAdShow(mInterstitialAdMob, MainActivity.this);
                        add_app_data(false);
                        if (adCount >= thresholdForAdsStart && adCount == thresholdForAds) {
                            //Start Again
                            adCount = -1;
                        }
                    }
                }
            }
            // Start of the fallback chain. AdMob's count is raised before its test, so on this
            // path each call uses one unit of its cap whether or not an ad is shown.
            if (!isAdShown) {
                adCountAdMob++;
                if (adCountAdMob <= isShowAdMob && adNetworkType != 7 && isShowAdMob != 0 && mInterstitialAdMob != null) {
                    isAdShown = true;
                    adCountAdMob1 = true;
                    SpecialsBridge.interstitialAdShow(mInterstitialAdMob, MainActivity.this);
                    add_app_data(false);
                } else {
                    // The Facebook flag is set before its test, so onAddClosed may reload Facebook
                    // even when it was not ready here.
                    adCountFacebook1 = true;
                    if (adCountFacebook <= isShowFacebook && adNetworkType != 1 && isShowFacebook != 0) {
                        if (mInterstitialAdFacebook != null && mInterstitialAdFacebook.isAdLoaded()) {
                            adCountFacebook++;
                            isAdShown = true;
                            mInterstitialAdFacebook.show();
                            add_app_data(false);
                        }
                    }
                    if (!isAdShown) {
                        // MoPub, like AdMob on this path, is counted before its test. Facebook,
                        // Unity and AppLovin are counted only when they show.
                        adCountMoPub++;
                        adCountMoPub1 = true;
                        if (adCountMoPub <= isShowMoPub && adNetworkType != 2 && isShowMoPub != 0) {
                            if (mInterstitialAdMoPub != null && mInterstitialAdMoPub.isReady()) {
                                isAdShown = true;
                                mInterstitialAdMoPub.show();
                                add_app_data(false);
                            }
                        }

                        if (!isAdShown) {
                            adCountUnity1 = true;
                            // Unity is checked with the interstitialAdUnity placement.
                            // UnityAds.isReady stays false until the SDK has that placement ready.
                            if (adCountUnity <= isShowUnity && adNetworkType != 3 && isShowUnity != 0
                                    && UnityAds.isReady(interstitialAdUnity)) {
                                adCountUnity++;
                                isAdShown = true;
                                UnityAds.show(MainActivity.this, interstitialAdUnity);
                                add_app_data(false);
                            } else {
                                adCountAppLovin1 = true;
                                if (adCountAppLovin <= isShowAppLovin && adNetworkType != 6 && isShowAppLovin != 0) {
                                    if (interstitialAdMax != null && interstitialAdMax.isReady()) {
                                        adCountAppLovin++;
                                        isAdShown = true;
                                        interstitialAdMax.showAd();
                                        add_app_data(false);
                                    }
                                }
                            }
                        }

                    }
                    // No network showed an ad, so the pending action runs now through onAddClosed.
                    if (!isAdShown) {
                        onAddClosed();
                    }
                }
            }
        }
    }

    /**
     * Runs after an interstitial closes, fails to display, or when none was shown. It first
     * reloads ads that were used up, then carries out interstitialType, then clears it.
     */
    public void onAddClosed() {
        // The primary network is reloaded only while adCountOriginal is below
        // thresholdForAdsStartAdMob. Each reload also needs the current ad to be missing or spent
        // and no load of that network pending.
        if (adCountOriginal < thresholdForAdsStartAdMob) {
            if (adNetworkType == 1) {
                if (mInterstitialAdFacebook == null || mInterstitialAdFacebook.isAdLoaded() == false) {
                    if (adCountFacebookLoading == false) {
                        LoadInterstitial1();
                    }
                }
            }

            if (adNetworkType == 2) {
                if (mInterstitialAdMoPub == null || mInterstitialAdMoPub.isReady() == false) {
                    if (adCountMoPubLoading == false) {
                        LoadInterstitial2();
                    }
                }
            }

            // No reload is requested here for Unity; UnityAdsListener starts a load when the SDK
            // reports a ready placement.
            if (adNetworkType == 3) {

            }

            if (adNetworkType == 6) {
                if (interstitialAdMax == null || interstitialAdMax.isReady() == false) {
                    if (adCountAppLovinLoading == false) {
                        LoadInterstitial6();
                    }
                }
            }

            if (adNetworkType == 7) {
                if (mInterstitialAdMob == null) {
                    if (adCountAdMobLoading == false) {
                        LoadInterstitial7();
                    }
                }
            }
        }

        // Fallback networks reached in the last showInterstitial call are reloaded while their
        // count is below the cap. The strict comparison means the last allowed show starts no
        // further load: with isShowFacebook 2 and adCountFacebook 2, Facebook is not reloaded.
        if (adCountAdMob1 == true && adNetworkType != 7 && adCountAdMob < isShowAdMob && mInterstitialAdMob == null) {
            LoadInterstitial7();
            Log.i("response11", "I Am here");
        }

        if (adCountFacebook1 == true && adNetworkType != 1 && adCountFacebook < isShowFacebook) {
            if (mInterstitialAdFacebook == null || mInterstitialAdFacebook.isAdLoaded() == false) {
                LoadInterstitial1();
            }
        }

        if (adCountMoPub1 == true && adNetworkType != 2 && adCountMoPub < isShowMoPub) {
            if (mInterstitialAdMoPub == null || mInterstitialAdMoPub.isReady() == false) {
                LoadInterstitial2();
            }
        }

        if (adCountAppLovin1 == true && adNetworkType != 6 && adCountAppLovin < isShowAppLovin) {
            if (interstitialAdMax == null || interstitialAdMax.isReady() == false) {
                if (adCountAppLovinLoading == false) {
                    LoadInterstitial6();
                }
            }
        }

        // Destination dispatch; the codes are listed at interstitialType. Because it runs only
        // here, the destination opens after the ad has closed, or at once when no ad was shown.
        if (interstitialType == 1) {
            startActivity(new Intent(MainActivity.this, ApplyWallpaperMain.class));
        } else if (interstitialType == 2) {
            clearBackStack();
            startActivity(new Intent(MainActivity.this, ApplyLauncherMain.class));
        } else if (interstitialType == 3) {
            clearBackStack();
            startActivity(new Intent(MainActivity.this, AllIcons.class));
        } else if (interstitialType == 4) {
            clearBackStack();
            changeTab(new FragmentWallpapersList(), "FragmentWallpapersList");
        } else if (interstitialType == 5) {
            clearBackStack();
            startActivity(new Intent(MainActivity.this, RequestActivity.class));
        } else if (interstitialType == 6) {
            mainIntent = new Intent(MainActivity.this, ApplyLauncherMain.class);
            startActivity(mainIntent);
        } else if (interstitialType == 7) {
            startActivity(new Intent(MainActivity.this, AllIcons.class));
        } else if (interstitialType == 8) {
            changeTab(new FragmentWallpapersList(), "FragmentWallpapersList");
        } else if (interstitialType == 9) {
            mainIntent = new Intent(MainActivity.this, AboutThemeActivity.class);
            startActivity(mainIntent);
        } else if (interstitialType == 10) {
            changeTab(new FragmentWallpapersList2(), "FragmentWallpapersList2");
        } else if (interstitialType == 11) {
            clearBackStack();
            changeTab(new FragmentWallpapersList2(), "FragmentWallpapersList2");
        } else if (interstitialType == 12) {
            changeTab(new FragmentWallpapersList3(), "FragmentWallpapersList3");
        } else if (interstitialType == 13) {
            clearBackStack();
            changeTab(new FragmentWallpapersList3(), "FragmentWallpapersList3");
        } else if (interstitialType == 14) {
            changeTab(new HomeFragmentVideos(), "HomeFragmentVideos");
        } else if (interstitialType == 15) {
            clearBackStack();
            changeTab(new HomeFragmentVideos(), "HomeFragmentVideos");
        }
        // Reset so that a later onAddClosed call, such as one from a Unity finish event, performs
        // no navigation unless a new code has been set.
        interstitialType = -1;
    }

    /**
     * Treats the build as live when the package manager records an installer for this package.
     * getInstallerPackageName returns null when there is none.
     */
    public boolean isLiveAPK() {
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        return (installerPackageName != null);
    }

    /**
     * Same installer test as isLiveAPK. getData2 uses it to choose test devices and the Unity test
     * mode.
     */
    public boolean isLiveAPK2() {
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        return (installerPackageName != null);
    }

    /**
     * Another installer test, except that an empty installer name also counts as none, and any
     * error thrown by the package manager gives false.
     */
    public boolean isPlayStoreVersion(Context context) {
        boolean result = false;

        try {
            result = !TextUtils.isEmpty(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Adds the replacement to the back stack under its name and executes pending transactions at
     * once, so the new fragment is attached when this returns. commit throws if the state has
     * already been saved. A null fragment is only logged.
     */
    public void replaceFragment(Fragment newFragment, String fragmentName) {
        if (newFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, newFragment, fragmentName);
            transaction.addToBackStack(fragmentName).commit();
            fm.executePendingTransactions();
        } else {
            Log.i("repalaceElse", "Replace fragments with null newFragment parameter.");
        }
    }

    /**
     * Switches tabs without a back stack entry, so back from a tab goes to onBackPressed's root
     * handling instead of the previous tab.
     */
    public void changeTab(AppCompatDialogFragment newFragment, String fragmentName) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, newFragment, fragmentName).commitAllowingStateLoss();
    }

    /**
     * If a fragment with this tag exists, pops the back stack down to the entry of that name and
     * keeps it (flag 0). Otherwise it replaces the content and adds an entry named by the tag. If
     * the tag belongs to a fragment placed by changeTab, there is no entry of that name, so
     * nothing is popped or added.
     */
    @Override
    public void startFragment(AppCompatDialogFragment newFragment, String fragmentName) {
        if (getSupportFragmentManager().findFragmentByTag(fragmentName) != null) {
            //if the fragment exists, show it.
            getSupportFragmentManager().popBackStack(fragmentName, 0);
        } else {
            //if the fragment does not exist, add it to fragment manager.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, newFragment, fragmentName).addToBackStack(fragmentName).commitAllowingStateLoss();
        }
    }

    /**
     * Adds a splash with the tag Splash0 and runs the transaction at once; getData2 looks up that
     * same tag to cancel the splash's handler.
     */
    public void addInitialFragment() {
        Splash0 splashFragment = new Splash0();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.container, splashFragment, "Splash0");
        transaction.commit();
        fm.executePendingTransactions();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Opens the more_apps link with a view intent.
            case R.id.othersButton:
                Intent openLink = new Intent();
                openLink.setAction(Intent.ACTION_VIEW);
                openLink.setData(Uri.parse(more_apps));
                startActivity(openLink);
                break;
            // Tries the store app's market link first and falls back to the web page when no
            // activity handles that link.
            case R.id.rateButton:
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            default:
                break;

        }
        // Returns true for every item, handled or not.
        return true;
    }

    /**
     * Back handling in priority order: close the drawer, then pop a back stack entry, then switch
     * to the start tab if another tab is showing. Only after that does it exit, through the rate
     * dialog or a second press.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // With isShowBanners 0 the start tab is FragmentWallpapersList, and with 1 it is
            // HomeFragment. Any other isShowBanners value skips both and goes to the exit step.
            FragmentWallpapersList fragmentWallpapersList = (FragmentWallpapersList) getSupportFragmentManager().findFragmentByTag("FragmentWallpapersList");
            if (fragmentWallpapersList == null && isShowBanners == 0) {
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv1.setTypeface(null, Typeface.BOLD);
                tv2.setTypeface(null, Typeface.NORMAL);
                tv3.setTypeface(null, Typeface.NORMAL);
                tv4.setTypeface(null, Typeface.NORMAL);
                changeTab(new FragmentWallpapersList(), "FragmentWallpapersList");
            } else {
                HomeFragment fragmentHome = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
                if (fragmentHome == null && isShowBanners == 1) {
                    tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv0.setTypeface(null, Typeface.BOLD);
                    tv1.setTypeface(null, Typeface.NORMAL);
                    tv2.setTypeface(null, Typeface.NORMAL);
                    tv3.setTypeface(null, Typeface.NORMAL);
                    tv4.setTypeface(null, Typeface.NORMAL);
                    changeTab(new HomeFragment(), "HomeFragment");
                } else {
                    // typeForExit 0 opens the rate dialog instead of exiting directly; its cancel
                    // button finishes the activity.
                    if (typeForExit == 0) {
                        rateUs();
                    } else {
                        // Double press: the first press sets isAppReadyToFinish and shows a
                        // snackbar, and the flag clears after 2000 ms. A second press within that
                        // window calls super.onBackPressed.
                        if (getSupportFragmentManager().getBackStackEntryCount() > 0 || isAppReadyToFinish) {
                            super.onBackPressed();
                        } else {
                            showSnackBar("Press Again to Exit");
                            isAppReadyToFinish = true;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isAppReadyToFinish = false;
                                }
                            }, 2000);
                        }
                    }
                }
            }
        }
    }

    /**
     * True for two seconds after the first exit press.
     */
    private boolean isAppReadyToFinish = false;

    /**
     * Kept so the dialog's buttons can dismiss it. It is set to null after dismissal, so a
     * repeated tap finds nothing to dismiss.
     */
    AlertDialog exitDialog;

    /**
     * Builds the exit dialog from dialogue_exit with a transparent window background, so only the
     * inflated layout's own background shows. rateUsText replaces the default message when the
     * configuration supplied one.
     */
    public void rateUs() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialogue_exit,
                null);
        AppCompatTextView tvRating = view.findViewById(R.id.tvRating);
        AppCompatTextView btnRate = view.findViewById(R.id.btnRate);
        AppCompatTextView btnCancel = view.findViewById(R.id.btnCancel);
        if (rateUsText.length() > 0) {
            tvRating.setText(rateUsText);
        }
        alertDialog.setView(view);
        exitDialog = alertDialog.create();
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the store page is opened.
                if (exitDialog != null) {
                    if (exitDialog.isShowing()) {
                        exitDialog.dismiss();
                        exitDialog.cancel();
                        exitDialog.hide();
                        exitDialog = null;
                    }
                }
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitDialog != null) {
                    if (exitDialog.isShowing()) {
                        exitDialog.dismiss();
                        exitDialog.cancel();
                        exitDialog.hide();
                        exitDialog = null;
                    }
                }
                finish();
            }
        });
        exitDialog.show();
    }

    /**
     * Hides the soft keyboard for the container's window first, then shows a long snackbar tinted
     * with appColor on the container.
     */
    public void showSnackBar(String message) {
        View view = findViewById(R.id.container);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.appColor));
        snackbar.show();
    }

    /**
     * Drawer items either act directly or, like the tabs, set an interstitialType code and call
     * showInterstitial. The drawer is closed at the end for every item, including after finish for
     * exitApp.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Home and the first list only clear the back stack here, with no fragment change.
        if (id == R.id.navigation_home) {
            clearBackStack();
        } else if (id == R.id.navigation_apply) {
            interstitialType = 2;
            showInterstitial();
        } else if (id == R.id.navigation_wall) {
            clearBackStack();
        } else if (id == R.id.navigation_wall2) {
            // Codes 11, 13 and 15 clear the back stack before opening their list, unlike the tab
            // codes 10, 12 and 14.
            interstitialType = 11;
            wallpaperType = 2;
            showInterstitial();
        } else if (id == R.id.navigation_wall3) {
            interstitialType = 13;
            wallpaperType = 3;
            showInterstitial();
        } else if (id == R.id.navigation_videos) {
            if (isShowAdBeforeVideos == 1) {
                interstitialType = 15;
                showInterstitial();
            } else {
                changeTab(new HomeFragmentVideos(), "HomeFragmentVideos");
            }
        } else if (id == R.id.rateUs) {
            clearBackStack();
            String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else if (id == R.id.moreApps) {
            clearBackStack();
            Intent openLink = new Intent();
            openLink.setAction(Intent.ACTION_VIEW);
            openLink.setData(Uri.parse(more_apps));
            startActivity(openLink);
        } else if (id == R.id.shareThisApp) {
            clearBackStack();
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "Sharing " + appName;
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(shareIntent, "Share " + appName));
        } else if (id == R.id.likeUsOnFacebook) {
            clearBackStack();
            newFacebookIntent(getPackageManager(), facebookPage);
        } else if (id == R.id.exitApp) {
            finish();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * When the Facebook app is installed and enabled, the page link is wrapped in that app's
     * facewebmodal form so the app opens it; otherwise the plain link is used. resolveActivity
     * checks that something can handle the intent before starting it, and a toast is shown if
     * nothing can.
     */
    public void newFacebookIntent(PackageManager pm, String url) {
        Uri uri = Uri.parse(url);
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW, uri);
        if (facebookIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(facebookIntent);
        } else {
            Toast.makeText(MainActivity.this, "Please install Facebook App", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores one line under detailOfDevice: the version name, brand, model and release, then the
     * word and followed by the SDK level, as in name brand model release and level. An unknown
     * package leaves the version name empty. Returns the version name.
     */
    public String getDeviceDetail() {
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("detailOfDevice", versionName + " " + Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " and " + Build.VERSION.SDK_INT);
        editor.apply();
        return versionName;
    }

    /**
     * Posts one usage record to serviceUrl, with appName as name, today's GMT date as extra and
     * type 6. isCount true sends count 1 and ad_count 0 for the first-run report; false sends
     * count 0 and ad_count 1 after an ad is shown. Any successful response stores appName as a
     * preference key, which stops further first-run reports. Errors are ignored.
     */
    public void add_app_data(boolean isCount) {
        HashMap<String, Object> postParam = new HashMap<String, Object>();

        postParam.put("name", appName);
        if (isCount) {
            postParam.put("count", 1);
            postParam.put("ad_count", 0);
        } else {
            postParam.put("count", 0);
            postParam.put("ad_count", 1);
        }
        postParam.put("extra", getDate());
        postParam.put("type", 6);
        JSONObject obj = new JSONObject(postParam);
        new CallService(serviceUrl, "", false, Request.Method.POST, obj, MainActivity.this, new VolleyMethods() {
            @Override
            public void onResponse(Object resp) {
                try {
                    setSharedPreference(appName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Counts failed video requests; getVideos retries only after the first failure.
     */
    int countForVideos = 0;
    /**
     * Filled by getVideos. Each response is appended after any items already present.
     */
    public ArrayList<JSONObject> listDataVideos = new ArrayList<>();

    /**
     * Requests page 0 with a count of 25. On success the response's data field is read as text,
     * parsed as a JSON array, and each element appended to listDataVideos. A parsing error is only
     * logged and keeps the items added before it.
     */
    public void getVideos() {
        HashMap<String, Object> postParam = new HashMap<String, Object>();
        postParam.put("page", 0);
        postParam.put("count", 25);
        JSONObject obj = new JSONObject(postParam);
        new CallService(serviceUrlVideos, "", false, Request.Method.POST, obj, MainActivity.this, new VolleyMethods() {
            @Override
            public void onResponse(Object resp) {
                try {
                    JSONObject obj = new JSONObject(resp.toString());
                    JSONArray arrayData = new JSONArray(obj.optString("data"));
                    for (int i = 0; i < arrayData.length(); i++) {
                        JSONObject data = arrayData.optJSONObject(i);
                        listDataVideos.add(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // One retry: the first error calls getVideos again, and countForVideos becomes 1
                // before that retry's response can arrive. Later errors see a nonzero count, so
                // each getData2 run makes at most two requests.
                if (countForVideos == 0) {
                    getVideos();
                }
                countForVideos++;
            }
        });
    }

    /**
     * Only onUnityBannerLoaded acts, by placing the banner view in adMobView; the other events
     * only log.
     */
    private class UnityBannerListener implements IUnityBannerListener {

        @Override
        public void onUnityBannerLoaded(String s, View view) {
            // The view is removed from adMobView before it is added, so a repeated load event for
            // the same view does not fail because the view already has that parent.
            Log.d("response4", "onUnityBannerLoaded");
            ((ViewGroup) findViewById(R.id.adMobView)).removeView(view);
            ((ViewGroup) findViewById(R.id.adMobView)).addView(view);
        }

        @Override
        public void onUnityBannerUnloaded(String s) {
            Log.d("response4", "onUnityBannerUnloaded");
        }

        @Override
        public void onUnityBannerShow(String s) {
            Log.d("response4", "onUnityBannerShow");
        }

        @Override
        public void onUnityBannerClick(String s) {
            Log.d("response4", "onUnityBannerClick");
        }

        @Override
        public void onUnityBannerHide(String s) {
            Log.d("response4", "onUnityBannerHide");
        }

        @Override
        public void onUnityBannerError(String s) {
            Log.d("response4", "onUnityBannerError " + s);
        }
    }

    /**
     * Logs the result of the load started in UnityAdsListener.onUnityAdsReady.
     */
    private class UnityAdsLoadListener implements IUnityAdsLoadListener {

        @Override
        public void onUnityAdsAdLoaded(String s) {
            Log.d("response4", "onUnityAdsAdLoaded");
        }

        @Override
        public void onUnityAdsFailedToLoad(String s) {
            Log.d("response4", "onUnityAdsFailedToLoad");
        }
    }

    // Event listener for Unity based events
    private class UnityAdsListener implements IUnityAdsListener {

        /**
         * Called when the Unity SDK reports a placement as ready. If UnityAds.isReady confirms it,
         * interstitialAdUnitId is loaded. The first time after initialisation, the banner
         * placement bannerId is also requested, and bannerStarted limits that request to one per
         * activity.
         */
        @Override
        public void onUnityAdsReady(String placementId) {
            if (UnityAds.isReady()) {
                Log.i("response4 ", "Interstitial Ready");
                UnityAds.load(interstitialAdUnitId, new UnityAdsLoadListener());
            } else {
                Log.i("response4 ", "Interstitial Not Ready");
            }

            if (UnityAds.isInitialized() && bannerStarted == 0) {
                UnityBanners.loadBanner(MainActivity.this, bannerId);
                bannerStarted = 1;
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.d("response4", "onUnityAdsStart");
        }

        /**
         * Every finish state, completed or skipped, ends in onAddClosed, which runs the pending
         * action.
         */
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            Log.d("response4", "onUnityAdsFinish");
            onAddClosed();
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String s) {
            Log.d("response4", "onUnityAdsError");
        }
    }
}
