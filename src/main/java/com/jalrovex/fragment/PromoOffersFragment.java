/*
 * Shows the promo offers. onCreateView sets the shared title and starts fetchData, which asks for
 * promos through MainActivity's Retrofit client and, on a successful answer, sets a PromoAdapter
 * on the list. Unlike the broker screen it sends no device id, so it does not wait on registration
 * having finished.
 */
package com.jalrovex.fragment;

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
import com.jalrovex.adapter.PromoAdapter;
import com.jalrovex.api.ApiManager;
import com.jalrovex.modal.response.PromoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the promo offers; PromoAdapter colours the cards.
 */
public class PromoOffersFragment extends Fragment {
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        MainActivity.title.setText("Promo Offers");
        fetchData();
        return rootView;
    }

    private void fetchData() {
        ApiManager api = MainActivity.retrofit.create(ApiManager.class);
        Call<PromoResponse> call = api.fetchPromo();
        call.enqueue(new Callback<PromoResponse>() {
            @Override
            public void onResponse(Call<PromoResponse> call, Response<PromoResponse> response) {
                // The callback can run after this screen has been replaced; without an attached
                // activity the Toast has no context, so the answer is ignored.
                if (!isAdded()) return;
                // The Toast covers both an HTTP error, which leaves the body null, and a body
                // whose success is not "1".
                if (response.body() != null && "1".equals(response.body().getSuccess())) {
                    recyclerView.setAdapter(new PromoAdapter(response.body().getPromos()));
                } else {
                    Toast.makeText(getActivity(), "Something Went Wrong Try Other Some Times", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PromoResponse> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "Something Went Wrong" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
