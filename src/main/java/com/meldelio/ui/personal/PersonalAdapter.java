/*
 * Shows the dashboard rows as a RecyclerView list, inflating one item_dashboard view per row and
 * filling its title and value from a ClassDashboard. The adapter keeps the list it was given, so
 * the owner can clear and refill that same list and then call notifyDataSetChanged to redraw.
 */
package com.meldelio.ui.personal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;

import java.util.List;

public class PersonalAdapter  extends RecyclerView.Adapter<PersonalAdapter.ViewHolder> {
    /**
     * The caller's own list, not a copy; its size sets the item count.
     */
    private  List<ClassDashboard> data;

    public PersonalAdapter(List<ClassDashboard> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public PersonalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard, parent, false);
        return new PersonalAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalAdapter.ViewHolder holder, int position) {
        ClassDashboard dataModel = data.get(position);
        holder.bind(dataModel);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_Title;
        private TextView TextView_Value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            TextView_Title = itemView.findViewById(R.id.TextView_Title);
            TextView_Value = itemView.findViewById(R.id.TextView_Value);
        }

        public void bind(ClassDashboard item) {
            TextView_Title.setText(item.Title);
            // A null value is shown as empty text, so rows for missing profile fields stay blank.
            TextView_Value.setText(item.Value != null ? item.Value : "");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

}
