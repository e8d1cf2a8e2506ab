/*
 * Pages through forex news cards in a ViewPager. A boolean read once from private preferences
 * decides the page layout. When it is false, two intro pages come first, then one page per news
 * item, then an end page. When it is true, only the news pages and the end page are shown.
 * getCount stores the page total in count, and instantiateItem compares positions against it to
 * find the end page. Each news page shows the item's image, author, date, title and HTML
 * description. Its button opens either a web detail screen or a video player with the item's link.
 */
package com.jalrovex.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.jalrovex.activity.VideoPlayerActivity1;
import com.jalrovex.activity.WFBDetailActivity;
import com.jalrovex.fragment.ForexNewsFragment;
import com.jalrovex.modal.ForexNewsDetail;

import java.util.List;

public class ForexNewsAdapter extends PagerAdapter {

    /**
     * Name of the preferences file and the key of its boolean; when the key is absent it reads as
     * false, which shows the intro pages.
     */
    public static final String PREFS_NAME = "PrefLogFile";
    public static final String PREF_NEW = "new";

    LayoutInflater mLayoutInflater;
    Context mContext;
    List<ForexNewsDetail> mNewsList;
    /**
     * The page count from this adapter's latest getCount call. instantiateItem uses it to find the
     * end page.
     */
    int count;
    /**
     * Taken from ForexNewsFragment.pref when the adapter is built, so that preference object must
     * exist first; an absent key gives an empty string.
     */
    String mUserId;

    /**
     * Copied from preferences only in the constructor, so changing the preference later does not
     * affect an adapter that already exists.
     */
    boolean mNew;
    SharedPreferences pref;
//blank constructor to instantiate
    public ForexNewsAdapter() {
    }
//Constructor to initiate context and list.
    public ForexNewsAdapter(Context context, List<ForexNewsDetail> newsDetails) {
        this.mContext = context;
        this.mNewsList = newsDetails;
        this.mUserId= ForexNewsFragment.pref.getString("user_id","");
        pref = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.mNew=pref.getBoolean(PREF_NEW,false);

    }
//Function to return the count of items in viewpager
    @Override
    public int getCount() {
        // With 5 news items and the intro shown, count is 8: pages 0 and 1 are intro, 2 to 6 are
        // news and 7 is the end. Without the intro, count is 6: pages 0 to 4 are news and 5 is the
        // end.
        if (!mNew){
            // two intro pages, the news items and the end page
            count=mNewsList.size()+3;
            return count;
        }
        else {
            count=mNewsList.size()+1;
            return count;
        }
    }

    //Checks whether the page view belongs to the given key object
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page key is the inflated root view, so every page layout used here must have a
        // CardView root for this cast to succeed.
        return view == ((CardView) object);
    }

    //Function to instantiate each view in viewpager
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View itemView;
        // Positions 0 and 1 are tested before count-1, so with an empty list (count 3) pages 0 and
        // 1 are intro and page 2 is the end page.
        if (!mNew){
           if (position==0){
               System.out.println("one");
               System.out.println("two");
               mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
               itemView = mLayoutInflater.inflate(R.layout.fragment_forex_one, container, false);
               container.addView(itemView);
           }
           else if (position==1){
               System.out.println("one");
               mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
               itemView = mLayoutInflater.inflate(R.layout.fragment_forex_two, container, false);
               container.addView(itemView);
           }
            else if (position==count-1){
               System.out.println("LAST");
               mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
               itemView = mLayoutInflater.inflate(R.layout.fragment_forex_end, container, false);
               container.addView(itemView);
           }
            else{
               // Shifts past the two intro pages, so page 2 shows item 0 and page 6 shows item 4.
               final int pos=position-2;
               mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
               itemView = mLayoutInflater.inflate(R.layout.fragment_forex, container, false);
               ImageView imageView = itemView.findViewById(R.id.image_content);
               TextView postedBy = itemView.findViewById(R.id.post_by);
               TextView title = itemView.findViewById(R.id.title);
               TextView descrip = itemView.findViewById(R.id.description);
               TextView post = itemView.findViewById(R.id.post_on);
               LinearLayout readMore = itemView.findViewById(R.id.read_more);
               TextView read_more_text = itemView.findViewById(R.id.textView);
               // Picasso loads the image asynchronously into the card's image view.
               Picasso.with(mContext).load(mNewsList.get(pos).getNewsImg()).into(imageView);
               postedBy.setText(mNewsList.get(pos).getNewsAuthor());
               post.setText("Posted on " + mNewsList.get(pos).getNewsDate());
               title.setText(mNewsList.get(pos).getTitle());
               // The description is HTML and is shown as styled text.
               descrip.setText(Html.fromHtml(mNewsList.get(pos).getDescription()));
               // A video flag of "0" gives a Read More button that opens the link in
               // WFBDetailActivity; any other value gives Watch Video, which opens it in
               // VideoPlayerActivity1. getVideo must not return null for this comparison.
               if (mNewsList.get(pos).getVideo().equals("0")) {
                   read_more_text.setText("Read More");
                   readMore.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           // A null or empty link shows a toast instead of starting an activity.
                           if (mNewsList.get(pos).getMoreLink() != null && !mNewsList.get(pos).getMoreLink().equals("")) {
                               Intent i = new Intent(mContext, WFBDetailActivity.class);
                               i.putExtra("URL", mNewsList.get(pos).getMoreLink());
                               i.putExtra("WFB", "Forex News");
                               System.out.println("POSTID::" + mNewsList.get(pos).getMoreLink());
                               mContext.startActivity(i);
                           } else {
                               Toast.makeText(mContext, "There Is no Link Avaliable For this Post", Toast.LENGTH_SHORT).show();
                           }
                       }
                   });
               } else {
                   read_more_text.setText("Watch Video");
                   readMore.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           if (mNewsList.get(pos).getMoreLink() != null && !mNewsList.get(pos).getMoreLink().equals("")) {
                               String mURL = mNewsList.get(pos).getMoreLink();
                               Intent i = new Intent(mContext, VideoPlayerActivity1.class);
                               i.putExtra("URL", mURL);
                               i.putExtra("WFB", "Video Player");
                               mContext.startActivity(i);
                           } else {
                               Toast.makeText(mContext, "There Is no Link Avaliable For this Post", Toast.LENGTH_SHORT).show();
                           }
                       }
                   });
               }
               // The page is added to the container here and returned below as its key, which is
               // the view destroyItem later removes.
               container.addView(itemView);
           }
        }
        else if (position==count-1){
            System.out.println("LAST");
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = mLayoutInflater.inflate(R.layout.fragment_forex_end, container, false);
            container.addView(itemView);
        }
        else {
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = mLayoutInflater.inflate(R.layout.fragment_forex, container, false);
            ImageView imageView = itemView.findViewById(R.id.image_content);
            TextView postedBy = itemView.findViewById(R.id.post_by);
            TextView title = itemView.findViewById(R.id.title);
            TextView descrip = itemView.findViewById(R.id.description);
            TextView post = itemView.findViewById(R.id.post_on);
            LinearLayout readMore = itemView.findViewById(R.id.read_more);
            TextView read_more_text = itemView.findViewById(R.id.textView);
            Picasso.with(mContext).load(mNewsList.get(position).getNewsImg()).into(imageView);
            postedBy.setText(mNewsList.get(position).getNewsAuthor());
            post.setText("Posted on " + mNewsList.get(position).getNewsDate());
            title.setText(mNewsList.get(position).getTitle());
            descrip.setText(Html.fromHtml(mNewsList.get(position).getDescription()));
            // Same button choice and link check as the intro branch, but items are indexed by
            // position rather than position minus two.
            if (mNewsList.get(position).getVideo().equals("0")) {
                read_more_text.setText("Read More");
                readMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mNewsList.get(position).getMoreLink() != null && !mNewsList.get(position).getMoreLink().equals("")) {
                            Intent i = new Intent(mContext, WFBDetailActivity.class);
                            i.putExtra("URL", mNewsList.get(position).getMoreLink());
                            i.putExtra("WFB", "Forex News");
                            System.out.println("POSTID::" + mNewsList.get(position).getMoreLink());
                            mContext.startActivity(i);
                        } else {
                            Toast.makeText(mContext, "There Is no Link Avaliable For this Post", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                read_more_text.setText("Watch Video");
                readMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mNewsList.get(position).getMoreLink() != null && !mNewsList.get(position).getMoreLink().equals("")) {
                            String mURL = mNewsList.get(position).getMoreLink();
                            Intent i = new Intent(mContext, VideoPlayerActivity1.class);
                            i.putExtra("URL", mURL);
                            i.putExtra("WFB", "Video Player");
                            mContext.startActivity(i);
                        } else {
                            Toast.makeText(mContext, "There Is no Link Avaliable For this Post", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            container.addView(itemView);
        }

        // The returned view is the key later handed to isViewFromObject and destroyItem.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added for this position.
        container.removeView((CardView) object);
    }
}
