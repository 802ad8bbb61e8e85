/*
 * Binds a list of Profession records to RecyclerView rows, one item_profession view per record,
 * and reports a record's id when its row's delete button is pressed. The list is held by
 * reference, so the owner changes it in place and then calls notifyDataSetChanged. Without a
 * ClickListener every delete button is hidden.
 */
package com.meldelio.ui.profession;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.Profession;

import java.util.List;

public class ProfessionAdapter extends RecyclerView.Adapter<ProfessionAdapter.ViewHolder> {
    /**
     * Shared with the caller rather than copied, and getItemCount and binding read it directly.
     */
    private List<Profession> data;

    public ProfessionAdapter(List<Profession> data, ClickListener clickListener){
        this.data = data;
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void onClick(int ID);
    }
    /**
     * Field initializers run before the constructor body, so this null does not overwrite the
     * listener passed in. There is no setter, so the listener is fixed per adapter and either
     * every row shows the delete button or none does.
     */
    private ClickListener clickListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profession, parent, false);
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
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView TextView_jobTitle, TextView_institute, TextView_employer, TextView_fromDate, TextView_toDate;
        private Button Button_Delete;
        public ViewHolder(View view) {
            super(view);
            Button_Delete = view.findViewById(R.id.Button_Delete);
            TextView_jobTitle = view.findViewById(R.id.TextView_jobTitle);
            TextView_institute = view.findViewById(R.id.TextView_institute);
            TextView_employer = view.findViewById(R.id.TextView_employer);
            TextView_fromDate = view.findViewById(R.id.TextView_fromDate);
            TextView_toDate = view.findViewById(R.id.TextView_toDate);
        }
        public void bind(Profession profession) {
            if(clickListener == null){
                Button_Delete.setVisibility(View.GONE);
            }
            // The id is stored on the row view and read back when delete is pressed, so a recycled
            // holder reports the record it was last bound to.
            itemView.setTag(profession.id);
            TextView_jobTitle.setText(profession.jobTitle);
            // Optional fields that are null are shown as empty text. The job title is set as it
            // stands.
            TextView_institute.setText(profession.institute == null? "" : profession.institute);
            TextView_employer.setText(profession.employer == null? "" : profession.employer);
            TextView_fromDate.setText(profession.fromDate == null? "" : profession.fromDate);
            TextView_toDate.setText(profession.toDate == null? "" : profession.toDate);
            // Each bind replaces the previous listener, so only one delete handler is attached per
            // row view.
            Button_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag's string form is parsed back to an int, because the listener
                    // interface takes an int id.
                    int recordID = Integer.valueOf(itemView.getTag().toString());
                    if(clickListener != null){
                        clickListener.onClick(recordID);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
