/*
 * Adapter that shows the status rows of one proposal, one row per ProposalStatus with the
 * teacher's first name, surname and email next to the status and its time. It keeps the list it is
 * given rather than a copy, so whoever owns that list must notify the adapter after changing it.
 */
package com.meldelio.ui.proposal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.ProposalStatus;

import java.util.List;

public class ProposalStatusAdapter extends RecyclerView.Adapter<ProposalStatusAdapter.ViewHolder> {
    private List<ProposalStatus> data;

    public ProposalStatusAdapter(List<ProposalStatus> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proposal_status, parent, false);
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

        private TextView TextView_FIRSTNAME;
        private TextView TextView_SURENAME;
        private TextView TextView_STATUS;
        private TextView TextView_STATUSTIME;
        private TextView TextView_EMAIL;
        private TextView TextView_PHONE;

        public ViewHolder(View itemView) {
            super(itemView);
            TextView_FIRSTNAME = itemView.findViewById(R.id.TextView_FIRSTNAME);
            TextView_SURENAME = itemView.findViewById(R.id.TextView_SURENAME);
            TextView_STATUS = itemView.findViewById(R.id.TextView_STATUS);
            TextView_STATUSTIME = itemView.findViewById(R.id.TextView_STATUSTIME);
            TextView_EMAIL = itemView.findViewById(R.id.TextView_EMAIL);
            TextView_PHONE = itemView.findViewById(R.id.TextView_PHONE);
        }

        public void bind(final ProposalStatus obj) {
            // The row view is tagged with the status ID. Each field read through obj.Teacher needs
            // that object to be set; a null Teacher throws here while binding.
            itemView.setTag(obj.ID);
            TextView_FIRSTNAME.setText(obj.Teacher.FirstName);
            TextView_SURENAME.setText(obj.Teacher.SureName);
            TextView_STATUS.setText(obj.Status);
            TextView_STATUSTIME.setText(obj.StatusTime);
            TextView_EMAIL.setText(obj.Teacher.Email);
        }
    }
}
