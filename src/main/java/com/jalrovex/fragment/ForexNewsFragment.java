/*
 * Shows forex news in a vertical pager. Creating the view assigns the shared static preferences
 * and starts an asynchronous fetch, and a successful response builds the adapter and attaches a
 * page listener. The listener triggers one more fetch the first time the third page is selected.
 * It uses a flag kept in the preferences, so the reload does not repeat while that flag stays set.
 */
package com.jalrovex.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalrovex.R;
import com.jalrovex.activity.MainActivity;
import com.jalrovex.adapter.ForexNewsAdapter;
import com.jalrovex.api.ApiManager;
import com.jalrovex.modal.ForexNewsDetail;
import com.jalrovex.modal.response.NewsResponse;
import com.jalrovex.view.VerticalViewPager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForexNewsFragment extends Fragment {
    VerticalViewPager viewPager;
    ForexNewsAdapter adapter;
    List<ForexNewsDetail> mNewsList;
    PageListener pageListener;
    String mUserId;
    public static final String PREFS_NAME = "PrefLogFile";
    /**
     * Static, so the latest onCreateView of any instance replaces it; PageListener reads it.
     */
    public static SharedPreferences pref;
    /**
     * Static, so the last selected page is shared by all instances of this fragment.
     */
    static int currentPage;
    public static final String PREF_NEW = "new";
    boolean mNew;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forex_news, container, false);
        viewPager = rootView.findViewById(R.id.vertical_viewpager);
        MainActivity.title.setText("Forex News");
        // ProfileDetailFragment and WFBServiceFragment open this same file name.
        pref = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mUserId = pref.getString("user_id", "");
        fetchData();

        return rootView;
    }

    private void fetchData() {
        // Builds the API from the Retrofit instance held by MainActivity; enqueue runs the request
        // in the background, and Retrofit delivers the callbacks on the main thread on Android.
        ApiManager api = MainActivity.retrofit.create(ApiManager.class);
        Call<NewsResponse> call = api.fetchForexnews();
        call.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                Log.i("WFBACTIVITY", "ON RESPONSE BODY" + String.valueOf(response.body()));
                // A screen the user has already left shows nothing.
                if (!isAdded()) return;
                // Success is the string "1". Any other value, or no body, shows a toast and leaves
                // the pager without an adapter.
                if (response.body() != null && response.body().getSuccess().equals("1")) {
                    // Changes the layout held statically by MainActivity, not only this fragment's
                    // view.
                    MainActivity.mLayout.setBackgroundColor(Color.BLACK);
                    mNewsList = response.body().getNewsDetails();
                    // A new adapter replaces any earlier one, so a reload shows the freshly
                    // fetched list.
                    adapter = new ForexNewsAdapter(getActivity(), mNewsList);
                    viewPager.setAdapter(adapter);
                    viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    pageListener = new PageListener();
                    viewPager.setOnPageChangeListener(pageListener);
                } else {
                    Toast.makeText(getActivity(), "Something Went Wrong Try Other Some Times", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "Something Went Wrong" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // reloads the news once, the first time the third page is reached
    private class PageListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // The flag defaults to false when none is stored. Example: selecting index 2 with no
            // stored flag writes true and fetches again; selecting it later reads true and does
            // nothing. apply writes the flag asynchronously.
            mNew = pref.getBoolean(PREF_NEW, false);
            currentPage = position;
            if (mNew == false && currentPage == 2) {
                pref.edit().putBoolean(PREF_NEW, true).apply();
                fetchData();
            }
        }
    }
}
