/*
 * Binds a list of ProposalStatus records to RecyclerView rows using the item_proposal_status
 * layout. onCreateViewHolder inflates a row, and its ViewHolder looks up the row's text views
 * once. onBindViewHolder fills those views from the record at the given position. getItemCount
 * reports the list size, so the RecyclerView asks for that many rows.
 */
package com.meldelio.ui.teacher.proposal.studentFeatures;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.ProposalStatus;

import java.util.List;

public class ProposalStatusAdapter extends RecyclerView.Adapter<ProposalStatusAdapter.ViewHolder>
{
    /**
     * The list is held by reference, and the RecyclerView learns of later changes to it only
     * through one of the adapter's notify calls.
     */
    private List<ProposalStatus> data;

    public ProposalStatusAdapter(List<ProposalStatus> data)
    {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proposal_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        ProposalStatus proposalStatus = data.get(position);
        holder.bind(proposalStatus);
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    /**
     * Caches the row's text views so that binding a recycled row does not repeat the findViewById
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView TextView_FIRSTNAME;
        private TextView TextView_SURENAME;
        private TextView TextView_STATUS;
        private TextView TextView_STATUSTIME;
        private TextView TextView_EMAIL;
        private TextView TextView_PHONE;

        public ViewHolder(View itemView)
        {
            super(itemView);
            TextView_FIRSTNAME = itemView.findViewById(R.id.TextView_FIRSTNAME);
            TextView_SURENAME = itemView.findViewById(R.id.TextView_SURENAME);
            TextView_STATUS = itemView.findViewById(R.id.TextView_STATUS);
            TextView_STATUSTIME = itemView.findViewById(R.id.TextView_STATUSTIME);
            TextView_EMAIL = itemView.findViewById(R.id.TextView_EMAIL);
            TextView_PHONE = itemView.findViewById(R.id.TextView_PHONE);
        }

        public void bind(ProposalStatus proposalStatus)
        {
            // The record's ID is stored as the row's tag, so code that receives the row view can
            // tell which record it shows.
            itemView.setTag(proposalStatus.ID);

            // Name and email come from the nested Teacher object, while status and status time
            // come from the record itself.
            TextView_FIRSTNAME.setText(proposalStatus.Teacher.FirstName);
            TextView_SURENAME.setText(proposalStatus.Teacher.SureName);
            TextView_STATUS.setText(proposalStatus.Status);
            TextView_STATUSTIME.setText(proposalStatus.StatusTime);

            TextView_EMAIL.setText(proposalStatus.Teacher.Email);
        }
    }
}
