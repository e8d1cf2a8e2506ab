/*
 * Shows a list of brokers, each row with its id, name, like and dislike counts, and a status that
 * decides which of the like and dislike icons starts selected. Tapping an icon changes the icon
 * selection and the counts in the row's text views at once, then sends the new vote through
 * setLike. That request carries the device id given to the constructor. The Broker objects
 * themselves are not changed, so the text views and icon states hold the vote until the row is
 * bound again. The more-link icon opens WFBDetailActivity with the broker's link.
 */
package com.jalrovex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.R;
import com.jalrovex.activity.MainActivity;
import com.jalrovex.activity.WFBDetailActivity;
import com.jalrovex.api.ApiManager;
import com.jalrovex.modal.Broker;
import com.jalrovex.modal.response.LikeResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrokerAdapter extends RecyclerView.Adapter<BrokerAdapter.ViewHolder> {
    /**
     * These three fields are set only by the three-argument constructor; the empty constructor
     * leaves them all null.
     */
    List<Broker> mBrokerList;
    /**
     * Device id sent as the first argument of every setLike request.
     */
    String mDev_Id;
    /**
     * Used to start the detail activity and to show toasts, including from the network callbacks
     * in setLike.
     */
    Context context;

    public BrokerAdapter() {
    }

    //Constructor to Initialize arraylist and Contex
    public BrokerAdapter(List<Broker> broker, Context context, String dev_id) {
        this.mBrokerList=broker;
        this.context=context;
        this.mDev_Id=dev_id;
    }
    //ViewHolder Class
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private TextView txtLike;
        private TextView txtDisLike;
        private TextView txtStatus;
        private TextView txtBrokerId;
        private ImageView ivLike;
        private ImageView ivDisLike;
        private ImageView ivMoreLink;

        //View holder constructor to initilize list views
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            txtName=itemLayoutView.findViewById(R.id.name);
            txtLike=itemLayoutView.findViewById(R.id.like_cnt);
            txtDisLike=itemLayoutView.findViewById(R.id.dislike_cnt);
            txtStatus=itemLayoutView.findViewById(R.id.status);
            txtBrokerId=itemLayoutView.findViewById(R.id.id);
            ivLike=itemLayoutView.findViewById(R.id.like);
            ivDisLike=itemLayoutView.findViewById(R.id.dis_like);
            ivMoreLink=itemLayoutView.findViewById(R.id.more_link);
        }
    }

    //Inflates the views and setting layout for list
    @Override
    public BrokerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.broker_list, parent, false);
        // Return a new holder instance
        BrokerAdapter.ViewHolder viewHolder = new BrokerAdapter.ViewHolder(itemLayoutView);
        return viewHolder;
    }
    //Setting data in list using holder
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Binding reads everything from the Broker at this position, so a recycled holder gets
        // fresh counts and, for the three known status codes, fresh icon states.
        final Broker broker=mBrokerList.get(position);
        holder.txtBrokerId.setText(broker.getBrokerId());
        // The id is read back from the view into a final string so the click listeners below can
        // capture it for the request.
        final String broker_id=holder.txtBrokerId.getText().toString();
        holder.txtStatus.setText(broker.getViewstatus());
        holder.txtName.setText(broker.getBrokerName());
        holder.txtLike.setText(broker.getBrokerLike());
        holder.txtDisLike.setText(broker.getBrokerDislike());
        // Status "0" selects neither icon, "1" selects the like icon and "2" selects the dislike
        // icon.
        String status=holder.txtStatus.getText().toString();
        if (status.equals("0")){
            System.out.println("STA:0");
            holder.ivLike.setSelected(false);
            holder.ivDisLike.setSelected(false);
        }
        else if (status.equals("1")){
            System.out.println("STA:1");
                holder.ivLike.setSelected(true);
                holder.ivDisLike.setSelected(false);
        }
        else if (status.equals("2")){
            holder.ivLike.setSelected(false);
            holder.ivDisLike.setSelected(true);
        }
        // From here on the icon selection, not the Broker, records the user's current vote for
        // this row.
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an already selected like does not clear the vote but turns it into a
                // dislike: 10 likes and 4 dislikes become 9 and 5, and setLike("0","1") is sent.
                if (holder.ivLike.isSelected()){
                    holder.ivLike.setSelected(false);
                    if (!holder.ivDisLike.isSelected()){
                        holder.ivDisLike.setSelected(true);
                    }
                    // The counts are parsed back from the text, so they must hold plain decimal
                    // integers.
                    String lk_cnt=String.valueOf(Integer.parseInt(holder.txtLike.getText().toString())-1);
                    holder.txtLike.setText(lk_cnt);
                    String dislk_cnt=String.valueOf(Integer.parseInt(holder.txtDisLike.getText().toString())+1);
                    holder.txtDisLike.setText(dislk_cnt);
                    setLike("0","1",broker_id);
                }
                else if (!holder.ivLike.isSelected()){

                    // Switches the vote to like, so 9 and 5 become 10 and 4, and setLike("1","0")
                    // is sent. With no earlier vote only the like count grows.
                    boolean disliked=holder.ivDisLike.isSelected();
                    holder.ivLike.setSelected(true);
                    if (holder.ivDisLike.isSelected()){
                        holder.ivDisLike.setSelected(false);
                    }
                    String lk_cnt=String.valueOf(Integer.parseInt(holder.txtLike.getText().toString())+1);
                    holder.txtLike.setText(lk_cnt);
                    String dislk_cnt=String.valueOf(Integer.parseInt(holder.txtDisLike.getText().toString())-(disliked?1:0));
                    holder.txtDisLike.setText(dislk_cnt);
                    setLike("1","0",broker_id);
                }
            }
        });
        // This mirrors the like listener. After any tap exactly one icon is selected, and one vote
        // moves between the two counts, or is added when there was none.
        holder.ivDisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a selected dislike switches the vote to a like: 3 likes and 7 dislikes
                // become 4 and 6, and setLike("1","0") is sent.
                if (holder.ivDisLike.isSelected()){
                    holder.ivDisLike.setSelected(false);
                    if (!holder.ivLike.isSelected()){
                        holder.ivLike.setSelected(true);
                    }
                    String lk_cnt=String.valueOf(Integer.parseInt(holder.txtLike.getText().toString())+1);
                    holder.txtLike.setText(lk_cnt);
                    String dislk_cnt=String.valueOf(Integer.parseInt(holder.txtDisLike.getText().toString())-1);
                    holder.txtDisLike.setText(dislk_cnt);
                    setLike("1","0",broker_id);
                }
                else if (!holder.ivDisLike.isSelected()){
                    // With no earlier vote only the dislike count grows.
                    boolean liked=holder.ivLike.isSelected();
                    holder.ivDisLike.setSelected(true);
                    if (holder.ivLike.isSelected()){
                        holder.ivLike.setSelected(false);
                    }
                    // One like is taken off only when a like was selected before this tap: 4 likes
                    // and 6 dislikes with the like selected become 3 and 7.
                    String lk_cnt=String.valueOf(Integer.parseInt(holder.txtLike.getText().toString())-(liked?1:0));
                    holder.txtLike.setText(lk_cnt);
                    String dislk_cnt=String.valueOf(Integer.parseInt(holder.txtDisLike.getText().toString())+1);
                    holder.txtDisLike.setText(dislk_cnt);
                    setLike("0","1",broker_id);
                }
            }
        });
        // Opens the broker's more link in WFBDetailActivity, passing the link as "URL" and the
        // label "Broker List" as "WFB".
        holder.ivMoreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("IDD::"+broker.getBrokerId());
                Intent i=new Intent(context, WFBDetailActivity.class);
                i.putExtra("URL",broker.getMorelink());
                i.putExtra("WFB","Broker List");
                context.startActivity(i);
            }
        });
    }
    //Returns the item Count in list
    @Override
    public int getItemCount() {
        return mBrokerList.size();
    }

    /**
     * Sends one vote for broker_id as a pair of "1"/"0" strings, with the device id first. The
     * call is queued asynchronously, and the counts on screen have already changed before it runs;
     * they are not restored here when the request fails.
     */
    private void setLike(final String like, final String dislike, final String broker_id) {
        // Builds the API service from the shared MainActivity.retrofit on every call, so that
        // instance must exist before the first tap.
        ApiManager api= MainActivity.retrofit.create(ApiManager.class);
        Call<LikeResponse> call=api.setLike(mDev_Id,broker_id,like,dislike);
        call.enqueue(new Callback<LikeResponse>() {
            @Override
            public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {
                // A reply counts as success only when it has a body whose success field is "1",
                // and then nothing more is done. Any other reply, including an HTTP error with no
                // parsed body, shows a toast.
                if (response.body() != null && "1".equals(response.body().getSuccess())){

                }
                else {
                    Toast.makeText(context,"Something Went Wrong Try Other Some Times",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LikeResponse> call, Throwable t) {
                // Network or conversion failures show a toast that includes the throwable's text.
                Toast.makeText(context,"Something Went Wrong"+t,Toast.LENGTH_SHORT).show();
            }
        });

    }

}
