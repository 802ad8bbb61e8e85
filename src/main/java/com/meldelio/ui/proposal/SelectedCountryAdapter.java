/*
 * Shows a list of Country entries in a RecyclerView, one row per entry with the name and a delete
 * icon. Tapping the icon hands that row's Country to the listener given at construction. The
 * adapter keeps the caller's list reference and never removes anything itself, so the owner must
 * change that list and then refresh the adapter.
 */
package com.meldelio.ui.proposal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.Country;

import java.util.List;

public class SelectedCountryAdapter extends RecyclerView.Adapter<SelectedCountryAdapter.ViewHolder> {
    private List<Country> data;

    public interface DeleteItemListener {
        public void onDeleteItem(Country country);
    }

    /**
     * May be null; delete taps are then ignored.
     */
    private DeleteItemListener deletedItemListener = null;

    public SelectedCountryAdapter(List<Country> data,DeleteItemListener deletedItemListener) {
        this.data = data;
        this.deletedItemListener=deletedItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_country, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_Value;
        private ImageView ImageView_Delete;

        public ViewHolder(View itemView) {
            super(itemView);

            TextView_Value = itemView.findViewById(R.id.TextView_Value);
            ImageView_Delete = itemView.findViewById(R.id.ImageView_Delete);
        }

        public void bind(Country item) {
            // The tag holds the country id; nothing in this adapter reads it back.
            itemView.setTag(item.id);
            TextView_Value.setText(item.name);
            // A new listener is set on every bind so a recycled row reports the Country it now
            // shows, not one it showed earlier.
            ImageView_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deletedItemListener != null) {
                        deletedItemListener.onDeleteItem(item);
                    }
                }
            });
        }
    }
}
