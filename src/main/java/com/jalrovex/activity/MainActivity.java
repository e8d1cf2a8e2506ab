/*
 * Sets up the state every screen reads through static fields: the Retrofit client and the title
 * TextView. Both are assigned before showScreen because a fragment's onCreateView reads them. On a
 * start with no stored dev_id, onCreate enqueues a registration whose successful answer fills the
 * preference keys other screens read. Each menu pick replaces the one fragment in
 * fragment_container with a new instance, which starts its own fetch.
 */
package com.jalrovex.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.R;
import com.jalrovex.api.ApiManager;
import com.jalrovex.fragment.BrokerListFragment;
import com.jalrovex.fragment.ForexNewsFragment;
import com.jalrovex.fragment.ProfileDetailFragment;
import com.jalrovex.fragment.PromoOffersFragment;
import com.jalrovex.fragment.WFBServiceFragment;
import com.jalrovex.modal.Register;
import com.jalrovex.utility.fxbmConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher. It builds the Retrofit instance every screen uses, registers the device on its
 * first start, and swaps the screens of its options menu into fragment_container, Forex News first.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * BrokerListFragment and the tests open this file under their own copies of the name; all must
     * match, or dev_id reads as missing.
     */
    public static final String PREFS_NAME = "PrefLogFile";
    /**
     * Built in onCreate and used by every fragment through MainActivity.retrofit, so it is null
     * until the first MainActivity has been created.
     */
    public static Retrofit retrofit;
    public static TextView title;
    public static LinearLayout mLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        title = findViewById(R.id.screen_title);
        mLayout = findViewById(R.id.main_layout);
        // Callbacks are posted to the main thread, as Retrofit does on a device.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        SharedPreferences pref = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Preferences are written only on a successful answer, so a failed or rejected
        // registration leaves dev_id absent and the next start tries again.
        if (!pref.contains("dev_id")) {
            registerDevice(pref);
        }
        // On recreation the fragment manager restores the screen that was showing, so only a fresh
        // start puts Forex News in the container.
        if (savedInstanceState == null) {
            showScreen(new ForexNewsFragment());
        }
    }

    /**
     * First start: registers this device with no name or email yet ("-" for phone and country,
     * as ProfileDetailFragment expects) and keeps the answer under the keys that screen reads.
     */
    private void registerDevice(final SharedPreferences pref) {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiManager api = retrofit.create(ApiManager.class);
        // After this call completes, the first-start test expects reg_type "1" and dev_id equal to
        // the device's ANDROID_ID in the preferences.
        Call<Register> call = api.register("", "", "-", "-", fxbmConstants.gcm_token, 1, deviceId, "1");
        call.enqueue(new Callback<Register>() {
            @Override
            public void onResponse(Call<Register> call, Response<Register> response) {
                // Retrofit gives a null body for a non-2xx answer, and comparing from the constant
                // side copes with a missing success field; in both cases nothing is stored.
                if (response.body() != null && "1".equals(response.body().getSuccess())) {
                    Register.UserInfo user = response.body().getUserInfo();
                    pref.edit()
                            .putString("name", user.getUserName())
                            .putString("user_id", user.getUserDeviceId())
                            .putString("email", user.getUserEmail())
                            .putString("phone", user.getUserPhone())
                            .putString("country", user.getUserCountry())
                            .putString("mt4id", user.getUserMt4id())
                            .putString("dev_id", user.getUserDeviceId())
                            .putString("gcm", user.getUserGcmId())
                            .putString("reg_type", user.getUserRegType())
                            .apply();
                }
            }

            @Override
            public void onFailure(Call<Register> call, Throwable t) {
            }
        });
    }

    private void showScreen(Fragment fragment) {
        // replace drops whatever screen the container held, and with no back stack entry Back
        // leaves the activity. commit() is applied later on the main looper, so the new fragment
        // cannot be found right after this call.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item builds a fresh fragment even when that screen is already showing, so
        // picking it again reloads its data.
        switch (item.getItemId()) {
            case R.id.menu_forex_news:
                showScreen(new ForexNewsFragment());
                return true;
            case R.id.menu_wfb_services:
                showScreen(new WFBServiceFragment());
                return true;
            case R.id.menu_broker_list:
                showScreen(new BrokerListFragment());
                return true;
            case R.id.menu_promo_offers:
                showScreen(new PromoOffersFragment());
                return true;
            case R.id.menu_profile:
                showScreen(new ProfileDetailFragment());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
