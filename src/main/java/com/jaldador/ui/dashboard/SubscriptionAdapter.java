package com.jaldador.ui.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.R;
import com.jaldador.model.MembershipSubscription;

import java.util.ArrayList;

/**
 * Adapter for membership subscription rows. It keeps the caller's list itself, and its only action
 * is the update button.
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {

    private final ArrayList<MembershipSubscription> mSubscriptions;
    private final LayoutInflater mInflater;
    private final Context mContext;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public SubscriptionAdapter(Context context, ArrayList<MembershipSubscription> subscriptions, ItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mSubscriptions = subscriptions;
        this.mClickListener = onItemClickListener;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.subscription_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(SubscriptionAdapter.ViewHolder holder, final int position) {
        // Only the exact status "active" turns the card green; every other status turns it red.
        if (mSubscriptions.get(position).status.equals("active")) {
            holder.statusCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.dark_green));
        } else {
            holder.statusCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.dark_red));
        }
        holder.statusTextView.setText(mSubscriptions.get(position).status);
        // The button is styled and enabled only when stripe_url is non-empty; a recycled row
        // without one gets the layout's grey, disabled button back.
        if (!mSubscriptions.get(position).stripe_url.isEmpty()) {
            holder.updateStripeButton.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_corners_dark_blue_10));
            holder.updateStripeButton.setEnabled(true);
        } else {
            holder.updateStripeButton.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_corners_light_gray_10));
            holder.updateStripeButton.setEnabled(false);
        }
        // The click listener is set whether or not the button is enabled, and it reports the
        // position captured at bind time.
        holder.updateStripeButton.setOnClickListener(view -> mClickListener.onSelectClick(view, position));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mSubscriptions.size();
    }


    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {

        Button updateStripeButton;
        CardView statusCardView;
        TextView statusTextView;

        ViewHolder(View itemView) {
            super(itemView);

            updateStripeButton = itemView.findViewById(R.id.updateStripeButton);
            statusCardView = itemView.findViewById(R.id.statusCardView);
            statusTextView = itemView.findViewById(R.id.statusTextView);
        }
    }

    // allows clicks events to be caught
    public interface ItemClickListener {
        void onSelectClick(View view, int position);
    }
}
