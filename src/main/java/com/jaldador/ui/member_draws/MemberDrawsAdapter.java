/*
 * Binds member draws to rows of a RecyclerView. Each row loads its image with Glide, shows the
 * title and a "valued at" price, and starts a countdown to the draw's end time. When a countdown
 * finishes and the context is MemberDrawsActivity, the adapter calls its makeDraw with that row's
 * id. Only the first row shows a watch button that opens a web page. Row clicks go to an optional
 * ItemClickListener.
 */
package com.jaldador.ui.member_draws;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.jaldador.R;
import com.jaldador.model.MemberDraw;

import java.util.ArrayList;

public class MemberDrawsAdapter extends RecyclerView.Adapter<MemberDrawsAdapter.ViewHolder> {

    /**
     * The caller's list itself, so the owning activity edits it and then calls
     * notifyDataSetChanged.
     */
    private final ArrayList<MemberDraw> memberDraws;
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Optional; while null, row clicks do nothing.
     */
    private ItemClickListener clickListener;

    private final String source;

    // data is passed into the constructor
    public MemberDrawsAdapter(Context context, ArrayList<MemberDraw> memberDraws, String source) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.memberDraws = memberDraws;
        this.source = source;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public MemberDrawsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.member_draw_item, parent, false);
        return new MemberDrawsAdapter.ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(@NonNull final MemberDrawsAdapter.ViewHolder holder, final int position) {

        // Image
        Glide.with(context)
                .load(Uri.parse(memberDraws.get(position).image))
                .centerCrop()
                .into(holder.DrawImage);

        // Title & Price
        holder.Title.setText(memberDraws.get(position).title);
        // The valued_at string is followed by a dollar sign and the price, so a price of 500 gives
        // "<valued_at text> $500".
        holder.Price.setText(String.format("%s $%s", context.getResources().getString(R.string.valued_at), memberDraws.get(position).price));

        // Time until
        try {
            // endsAt is read as a time on the SystemClock.elapsedRealtime clock. For example,
            // endsAt = now + 60000 gives a 60-second countdown.
            holder.countdownView.start(memberDraws.get(position).endsAt - SystemClock.elapsedRealtime());
            holder.countdownView.setOnCountdownEndListener(
                    countdownView -> {
                        // The position captured at bind time picks which draw id is passed.
                        // Contexts other than MemberDrawsActivity ignore the end event.
                        if (this.context instanceof MemberDrawsActivity) ((MemberDrawsActivity) this.context).makeDraw(memberDraws.get(position).id);
                    }
            );
        } catch (Exception e){
            e.printStackTrace();
        }

        // Views are recycled, so the button must be shown for row 0 and hidden again for every
        // other row.
        if (position == 0) {
            holder.watchNowButton.setVisibility(View.VISIBLE);
            holder.watchNowButton.setOnClickListener(
                    view -> {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://members-portal.example/draw-winner"));
                        context.startActivity(browserIntent);
                    }
            );
        } else {
            holder.watchNowButton.setVisibility(View.GONE);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return memberDraws.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView EntryCardView;
        ImageView DrawImage;
        TextView Title, Price;
        Button watchNowButton;

        CountdownView countdownView;

        ViewHolder(View itemView) {
            super(itemView);

            EntryCardView = itemView.findViewById(R.id.EntryCardView);
            DrawImage = itemView.findViewById(R.id.DrawImage);
            Title = itemView.findViewById(R.id.Title);
            Price = itemView.findViewById(R.id.Price);
            watchNowButton = itemView.findViewById(R.id.watchNowButton);
            countdownView = itemView.findViewById(R.id.countdownView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and the listener receives that value as is.
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    // listener for item click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds using integer division, so
     * Math.floor changes nothing for non-negative input. For example, 90061 gives 1 day, 1 hour, 1
     * minute and 1 second, because 86400 + 3600 + 60 + 1 = 90061.
     */
    String formatUntilTime(Integer timeUntil) {
        Integer days = (int) Math.floor(timeUntil / 86400);
        Integer hours = (int) Math.floor((timeUntil - (days * 86400)) / 3600);
        Integer minutes = (int) Math.floor((timeUntil - (days * 86400) - (hours * 3600)) / 60);
        Integer seconds = timeUntil - (days * 86400) - (hours * 3600) - (minutes * 60);

        // Each number follows its localized unit label from string resources, separated by single
        // spaces.
        return String.format("%s %s %s %s %s %s %s %s", context.getResources().getString(R.string.days), days, context.getResources().getString(R.string.hours), hours, context.getResources().getString(R.string.minutes), minutes, context.getResources().getString(R.string.seconds), seconds);
    }
}
