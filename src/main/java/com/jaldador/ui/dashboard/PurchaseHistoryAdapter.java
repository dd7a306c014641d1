/*
 * Lists past purchases as rows showing a title, status, amount and date. The status text is green
 * only when it equals "succeeded" and red for any other value. On each bind the stored date is
 * reparsed from year-month-day hour:minute into day/month/year hour:minute. When parsing fails,
 * the stored string is shown as it is.
 */
package com.jaldador.ui.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.R;
import com.jaldador.model.PurchaseHistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference; getItemCount and binding read it directly.
     */
    private final ArrayList<PurchaseHistory> mPurchaseHistories;
    private final LayoutInflater mInflater;
    private final Context mContext;

    // data is passed into the constructor
    public PurchaseHistoryAdapter(Context context, ArrayList<PurchaseHistory> purchases) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mPurchaseHistories = purchases;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.purchase_history_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(PurchaseHistoryAdapter.ViewHolder holder, final int position) {
        holder.Title.setText(mPurchaseHistories.get(position).title);
        // The comparison is exact and case-sensitive, so any other spelling takes the red branch.
        // Both branches set a colour so a recycled row does not keep its previous one.
        if (mPurchaseHistories.get(position).status.equals("succeeded")) {
            holder.Status.setTextColor(ContextCompat.getColor(mContext, R.color.dark_green));
        } else {
            holder.Status.setTextColor(ContextCompat.getColor(mContext, R.color.dark_red));
        }
        holder.Status.setText(mPurchaseHistories.get(position).status);
        holder.Amount.setText(mPurchaseHistories.get(position).amount);
        String dateString = mPurchaseHistories.get(position).date;
        // Both formatters are built on every bind with the default locale and time zone, so the
        // hour is not shifted; only the field order and the separators change.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = sdf.parse(dateString);
            SimpleDateFormat output = new SimpleDateFormat("dd/MM/yyyy HH:mm");

            dateString = output.format(date);

            holder.Date.setText(dateString);
        } catch (ParseException e) {
            // On a parse failure the stored value is shown unchanged, so the row still gets date
            // text.
            holder.Date.setText(mPurchaseHistories.get(position).date);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mPurchaseHistories.size();
    }


    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView Title;
        TextView Status;
        TextView Amount;
        TextView Date;

        ViewHolder(View itemView) {
            super(itemView);

            Title = itemView.findViewById(R.id.Title);
            Status = itemView.findViewById(R.id.Status);
            Amount = itemView.findViewById(R.id.Amount);
            Date = itemView.findViewById(R.id.Date);
        }
    }

}
