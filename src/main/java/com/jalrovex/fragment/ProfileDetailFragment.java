/*
 * Lets the user edit profile details and send them for registration. When a connection is
 * available, creating the view queues the country request and then binds the form from stored
 * preferences; the country callback arrives later on the main thread, after the fields it fills
 * are bound. Saving posts the edited fields with the stored device id. A successful reply's user
 * info is written back to the preferences and the screen moves to forex news. Cancelling moves to
 * the services screen.
 */
package com.jalrovex.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalrovex.R;
import com.jalrovex.activity.MainActivity;
import com.jalrovex.api.ApiManager;
import com.jalrovex.modal.Country;
import com.jalrovex.modal.Register;
import com.jalrovex.modal.response.CountryResponse;
import com.jalrovex.utility.utilities;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDetailFragment extends Fragment {
    private AppCompatEditText name, email, mobile;
    private AutoCompleteTextView country;
    private AppCompatButton save, cancel;
    private SharedPreferences pref;
    private String mName, mEmailId, mPhone, mCountry, mGcm, mRegType, mMt4id, mDevID, mUserId;
    private AppCompatEditText mId;
    private ProgressDialog mProgressDialog;
    private RelativeLayout layout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        MainActivity.title.setText("Profile Detail");
        final utilities utilities = new utilities();
        // Without a connection neither the countries nor the form are set up, so the buttons get
        // no listeners and the fields show no stored values.
        if (utilities.checkInternetConnection(getActivity())) {
            // The request is only queued here; its callback uses layout and country, which
            // initView assigns before the main thread can deliver that callback.
            fetchCountry();
            initView(rootView);
        } else {
            Toast.makeText(getActivity(), "There is No Inernet Connection", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    private void initView(View rootView) {
        pref = getActivity().getSharedPreferences("PrefLogFile", Context.MODE_PRIVATE);
        // The id sent with the save request comes from the dev_id entry, the same entry that fills
        // mDevID.
        mUserId = pref.getString("dev_id", "");
        mName = pref.getString("name", "");
        mEmailId = pref.getString("email", "");
        mPhone = pref.getString("phone", "");
        // A stored hyphen stands for no phone and is shown as an empty field; the country gets the
        // same treatment below.
        if (mPhone.equals("-")) {
            mPhone = "";
        }
        mMt4id = pref.getString("mt4id", "");
        mDevID = pref.getString("dev_id", "");
        mCountry = pref.getString("country", "");
        if (mCountry.equals("-")) {
            mCountry = "";
        }
        mGcm = pref.getString("gcm", "");
        // reg_type is kept as text and parsed to a number when saving.
        mRegType = pref.getString("reg_type", "");

        layout = rootView.findViewById(R.id.profile_layout);

        name = rootView.findViewById(R.id.name);
        name.setText(mName);
        email = rootView.findViewById(R.id.email_id);
        email.setText(mEmailId);
        mobile = rootView.findViewById(R.id.mobile);
        mobile.setText(mPhone);
        country = rootView.findViewById(R.id.country);
        country.setText(mCountry);
        cancel = rootView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentFocus returns null when no view has focus, and that value is passed as
                // it is to the keyboard helper.
                View view = getActivity().getCurrentFocus();
                utilities.hideSoftKeyboard(view, getActivity());
                WFBServiceFragment fragment = new WFBServiceFragment();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replacing the container removes this fragment from it; the transaction is not
                // added to the back stack.
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
            }
        });

        save = rootView.findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

// setting up progress dialog
                mProgressDialog = new ProgressDialog(getActivity());
                // An indeterminate dialog shows a spinner with no progress value while the request
                // runs.
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setMessage("Loading...");
                mProgressDialog.show();

                // Integer.parseInt throws NumberFormatException if reg_type is empty or not a
                // number; that happens before any request is sent and leaves the dialog showing.
                Integer type = Integer.parseInt(mRegType);

                ApiManager api = MainActivity.retrofit.create(ApiManager.class);


                // Selects the five-field register overload: the current text of each field plus
                // the stored device id.
                Call<Register> call = api.register(name.getText().toString(), email.getText().toString(), mobile.getText().toString(), country.getText().toString(), mUserId);
                call.enqueue(new Callback<Register>() {
                    @Override
                    public void onResponse(Call<Register> call, Response<Register> response) {

                        // Both callbacks dismiss the dialog first, so it does not outlive the
                        // request.
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        // Success needs a body whose flag is the string "1".
                        if (response.body() != null && response.body().getSuccess().equals("1")) {
                            View view = getActivity().getCurrentFocus();
                            utilities.hideSoftKeyboard(view, getActivity());

                            String name = response.body().getUserInfo().getUserName();
                            String email = response.body().getUserInfo().getUserEmail();
                            String phone = response.body().getUserInfo().getUserPhone();
                            String country = response.body().getUserInfo().getUserCountry();
                            String mt4id = response.body().getUserInfo().getUserMt4id();
                            // Both user_id and dev_id are filled from the reply's device id.
                            String user_id = response.body().getUserInfo().getUserDeviceId();
                            String device_id = response.body().getUserInfo().getUserDeviceId();
                            String gcm_token = response.body().getUserInfo().getUserGcmId();
                            String reg_type = response.body().getUserInfo().getUserRegType();
                            // The editor collects every field and writes them together with one
                            // apply.
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("name", name);
                            editor.putString("user_id", user_id);
                            editor.putString("email", email);
                            editor.putString("phone", phone);
                            editor.putString("country", country);
                            editor.putString("mt4id", mt4id);
                            editor.putString("dev_id", device_id);
                            editor.putString("gcm", gcm_token);
                            editor.putString("reg_type", reg_type);
                            // apply updates the in-memory values at once and writes to disk
                            // asynchronously, so the next screen reads the new values.
                            editor.apply();
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            // On success the user lands on forex news rather than on the services
                            // screen.
                            ForexNewsFragment fragment = new ForexNewsFragment();
                            FragmentManager fragmentManager = getFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.fragment_container, fragment);
                            fragmentTransaction.commit();
                        } else {
                            // When the flag is not "1", the keyboard is hidden, the server's message
                            // (or, with no body, a general one) is shown and the screen stays.
                            View view = getActivity().getCurrentFocus();
                            utilities.hideSoftKeyboard(view, getActivity());
                            Toast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : "Something Went Wrong Try Other Some Times", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Register> call, Throwable t) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        // On a transport or conversion failure, the throwable's text is appended
                        // to the toast.
                        Toast.makeText(getActivity(), "Something Went Wrong" + t, Toast.LENGTH_SHORT).show();
                        View view = getActivity().getCurrentFocus();
                        utilities.hideSoftKeyboard(view, getActivity());
                    }
                });
            }
        });
    }

    private void fetchCountry() {
        ApiManager api = MainActivity.retrofit.create(ApiManager.class);
        Call<CountryResponse> call = api.fetchCountry();
        call.enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                // A screen the user has already left shows nothing.
                if (!isAdded()) return;
                if (response.body() != null && response.body().getSuccess().equals("1")) {
                    // The form layout becomes visible only when the countries load successfully; a
                    // failed or unsuccessful reply leaves its visibility as set in the layout
                    // file.
                    layout.setVisibility(View.VISIBLE);
                    List<Country> countryList = response.body().getCountry();
                    ArrayList<String> cntry = new ArrayList<>();
                    // Collects each country name in order; an empty list gives the adapter no
                    // suggestions.
                    for (int i = 0; i <= countryList.size() - 1; i++) {
                        cntry.add(countryList.get(i).getCountryName());
                    }
                    // A raw ArrayAdapter over plain strings, using the platform's one-line list
                    // item.
                    ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, cntry);
                    country.setAdapter(adapter);
                    // A threshold of 1 shows suggestions after the first typed character.
                    country.setThreshold(1);
                }
            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "Something Went Wrong" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
