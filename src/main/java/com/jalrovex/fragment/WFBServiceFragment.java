/*
 * Shows the services news in a vertical pager. Creating the view assigns the shared static
 * preferences, reads the stored user id and starts an asynchronous fetch. A successful reply
 * installs a WFBAdapter over the returned list. No page listener is attached, so paging triggers
 * no further fetch.
 */
package com.jalrovex.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalrovex.R;
import com.jalrovex.activity.MainActivity;
import com.jalrovex.adapter.WFBAdapter;
import com.jalrovex.api.ApiManager;
import com.jalrovex.modal.WFBNewsDetail;
import com.jalrovex.modal.response.WFBResponse;
import com.jalrovex.view.VerticalViewPager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WFBServiceFragment extends Fragment {
    VerticalViewPager viewPager;
    WFBAdapter adapter;
    List<WFBNewsDetail> mNewsList;
    String mUserId;
    public static final String PREFS_NAME = "PrefLogFile";
    /**
     * Static, and read by WFBAdapter's constructor, so it has to be assigned before any adapter is
     * built.
     */
    public static SharedPreferences pref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wfbservices, container, false);
        viewPager = rootView.findViewById(R.id.vertical_viewpager);
        MainActivity.title.setText("WFB Services");
        // Assigned before fetchData, so the adapter created in the callback finds it set.
        pref = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mUserId = pref.getString("user_id", "");
        fetchData();
        return rootView;

    }

    private void fetchData() {
        // Builds the API from MainActivity's shared Retrofit instance; the callbacks arrive on the
        // main thread on Android.
        ApiManager api = MainActivity.retrofit.create(ApiManager.class);
        Call<WFBResponse> call = api.fetchWFBnews();
        call.enqueue(new Callback<WFBResponse>() {
            @Override
            public void onResponse(Call<WFBResponse> call, Response<WFBResponse> response) {
                Log.i("WFBACTIVITY", "ON RESPONSE BODY" + String.valueOf(response.body()));
                // A screen the user has already left shows nothing.
                if (!isAdded()) return;
                // Success is the string "1". Any other value, or no body, shows a toast and sets
                // no adapter.
                if (response.body() != null && response.body().getSuccess().equals("1")) {
                    // Changes the layout held statically by MainActivity, not only this fragment's
                    // view.
                    MainActivity.mLayout.setBackgroundColor(Color.BLACK);
                    mNewsList = response.body().getWFBNewsDetails();
                    adapter = new WFBAdapter(getActivity(), mNewsList);
                    // Each successful fetch installs a new adapter over the returned list.
                    viewPager.setAdapter(adapter);
                    viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
                } else {
                    Toast.makeText(getActivity(), "Something Went Wrong Try Other Some Times", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WFBResponse> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "Something Went Wrong" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
