/*
 * Shows each subject linked to a proposal as a row with the subject name and a delete icon.
 * Tapping the icon passes that row's entry to the listener, which decides whether to delete it.
 * The adapter never changes the list itself, so the owner must update the list and notify the
 * adapter.
 */
package com.meldelio.ui.proposal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.ProposalInSubjectDto;

import java.util.List;

public class FieldOfProposalAdapter extends RecyclerView.Adapter<FieldOfProposalAdapter.ViewHolder> {

    /**
     * The owner's list, read directly by getItemCount and onBindViewHolder.
     */
    private List<ProposalInSubjectDto> data;
    /**
     * When null, the delete icon does nothing.
     */
    private SelectedItemListener selectedItemListener = null;

    public FieldOfProposalAdapter(List<ProposalInSubjectDto> dataList, SelectedItemListener selectedItemListener) {
        super();

        this.data = dataList;
        this.selectedItemListener = selectedItemListener;
    }

    public interface SelectedItemListener {
        void onDeleteItem(ProposalInSubjectDto proposalInSubjectDto);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TextView_Value;
        private ImageView ImageView_Delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView_Value = itemView.findViewById(R.id.TextView_Value);
            ImageView_Delete = itemView.findViewById(R.id.ImageView_Delete);
        }

        /**
         * The item is final so the click listener captures the entry bound now. Rebinding a reused
         * view replaces the listener.
         */
        public void bind(final ProposalInSubjectDto item) {

            itemView.setTag(item.ID);
            TextView_Value.setText(item.Subject.name);

            // Only the icon gets a listener here; bind sets none on the row itself.
            ImageView_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedItemListener != null)
                        selectedItemListener.onDeleteItem(item);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Rows use the item_select_country layout.
        int LayoutID = R.layout.item_select_country;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        boolean attachToRoot = false;
        View view = inflater.inflate(LayoutID, parent, attachToRoot);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ProposalInSubjectDto item = this.data.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
