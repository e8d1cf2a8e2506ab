/*
 * Shows one author's profile fetched from the server. onCreate binds the views, starts a banner ad
 * and wires the back icon, then reads the author ID from the launching intent and requests that
 * author through an ApiManager built from MainActivity's shared static retrofit. A successful
 * reply reveals the profile layout, and setData fills the text fields and social-link icons.
 * mAuthorInfo keeps the last author loaded.
 */
package com.jalrovex.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.jalrovex.R;
import com.jalrovex.api.ApiManager;
import com.jalrovex.modal.Author;
import com.jalrovex.modal.response.AuthorResponse;
import com.jalrovex.utility.utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthorActivity extends AppCompatActivity {
    private TextView mAuthor, mName, mAbtUS, mCity, mCountry, mSkypeId, mEmailId, mPost, mSpeaks, mViews, mWebSite;
    private ImageView mFb, mTwitter, mLinkedIn, mGPlus, mYouTube, mPrint, mPic,mBack;
    private RelativeLayout mLayout;
    private String mID;
    /**
     * Null until a successful response arrives.
     */
    Author mAuthorInfo;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_author);
        // initview must run before getData, because the response callback writes into the views
        // bound here.
        initview();
        getData();
    }

    private void getData() {
        Bundle extras = getIntent().getExtras();
        // Without extras the ID becomes an empty string, and the request is still sent with it.
        if (extras == null) {
            mID = "";
            System.out.println("POSTID::" + mID);
        } else {
            // If the extras have no "ID" key, getString yields null, and that null is passed to
            // fetchAuthor.
            mID = extras.getString("ID");
            System.out.println("POSTID:::" + mID);
        }
        fetchData(mID);
    }


    private void initview() {
        mAdView=findViewById(R.id.adView);
        mAuthor = findViewById(R.id.author_name);
        mPic = findViewById(R.id.pro_pic);
        mName = findViewById(R.id.username);
        mCountry = findViewById(R.id.country);
        mAbtUS = findViewById(R.id.abt_us);
        mCity = findViewById(R.id.city);
        mSkypeId = findViewById(R.id.skype_id);
        mEmailId = findViewById(R.id.email_id);
        mSpeaks = findViewById(R.id.Speaks);
        mViews = findViewById(R.id.views);
        mWebSite = findViewById(R.id.website);
        mPost = findViewById(R.id.post);
        mFb = findViewById(R.id.fb);
        mTwitter = findViewById(R.id.twi);
        mLinkedIn = findViewById(R.id.link);
        mGPlus = findViewById(R.id.gp);
        mYouTube = findViewById(R.id.you);
        mPrint = findViewById(R.id.print);
        mLayout = findViewById(R.id.author_layout);
        mBack = findViewById(R.id.draw);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        // A plain request with no targeting; loadAd fetches the ad asynchronously, and the empty
        // listener above ignores its outcome.
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon behaves like the system back button.
                onBackPressed();
            }
        });
    }

    private void fetchData(String id) {
        // A fresh ApiManager is built from the shared static retrofit on each fetch.
        ApiManager api = MainActivity.retrofit.create(ApiManager.class);
        Call<AuthorResponse> call = api.fetchAuthor(id);
        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, so they can update views directly.
        call.enqueue(new Callback<AuthorResponse>() {

            @Override
            public void onResponse(Call<AuthorResponse> call, Response<AuthorResponse> response) {
                // Success needs both a body and getSuccess equal to "1". A "0" reply, or a null
                // body from a non-2xx status, shows the toast instead and leaves the layout as it
                // was.
                if (response.body() != null && response.body().getSuccess().equals("1")) {
                    mLayout.setVisibility(View.VISIBLE);
                    mAuthorInfo = response.body().getAuthor();
                    setData(mAuthorInfo);
                } else
                    Toast.makeText(AuthorActivity.this, "Something Went Wrong Try Other Some Times", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<AuthorResponse> call, Throwable t) {
                // Called for network or conversion failures; the throwable's string form is
                // appended to the message.
                Toast.makeText(AuthorActivity.this, "Something Went Wrong" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setData(Author author) {

       // A single utilities instance is shared by all six link listeners below, each passing this
       // activity and its own URL to html_url.
       final utilities uti = new utilities();

        // mAuthor gets the raw name, while mName gets it HTML-decoded. For example, "A&amp;B"
        // shows literally here and as "A&B" in mName.
        mAuthor.setText(author.getName());
        // Picasso loads the profile picture URL asynchronously into mPic.
        Picasso.with(this).load(author.getPro()).into(mPic);
        mName.setText(Html.fromHtml(author.getName()));
        mAbtUS.setText(Html.fromHtml(author.getUser_desc()));
        mCity.setText(Html.fromHtml(author.getCity()));
        mCountry.setText(Html.fromHtml(author.getCountry()));
        mEmailId.setText(Html.fromHtml(author.getEmail()));
        mSkypeId.setText(Html.fromHtml(author.getSkypeid()));
        mPost.setText(Html.fromHtml(author.getPost()));
        mSpeaks.setText(Html.fromHtml(author.getSpeaks()));
        mViews.setText(Html.fromHtml(author.getViews()));
        mWebSite.setText(Html.fromHtml(author.getWebsite()));

        // Social links without a URL are hidden
        final String strFb = author.getFb();
        if (strFb == null || strFb.equals(""))
            mFb.setVisibility(View.GONE);
        // The listener is attached even when the icon is hidden, but a GONE view receives no
        // clicks. The URL string is final so that the anonymous listener can capture it.
        mFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uti.html_url(AuthorActivity.this, strFb);
            }
        });

        final String strGp = author.getGoogle();
        // Visibility is only ever set to GONE here, never back to VISIBLE, so an icon with a URL
        // keeps whatever visibility the layout gives it.
        if (strGp == null || strGp.equals(""))
            mGPlus.setVisibility(View.GONE);
        mGPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uti.html_url(AuthorActivity.this, strGp);
            }
        });

        final String strYou = author.getYoutube();
        if (strYou == null || strYou.equals(""))
            mYouTube.setVisibility(View.GONE);
        mYouTube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uti.html_url(AuthorActivity.this, strYou);
            }
        });

        final String strLink = author.getIn();
        if (strLink == null || strLink.equals(""))
            mLinkedIn.setVisibility(View.GONE);
        mLinkedIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uti.html_url(AuthorActivity.this, strLink);
            }
        });

        final String strTw = author.getTw();
        if (strTw == null || strTw.equals(""))
            mTwitter.setVisibility(View.GONE);
        mTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uti.html_url(AuthorActivity.this, strTw);
            }
        });

        // The print icon follows the same pattern: hidden when it has no URL, otherwise opened
        // through html_url.
        final String strPrint = author.getPrint();
        if (strPrint == null || strPrint.equals(""))
            mPrint.setVisibility(View.GONE);
        mPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uti.html_url(AuthorActivity.this, strPrint);
            }
        });
    }
}
