/*
 * Feeds a vertical pager with one card per news item, plus a closing page after the last item.
 * getCount stores the page total in a field, and instantiateItem compares against that field to
 * choose between the closing layout and a filled item card. Each item card wires taps on its
 * read-more area and its author area to open the detail and author screens for that item. The
 * constructor reads the user id from the preferences that WFBServiceFragment holds in a static
 * field, so that fragment must have assigned them first.
 */
package com.jalrovex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.jalrovex.R;
import com.jalrovex.activity.AuthorActivity;
import com.jalrovex.activity.WFBDetailActivity;
import com.jalrovex.fragment.WFBServiceFragment;
import com.jalrovex.modal.WFBNewsDetail;

import java.util.List;

public class WFBAdapter extends PagerAdapter {
    Context mContext;
    /**
     * The value last written by this adapter's getCount; instantiateItem uses it to spot the
     * closing page.
     */
    int count;
    LayoutInflater mLayoutInflater;
    List<WFBNewsDetail> mNewsList;
    String mUserId;

    public WFBAdapter() {
    }

    public WFBAdapter(Context context, List<WFBNewsDetail> newsList) {
        this.mContext = context;
        this.mNewsList = newsList;
        // WFBServiceFragment.pref is static and is assigned in that fragment's onCreateView; an
        // empty string comes back when no user_id is stored.
        mUserId = WFBServiceFragment.pref.getString("user_id", "");
    }

    // one extra page at the end for the closing card
    @Override
    public int getCount() {
        // Example: with three news items the pager gets four pages; positions 0 to 2 show items
        // and position 3 shows the closing page.
        count = mNewsList.size() + 1;
        return count;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Both the closing layout and the item layout are returned as the page object, so their
        // root views must be CardViews for this cast and the one in destroyItem to succeed.
        return view == ((CardView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView;
        // Relies on count already holding the value written by getCount.
        if (position == count - 1) {
            System.out.println("LAST");
            mLayoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without attaching because the pager container receives it just below; the
            // closing page carries no data or listeners.
            itemView = mLayoutInflater.inflate(R.layout.fragment_forex_end, container,
                    false);
            container.addView(itemView);

        } else {
            mLayoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = mLayoutInflater.inflate(R.layout.activity_wfb, container,
                    false);

            //initializing views
            ImageView imageView = itemView.findViewById(R.id.image_content);
            TextView postedBy = itemView.findViewById(R.id.post_by);
            TextView viewCount = itemView.findViewById(R.id.view);
            TextView viewPrice = itemView.findViewById(R.id.money);
            TextView title = itemView.findViewById(R.id.title);
            TextView descrip = itemView.findViewById(R.id.description);
            LinearLayout readMore = itemView.findViewById(R.id.read_more);
            LinearLayout author = itemView.findViewById(R.id.linearLayout2);
            TextView post = itemView.findViewById(R.id.post_on);

            //setting data to views
            Picasso.with(mContext).load(mNewsList.get(position).getPostImage()).into(imageView);
            postedBy.setText(mNewsList.get(position).getUserInfo().getName());
            viewCount.setText(mNewsList.get(position).getPostCount());
            viewPrice.setText("$  " + mNewsList.get(position).getPostPrice());
            title.setText(mNewsList.get(position).getPostTitle());
            post.setText("Posted on " + mNewsList.get(position).getPostDate());
            // The description is parsed as HTML, so its markup shows as styled text.
            descrip.setText(Html.fromHtml(mNewsList.get(position).getPostDesc()));
            // Each listener captures this page's position, so taps act on the item shown on that
            // card.
            readMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or empty URL shows a toast instead of opening the detail screen;
                    // otherwise the URL and a fixed section label go to WFBDetailActivity as
                    // extras.
                    if (mNewsList.get(position).getPostUrl() != null && !mNewsList.get(position).getPostUrl().equals("")) {
                        String mURL = mNewsList.get(position).getPostUrl();
                        Intent i = new Intent(mContext, WFBDetailActivity.class);
                        i.putExtra("URL", mURL);
                        i.putExtra("WFB", "Forex News");
                        mContext.startActivity(i);
                    } else {
                        Toast.makeText(mContext, "There Is no Link Avaliable For this Post", Toast.LENGTH_SHORT).show();

                    }

                }
            });
            author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The author screen receives the post's user id under the key ID.
                    Intent i = new Intent(mContext, AuthorActivity.class);
                    i.putExtra("ID", mNewsList.get(position).getPostUserid());

                    System.out.println("POSTID::" + mNewsList.get(position).getPostUserid());
                    mContext.startActivity(i);
                }
            });
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            container.addView(itemView);
        }

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added to the container for this page.
        container.removeView((CardView) object);
    }
}
