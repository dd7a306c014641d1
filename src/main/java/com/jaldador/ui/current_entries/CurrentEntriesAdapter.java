/*
 * Binds CurrentEntry items to card rows in a RecyclerView, showing a title, a picture loaded with
 * Glide and the once-off and loyalty entry counts. The adapter reads the list it was given and
 * never copies it, so changes the owner makes show after a change notice. Each ViewHolder sends
 * clicks on the row or its card to the one ItemClickListener, which setClickListener can replace
 * after construction.
 */
package com.jaldador.ui.current_entries;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldador.R;
import com.jaldador.model.CurrentEntry;

import java.util.ArrayList;

public class CurrentEntriesAdapter extends RecyclerView.Adapter<CurrentEntriesAdapter.ViewHolder> {

    /**
     * Stored from the constructor but not read by any method shown here.
     */
    private final String source;
    private ItemClickListener clickListener;
    private final LayoutInflater inflater;
    /**
     * Shared with the owning screen rather than copied; getItemCount and binding always read its
     * current contents.
     */
    private final ArrayList<CurrentEntry> currentEntries;
    private final Context context;

    // data is passed into the constructor
    public CurrentEntriesAdapter(Context context, ArrayList<CurrentEntry> currentEntries, String source, ItemClickListener clickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.currentEntries = currentEntries;
        this.source = source;
        this.clickListener = clickListener;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.current_entry_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Glide loads the image asynchronously, center-crops it to the view and manages requests per
     * view, so a recycled row's old load does not land on the new entry.
     */
    void setEntryImage(Context context, String imageLink, ImageView entryImage) {
        Glide.with(context)
                .load(Uri.parse(imageLink))
                .centerCrop()
                .into(entryImage);
    }

    // binds the data to the text views in each row
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The title joins the draw name, the giveaway word and the date, for example "Summer
        // Giveaway - <drawDate>" when the name is "Summer".
        String Title = currentEntries.get(position).drawName + " " + context.getResources().getString(R.string.giveaway_text) + " - " + currentEntries.get(position).drawDate;
        holder.Title.setText(Title);
        setEntryImage(context, currentEntries.get(position).image, holder.EntryImage);
        // Visibility is set in every branch because holders are recycled; a row left hidden by one
        // entry would otherwise stay hidden for the next.
        if (currentEntries.get(position).nothingFound){
            holder.NothingFound.setVisibility(View.VISIBLE);
            holder.EntryNumberOnceOff.setVisibility(View.GONE);
            holder.EntryNumberLoyalty.setVisibility(View.GONE);
        } else {
            holder.NothingFound.setVisibility(View.GONE);
            // A count is hidden when it is empty or contains " 0 " with a space on each side. A
            // value of " 0 " hides, while "0" alone or "10 " is shown.
            if (currentEntries.get(position).entryNumberOnceOff.contains(" 0 ") || currentEntries.get(position).entryNumberOnceOff.isEmpty()) {
                holder.EntryNumberOnceOff.setVisibility(View.GONE);
            } else {
                String entryNumberOnceOff = context.getResources().getString(R.string.entry_number_once_off) + " " + currentEntries.get(position).entryNumberOnceOff;
                holder.EntryNumberOnceOff.setText(entryNumberOnceOff);
                holder.EntryNumberOnceOff.setVisibility(View.VISIBLE);
            }

            if (currentEntries.get(position).entryNumberLoyalty.contains(" 0 ") || currentEntries.get(position).entryNumberLoyalty.isEmpty()) {
                holder.EntryNumberLoyalty.setVisibility(View.GONE);
            } else {
                String entryNumberLoyalty = context.getResources().getString(R.string.entry_number_loyalty) + " " + currentEntries.get(position).entryNumberLoyalty;
                holder.EntryNumberLoyalty.setText(entryNumberLoyalty);
                holder.EntryNumberLoyalty.setVisibility(View.VISIBLE);
            }
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return currentEntries.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView EntryImage;
        TextView Title;
        TextView NothingFound;
        TextView EntryNumberOnceOff;
        TextView EntryNumberLoyalty;
        CardView EntryCardView;

        ViewHolder(View itemView) {
            super(itemView);
            EntryCardView = itemView.findViewById(R.id.EntryCardView);
            EntryImage = itemView.findViewById(R.id.EntryImage);
            Title = itemView.findViewById(R.id.Title);
            NothingFound = itemView.findViewById(R.id.NothingFound);
            EntryNumberOnceOff = itemView.findViewById(R.id.EntryNumberOnceOff);
            EntryNumberLoyalty = itemView.findViewById(R.id.EntryNumberLoyalty);

            itemView.setTag("current_entries");
            // Both the row and the card get this listener, so a click on the card, which can catch
            // touches before the row, still reaches onItemClick.
            itemView.setOnClickListener(this);
            EntryCardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is skipped because a holder being removed or rebound has no valid
            // position, and the listener would index the list with it.
            if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces the listener given to the constructor; rows already created read the field at click
     * time, so they use the new one.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }
}
