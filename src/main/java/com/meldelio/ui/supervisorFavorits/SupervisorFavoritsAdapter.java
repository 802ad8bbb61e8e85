/*
 * Binds a list of SupervisorFavorit rows to RecyclerView items. onCreateViewHolder inflates
 * item_supervisor_favorits and wraps it in a ViewHolder, which finds its two text views once;
 * onBindViewHolder hands the row at the given position to that holder's bind. getItemCount reads
 * the held list's size on every call, so the count follows whatever the list holds when
 * RecyclerView asks.
 */
package com.meldelio.ui.supervisorFavorits;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;

import java.util.List;

/**
 * Shows the country and university of each supervisor row. It keeps the caller's list by
 * reference, so the caller changes that list and then calls notifyDataSetChanged.
 */
public class SupervisorFavoritsAdapter extends RecyclerView.Adapter<SupervisorFavoritsAdapter.ViewHolder> {
    private List<SupervisorFavorit> data;

    public SupervisorFavoritsAdapter(List<SupervisorFavorit> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public SupervisorFavoritsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the layout's width and height parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supervisor_favorits, parent, false);
        return new SupervisorFavoritsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupervisorFavoritsAdapter.ViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_CountryName;
        private TextView TextView_UniversityName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The lookups happen once per holder, and each later bind only sets text.
            TextView_CountryName = itemView.findViewById(R.id.TextView_CountryName);
            TextView_UniversityName = itemView.findViewById(R.id.TextView_UniversityName);
        }

        public void bind(SupervisorFavorit item) {
            TextView_CountryName.setText(item.Country);
            TextView_UniversityName.setText(item.University);
        }
    }
}
