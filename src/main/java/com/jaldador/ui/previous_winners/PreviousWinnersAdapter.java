/*
 * Binds a list of PreviousWinner records to grid cells for a RecyclerView. Each cell shows the
 * title and description, plus an image that Glide loads and center-crops when the record's image
 * string is non-empty. The adapter keeps the caller's list object, so a caller that changes that
 * list must call notifyDataSetChanged itself. A tap on a cell is passed through ItemClickListener
 * with the holder's adapter position.
 */
package com.jaldador.ui.previous_winners;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldador.R;
import com.jaldador.model.PreviousWinner;

import java.util.ArrayList;

public class PreviousWinnersAdapter extends RecyclerView.Adapter<PreviousWinnersAdapter.ViewHolder> {

    /**
     * This is the caller's own list object, not a copy, so the fragment's clear and addAll calls
     * on it change what this adapter shows.
     */
    private final ArrayList<PreviousWinner> mPreviousWinners;
    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Not final, so setClickListener can replace it or set it to null; the ViewHolder checks for
     * null before each call.
     */
    private ItemClickListener mClickListener;
    private final String mSource;

    public PreviousWinnersAdapter(Context context, ArrayList<PreviousWinner> previousWinners, String source, ItemClickListener clickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mPreviousWinners = previousWinners;
        mSource = source;
        mClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same narrow layout; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = mInflater.inflate(R.layout.previous_winner_item_narrow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.Title.setText(mPreviousWinners.get(position).title);
        holder.Description.setText(mPreviousWinners.get(position).description);

        // Visibility is set in both branches because a recycled holder still carries the previous
        // row's state; image must be non-null here.
        if (!mPreviousWinners.get(position).image.equals("")) {
            holder.WinnersImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(Uri.parse(mPreviousWinners.get(position).image)).centerCrop().into(holder.WinnersImage);


        } else {
            holder.WinnersImage.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mPreviousWinners.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView Title;
        TextView Description;
        ImageView WinnersImage;

        ViewHolder(View itemView) {
            super(itemView);

            Title = itemView.findViewById(R.id.Title);
            Description = itemView.findViewById(R.id.Description);
            WinnersImage = itemView.findViewById(R.id.WinnersImage);

            // Every cell gets this same fixed tag.
            itemView.setTag("previous_winner");
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it follows the holder's current place in the
            // adapter rather than the position it was bound at.
            if (mClickListener != null)
                mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
