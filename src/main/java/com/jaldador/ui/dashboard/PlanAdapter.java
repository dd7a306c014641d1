/*
 * Shows a list of plans as rows, each with a name, a price, a marker for the current plan and a
 * select button whose visibility, enabled state and tint follow the plan's selectable and
 * reloading flags. The adapter keeps the caller's list instance, so changes to that list appear
 * once the caller notifies the adapter. Taps go to the listener given at construction: a tap on
 * the button calls onSelectClick, and a tap anywhere else on the row calls onItemClick, both with
 * the row's position.
 */
package com.jaldador.ui.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.R;
import com.jaldador.model.Plan;

import java.util.ArrayList;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {

    private final ArrayList<Plan> mPlans;
    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Receives both row taps and button taps; it is set once in the constructor and shared by
     * every bound row.
     */
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public PlanAdapter(Context context, ArrayList<Plan> plans, ItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mPlans = plans;
        this.mClickListener = onItemClickListener;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.plan_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(PlanAdapter.ViewHolder holder, final int position) {
        // Each view state is set on both branches because rows are recycled; a row reused from a
        // reloading or current plan would otherwise keep that look.
        holder.Title.setText(mPlans.get(position).name);
        holder.Price.setText(mPlans.get(position).price);
        holder.Status.setVisibility(mPlans.get(position).current ? View.VISIBLE : View.GONE);
        holder.selectPlanButton.setVisibility(!mPlans.get(position).selectable ? View.GONE : View.VISIBLE);
        // While a plan is reloading, its button is disabled and tinted light grey instead of dark
        // blue.
        holder.selectPlanButton.setEnabled(!mPlans.get(position).reloading);
        holder.selectPlanButton.setBackgroundTintList(ContextCompat.getColorStateList(mContext , mPlans.get(position).reloading ? R.color.light_gray : R.color.dark_blue));
        // The position is captured at bind time, so the listener gets the index the row had when
        // it was last bound.
        holder.selectPlanButton.setOnClickListener(view -> mClickListener.onSelectClick(view, position));
        holder.itemView.setOnClickListener(view -> mClickListener.onItemClick(view, position));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mPlans.size();
    }


    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView Title;
        TextView Price;
        TextView Status;
        Button selectPlanButton;

        ViewHolder(View itemView) {
            super(itemView);

            Title = itemView.findViewById(R.id.Title);
            Price = itemView.findViewById(R.id.Price);
            Status = itemView.findViewById(R.id.Status);
            selectPlanButton = itemView.findViewById(R.id.selectPlanButton);
        }
    }

    // allows clicks events to be caught
    public interface ItemClickListener {
        void onItemClick(View view, int position);
        void onSelectClick(View view, int position);
    }
}
