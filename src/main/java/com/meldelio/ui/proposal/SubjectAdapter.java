/*
 * Lists subjects by name, reusing the item_country row layout. Tapping a whole row passes its
 * Subject to the listener given at construction.
 */
package com.meldelio.ui.proposal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.Subject;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {
    private List<Subject> data;

    public interface SelectedItemListener {
        public void onSelectedItem(Subject subject);
    }

    /**
     * May be null; row taps are then ignored.
     */
    private SelectedItemListener selectedItemListener = null;

    public SubjectAdapter(List<Subject> data, SelectedItemListener selectedItemListener) {
        this.data = data;
        this.selectedItemListener = selectedItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country, parent, false);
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

        public ViewHolder(View itemView) {
            super(itemView);

            TextView_Value = itemView.findViewById(R.id.TextView_Value);
        }

        public void bind(Subject s) {
            // The row tag holds the subject id and is parsed back when the row is tapped.
            itemView.setTag(s.id);
            TextView_Value.setText(s.name);
            // Set again on every bind so a recycled row reports the Subject it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parsed before the listener runs, so a tag that is not a plain int throws
                    // NumberFormatException and the listener is not called.
                    int SubjectID = Integer.valueOf(itemView.getTag().toString());
                    if (selectedItemListener != null) {
                        selectedItemListener.onSelectedItem(s);
                    }
                }
            });
        }
    }
}
