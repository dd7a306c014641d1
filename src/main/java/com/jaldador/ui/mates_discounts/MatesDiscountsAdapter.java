/*
 * Binds a list of partners to RecyclerView rows, each showing the title, the short discount, the
 * state text and a logo that Glide loads from a URL. Rows are rebound by position, and the count
 * is capped at ten when the source is "menu". A tap on a row reaches its holder, which passes the
 * view and its adapter position to the listener given at construction or later through
 * setClickListener.
 */
package com.jaldador.ui.mates_discounts;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldador.R;
import com.jaldador.model.Partner;

import java.util.ArrayList;

public class MatesDiscountsAdapter extends RecyclerView.Adapter<MatesDiscountsAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private final ArrayList<Partner> mPartners;
    /**
     * Compared with "menu" in getItemCount, so it must not be null.
     */
    private final String mSource;
    private ItemClickListener mClickListener;

    public MatesDiscountsAdapter(Context context, ArrayList<Partner> partners, String source, ItemClickListener clickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mPartners = partners;
        this.mSource = source;
        this.mClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here; RecyclerView attaches it, and the parent only supplies
        // layout parameters.
        View view = mInflater.inflate(R.layout.mates_rates_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.Title.setText(mPartners.get(position).title);
        holder.Discount.setText(mPartners.get(position).discount_short);

        // The Categories view shows the partner's state field.
        holder.Categories.setText(mPartners.get(position).state);

        if (mPartners.get(position).logo != null) {
            // An empty or missing logo hides the image. GONE also drops its space from the row.
            if (!mPartners.get(position).logo.equals("")) {
                Log.i("image", mPartners.get(position).logo);
                Glide.with(mContext)
                        .load(Uri.parse(mPartners.get(position).logo))
                        .into(holder.MatesRatesImage);
                // Holders are recycled, so visibility is set again on every bind; a row hidden for
                // an earlier partner would otherwise stay hidden.
                holder.MatesRatesImage.setVisibility(View.VISIBLE);
            } else
                holder.MatesRatesImage.setVisibility(View.GONE);
        } else holder.MatesRatesImage.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // With 25 partners and source "menu" this gives 10 rows; with 4 partners it gives 4. Any
        // other source shows the whole list.
        if (mSource.equals("menu"))
            return Math.min(10, mPartners.size());
        return mPartners.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView MatesRatesImage;
        TextView Title, Discount, Categories, Tags, State;

        ViewHolder(View itemView) {
            super(itemView);
            MatesRatesImage = itemView.findViewById(R.id.MatesRatesImage);
            Title = itemView.findViewById(R.id.Title);
            Discount = itemView.findViewById(R.id.Discount);
            Categories = itemView.findViewById(R.id.Categories);
            Tags = itemView.findViewById(R.id.Tags);
            State = itemView.findViewById(R.id.State);
            // Every row carries the tag "mates_rates", which the listener can read from the view
            // it receives.
            itemView.setTag("mates_rates");
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position can be RecyclerView.NO_POSITION (-1) while the adapter's data is
            // changing; it is passed on unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // callback for item click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces the listener set in the constructor; null makes taps do nothing.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
}
