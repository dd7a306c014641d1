/*
 * Binds TokenFAQ entries to collapsible rows. The title is always shown, while the description is
 * shown only when the entry's expanded flag is set, with a minus icon when open and a plus icon
 * when closed. Tapping the icon only reports the row's position to the ItemClickListener; the
 * adapter never changes an entry itself, so the caller must flip the flag and ask for a rebind.
 */
package com.jaldador.ui.tokens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.R;
import com.jaldador.model.TokenFAQ;

import java.util.ArrayList;

public class TokenFAQAdapter extends RecyclerView.Adapter<TokenFAQAdapter.ViewHolder>{

    /**
     * The caller's list by reference; changes the caller makes show up after its next notify call.
     */
    private final ArrayList<TokenFAQ> faq;
    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * May be null, in which case taps on the icon are ignored.
     */
    private ItemClickListener mClickListener;

    public TokenFAQAdapter(Context context, ArrayList<TokenFAQ> faq, ItemClickListener clickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.faq = faq;
        this.mClickListener = clickListener;
    }

    @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.tokens_faq_item, parent, false);
        return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleTextView.setText(faq.get(position).title);
        holder.descriptionTextView.setText(faq.get(position).description);
        holder.descriptionTextView.setVisibility(faq.get(position).expanded ? View.VISIBLE : View.GONE);
        // Icon follows the same flag as the description's visibility, so the two always match
        // after a bind.
        holder.expandButton.setImageDrawable(mContext.getResources().getDrawable(faq.get(position).expanded ? R.drawable.baseline_remove_circle_outline_24 : R.drawable.baseline_add_circle_outline_24));

        holder.expandButton.setOnClickListener(view -> {
            // position is the one captured at bind time, which is why the caller must rebind after
            // any change to the list.
            if (mClickListener != null) mClickListener.onItemClick(view, position);
        });
    }

    @Override public int getItemCount() {
        return faq.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView, descriptionTextView;
        ImageView expandButton;

        ViewHolder(View itemView) {
            super(itemView);

            titleTextView = itemView.findViewById(R.id.titleTextView);
            descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
            expandButton = itemView.findViewById(R.id.expandButton);
        }
    }

    /**
     * Receives the tapped view and the row position within the adapter's list.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
