/*
 * Lists promotions in a RecyclerView. Each row shows the broker name, promo title, details and
 * prize, all rendered from HTML strings. The row's header and footer are coloured from a cycle of
 * four colour pairs chosen by the row's position.
 */
package com.jalrovex.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.R;
import com.jalrovex.modal.Promo;

import java.util.List;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.ViewHolder> {

    /**
     * Set only by the one-argument constructor; the adapter reads the list but never changes it.
     */
    List<Promo> promoList;
    public PromoAdapter() {
    }

    public PromoAdapter(List<Promo> promos) {
        this.promoList=promos;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private TextView txtTitle;
        private TextView txtDesc;
        private TextView txtPrize;
        private RelativeLayout mHeader;
        private LinearLayout mFooter;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            txtName=itemLayoutView.findViewById(R.id.name);
            txtTitle=itemLayoutView.findViewById(R.id.promo_title);
            txtDesc=itemLayoutView.findViewById(R.id.promo_desc);
            txtPrize=itemLayoutView.findViewById(R.id.prize);
            mHeader=itemLayoutView.findViewById(R.id.header);
            mFooter=itemLayoutView.findViewById(R.id.footer);

        }
    }


    @Override
    public PromoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_list_items, parent, false);

        // Return a new holder instance
        PromoAdapter.ViewHolder viewHolder = new PromoAdapter.ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PromoAdapter.ViewHolder holder, int position) {
        // Colours repeat every four rows: position 5 gives 1 and uses the second pair, and
        // position 8 gives 0 and uses the first. Bound positions are never negative, so every row
        // matches one of the four branches.
        int pos=position%4;

        if (pos==0){
            // The header and footer of each row use two different colour resources from the same
            // pair.
            holder.mHeader.setBackgroundResource(R.color.colorOne);
            holder.mFooter.setBackgroundResource(R.color.colorone);
        }
        else if (pos==1){
            holder.mHeader.setBackgroundResource(R.color.colorTwo);
            holder.mFooter.setBackgroundResource(R.color.colortwo);
        }
        else if (pos==2){
            holder.mHeader.setBackgroundResource(R.color.colorThree);
            holder.mFooter.setBackgroundResource(R.color.colorthree);
        }
        else if (pos==3){
            holder.mHeader.setBackgroundResource(R.color.colorFour);
            holder.mFooter.setBackgroundResource(R.color.colorfour);
        }

        Promo promo=promoList.get(position);
        // Every field is parsed as HTML, so markup in the promo data is shown as styled text.
        holder.txtName.setText(Html.fromHtml(promo.getBrokerName()));
        holder.txtTitle.setText(Html.fromHtml(promo.getPromoTitle()));
        holder.txtDesc.setText(Html.fromHtml(promo.getPromoDetail()));
        holder.txtPrize.setText(Html.fromHtml(promo.getPromoOfferprice()));


    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so the list must be set before the RecyclerView
        // asks for it.
        return promoList.size();
    }
}
