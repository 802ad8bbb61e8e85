/*
 * Shows a list of Country entries as rows with their names and passes the Country of a tapped row
 * to a listener. RecyclerView calls onCreateViewHolder to inflate rows and onBindViewHolder to
 * fill each one from the list by position.
 */
package com.meldelio.ui.proposal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.Country;

import java.util.List;

public class CountryAdapter  extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, so changes to it appear once the caller notifies the
     * adapter.
     */
    private List<Country> data;
    /**
     * May be null, in which case taps do nothing.
     */
    private SelectedItemListener selectedItemListener = null;

    public CountryAdapter(List<Country> dataList, SelectedItemListener selectedItemListener) {
        super();

        this.data = dataList;
        this.selectedItemListener = selectedItemListener;
    }

    public interface SelectedItemListener {
        void onSelectedItem(Country country);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TextView_Value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView_Value = itemView.findViewById(R.id.TextView_Value);
        }

        public void bind(Country item) {

            // Each bind replaces the tag and the click listener, because views are reused for
            // other positions.
            itemView.setTag(item.id);
            TextView_Value.setText(item.name);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    long _ID = Integer.valueOf(itemView.getTag().toString());
                    // The listener receives the Country bound to this row.
                    if (selectedItemListener != null)
                        selectedItemListener.onSelectedItem(item);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        int LayoutID = R.layout.item_country;

        LayoutInflater inflater = LayoutInflater.from(context);
        boolean attachToRoot = false;
        // The row is not attached here because RecyclerView adds it to the parent itself. The
        // parent still supplies the layout params.
        View view = inflater.inflate(LayoutID, parent, attachToRoot);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Country item = this.data.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
