/*
 * Shows the broker list for this device. onCreateView reads the dev_id that MainActivity's
 * first-start registration stored, then fetchData asks the server for brokers with that id and
 * gives the list, with the same id, to BrokerAdapter. The title TextView and Retrofit client are
 * MainActivity statics, so this fragment works only inside that activity after its onCreate.
 */
package com.jalrovex.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalrovex.R;
import com.jalrovex.activity.MainActivity;
import com.jalrovex.adapter.BrokerAdapter;
import com.jalrovex.api.ApiManager;
import com.jalrovex.modal.response.BrokersResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the brokers with this device's votes; BrokerAdapter sends each new vote.
 */
public class BrokerListFragment extends Fragment {
    RecyclerView recyclerView;
    /**
     * Empty when registration has not yet succeeded; the request is then sent with an empty id.
     */
    String mDevId;
    /**
     * Must equal MainActivity.PREFS_NAME, or dev_id always reads as empty.
     */
    public static final String PREFS_NAME = "PrefLogFile";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        MainActivity.title.setText("Broker List");
        SharedPreferences pref = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mDevId = pref.getString("dev_id", "");
        fetchData();
        return rootView;
    }

    private void fetchData() {
        ApiManager api = MainActivity.retrofit.create(ApiManager.class);
        Call<BrokersResponse> call = api.fetchBroker(mDevId);
        call.enqueue(new Callback<BrokersResponse>() {
            @Override
            public void onResponse(Call<BrokersResponse> call, Response<BrokersResponse> response) {
                // The answer can arrive after the user has switched screens; a detached fragment
                // has no activity for the adapter or the Toast, so the result is dropped.
                if (!isAdded()) return;
                // A null body from an HTTP error, or any success value other than "1", shows the
                // Toast instead of a list.
                if (response.body() != null && "1".equals(response.body().getSuccess())) {
                    recyclerView.setAdapter(new BrokerAdapter(response.body().getBrokers(), getActivity(), mDevId));
                } else {
                    Toast.makeText(getActivity(), "Something Went Wrong Try Other Some Times", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BrokersResponse> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "Something Went Wrong" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
