/*
 * Adapter that shows proposals in a RecyclerView, one row per item with a title, a submit time and
 * four buttons. Each button press goes to a single ClickListener as the row's Proposal plus an
 * EventProposalType naming the button, so the owner decides what each action does. The adapter
 * keeps the list it is given rather than a copy, so the owner changes that list and then calls
 * notifyDataSetChanged.
 */
package com.meldelio.ui.proposal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.Proposal;

import java.util.List;

public class ProposalAdapter extends RecyclerView.Adapter<ProposalAdapter.ViewHolder> {
    private List<Proposal> data;
    /**
     * May be null; each button handler checks it first, so with a null listener the buttons do
     * nothing.
     */
    private ClickListener clickListener = null;

    public ProposalAdapter(List<Proposal> data,  ClickListener clickListener) {
        this.data = data;
        this.clickListener = clickListener;
    }

    /**
     * One value per row button; bind maps each button to exactly one of these.
     */
    public enum EventProposalType{
        Delete,
        Send,
        Fields,
        Status
    }

    public interface ClickListener{
        void onClick(Proposal item, EventProposalType eventType);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proposal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private Button Button_Delete;
        private Button Button_Send;
        private Button Button_Fields;
        private Button Button_Status;
        private TextView TextView_Title;
        private TextView TextView_SubmitTime;

        public ViewHolder(View itemView) {
            super(itemView);
            Button_Delete = itemView.findViewById(R.id.Button_Delete);
            Button_Send = itemView.findViewById(R.id.Button_Send);
            Button_Fields = itemView.findViewById(R.id.Button_Fields);
            Button_Status = itemView.findViewById(R.id.Button_Status);
            TextView_Title = itemView.findViewById(R.id.TextView_Title);
            TextView_SubmitTime = itemView.findViewById(R.id.TextView_SubmitTime);
        }

        /**
         * Holders are reused for other rows, so the click handlers are set again on each bind to
         * capture the current item; without that a press could report the proposal that was bound
         * to this holder before.
         */
        public void bind(final Proposal item) {
            // The row view is tagged with the proposal id.
            itemView.setTag(item.id);
            TextView_Title.setText(item.subject);
            TextView_SubmitTime.setText(item.insertTime);

            Button_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener != null)clickListener.onClick(item, EventProposalType.Delete);
                }
            });

            Button_Send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener != null)clickListener.onClick(item, EventProposalType.Send);
                }
            });

            Button_Fields.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener != null)clickListener.onClick(item, EventProposalType.Fields);
                }
            });

            Button_Status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener != null)clickListener.onClick(item, EventProposalType.Status);
                }
            });

        }
    }
}
