/*
 * Turns a list of Giveaway records into grid rows, each showing a name, a colored status, a draw
 * date, an optional image and two action buttons. onBindViewHolder decides for each row which
 * buttons and whether the image are visible. It uses the giveaway's status, link and image strings
 * plus the two flags fixed at construction. Clicks on either button or on the image all pass
 * through the ViewHolder to one ItemClickListener. The listener receives the clicked view and its
 * adapter position, so the caller can tell the three apart by view id.
 */
package com.jaldador.ui.upcoming_giveaways;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldador.R;
import com.jaldador.model.Giveaway;

import java.util.ArrayList;

public class GiveawaysAdapter extends RecyclerView.Adapter<GiveawaysAdapter.ViewHolder>
{
    private final String mSource;
    private final LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    /**
     * Held by reference rather than copied, so binding and getItemCount always read the caller's
     * list; a caller that changes it has to notify the adapter.
     */
    private final ArrayList<Giveaway> mGiveaways;
    /**
     * When false, neither action button is shown on any row.
     */
    private final boolean mShowButton;
    /**
     * When false, the redeem button stays hidden even on rows where the entries button is shown.
     */
    private final boolean canRedeem;
    private final Context mContext;

    // data is passed into the constructor
    public GiveawaysAdapter(Context context, ArrayList<Giveaway> data, String source, boolean showButton,
                            boolean canRedeem, ItemClickListener clickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mGiveaways = data;
        this.mShowButton = showButton;
        this.canRedeem = canRedeem;
        this.mSource = source;
        this.mClickListener = clickListener;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.giveaways_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView and ImageView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.Name.setText(mGiveaways.get(position).name);
        // Only these three statuses change the text color; any other status string leaves the
        // color as it is.
        if(mGiveaways.get(position).status.equals("not yet open"))
            holder.Status.setTextColor(ContextCompat.getColor(mContext, R.color.dark_orange));
        else if(mGiveaways.get(position).status.equals("closed"))
            holder.Status.setTextColor(ContextCompat.getColor(mContext, R.color.dark_red));
        else if(mGiveaways.get(position).status.equals("loyalty only"))
            holder.Status.setTextColor(ContextCompat.getColor(mContext, R.color.dark_green));
        holder.Status.setText(mGiveaways.get(position).status);
        // The localized drawn-date label goes in front of the giveaway's raw date string, with one
        // space between them.
        String strDate = mContext.getResources().getString(R.string.drawn_date) + " " + mGiveaways.get(position).date;
        holder.Date.setText(strDate);

        // Buttons appear only for an open giveaway: showButton is set, the status is not one of
        // the three blocked values and the link is non-empty. For example, status "open" with link
        // "x.com" shows both buttons.
        if(mShowButton &&
                !mGiveaways.get(position).status.equals("not yet open") &&
                !mGiveaways.get(position).status.equals("closed") &&
                !mGiveaways.get(position).status.equals("loyalty only") &&
                !mGiveaways.get(position).link.equals(""))
        {
            holder.GetEntriesButton.setVisibility(View.VISIBLE);
            holder.redeemTokensButton.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.GetEntriesButton.setVisibility(View.GONE);
            holder.redeemTokensButton.setVisibility(View.GONE);
        }

        // Runs after the block above so it overrides it, hiding redeem while the entries button
        // may still be visible.
        if(!canRedeem)
            holder.redeemTokensButton.setVisibility(View.GONE);

        // Image
        if(!mGiveaways.get(position).image.equals("")) {
            Glide.with(mContext)
                    .load(Uri.parse(mGiveaways.get(position).image))
                    .centerCrop()
                    .into(holder.GiveawaysImage);
            holder.GiveawaysImage.setVisibility(View.VISIBLE);
        }
        else
            holder.GiveawaysImage.setVisibility(View.GONE);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mGiveaways.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView Name;
        TextView Status;
        TextView Date;
        Button GetEntriesButton;
        Button redeemTokensButton;
        ImageView GiveawaysImage;

        ViewHolder(View itemView)
        {
            super(itemView);
            Name = itemView.findViewById(R.id.Name);
            Status = itemView.findViewById(R.id.Status);
            Date = itemView.findViewById(R.id.Date);
            GiveawaysImage = itemView.findViewById(R.id.GiveawaysImage);
            GetEntriesButton = itemView.findViewById(R.id.GetEntriesButton);
            redeemTokensButton = itemView.findViewById(R.id.redeemTokensButton);

            // All three views share this holder as their listener, so onClick passes the clicked
            // view on and leaves the caller to tell them apart.
            GetEntriesButton.setOnClickListener(this);
            redeemTokensButton.setOnClickListener(this);
            GiveawaysImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION occurs while a row is being removed or is not yet laid out; such clicks
            // are dropped, as are all clicks when no listener is set.
            if (mClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // Replaces the listener given to the constructor, so later clicks go only to this one.
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
