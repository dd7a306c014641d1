/*
 * Shows TokenHistory entries as rows giving an event, a date and an amount. It holds the caller's
 * list by reference, so the fragment refills that list and calls notifyDataSetChanged to show a
 * new page. Nothing in a row can be clicked.
 */
package com.jaldador.ui.tokens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.R;
import com.jaldador.model.TokenHistory;

import java.util.ArrayList;

public class TokenHistoryAdapter extends RecyclerView.Adapter<TokenHistoryAdapter.ViewHolder> {

    /**
     * The caller's list, read afresh on every bind and count.
     */
    private final ArrayList<TokenHistory> history;
    private final LayoutInflater mInflater;
    private final Context mContext;

    public TokenHistoryAdapter(Context context, ArrayList<TokenHistory> history) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.history = history;
    }

    @NonNull @Override public TokenHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.tokens_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull TokenHistoryAdapter.ViewHolder holder, int position) {
        // An event whose text is the string "null" is shown as a blank field instead of that word.
        holder.eventTextView.setText(history.get(position).event.equals("null") ? "" : history.get(position).event);
        holder.dateTextView.setText(history.get(position).date);
        // Turned into text with String.valueOf before display, so the value is shown as its
        // digits.
        holder.amountTextView.setText(String.valueOf(history.get(position).amount));
    }

    @Override public int getItemCount() {
        return history.size();
    }

    /**
     * Looks up the three text views once per row view so that binds don't search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView eventTextView, dateTextView, amountTextView;

        ViewHolder(View itemView) {
            super(itemView);
            eventTextView = itemView.findViewById(R.id.eventTextView);
            dateTextView = itemView.findViewById(R.id.dateTextView);
            amountTextView = itemView.findViewById(R.id.amountTextView);
        }
    }
}
