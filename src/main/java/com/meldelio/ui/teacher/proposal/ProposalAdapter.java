/*
 * Binds teacher-in-proposal entries to rows showing the proposal subject and the student's first
 * name and surname, with Read, Accept and StudentFeatures buttons. It reads the list it is given
 * directly, so the owner of that list changes it and then calls notifyDataSetChanged. Each button
 * press goes to the ClickListener together with the row's entry and a TeacherProposalType naming
 * the button.
 */
package com.meldelio.ui.teacher.proposal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.ApiTeacherInProposalDto;

import java.util.List;

public class ProposalAdapter extends RecyclerView.Adapter<ProposalAdapter.ViewHolder> {
    /**
     * Receives every button press; the receiver decides which types to act on, and
     * PendingPageFragment ignores types that do not belong to its tab.
     */
    public interface ClickListener {
        void onClick(ApiTeacherInProposalDto teacherInProposalDto, TeacherProposalType teacherProposalType);
    }

    public enum TeacherProposalType {
        Read,
        Accept,
        StudentFeatures
    }

    /**
     * The caller's list itself, not a copy; PendingPageFragment passes ProposalFragment's static
     * lists, so removals made there show after a refresh.
     */
    private List<ApiTeacherInProposalDto> data;
    /**
     * May be null, in which case button presses do nothing.
     */
    private ClickListener clickListener = null;

    public ProposalAdapter(List<ApiTeacherInProposalDto> data, ClickListener clickListener) {
        this.data = data;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_teacher_proposal, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, the list size at the last
        // refresh.
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private Button Button_Read;
        private Button Button_Accept;
        private Button Button_StudentFeatures;
        private TextView TextView_Title;
        private TextView TextView_FirstName;
        private TextView TextView_Surname;

        public ViewHolder(View itemView) {
            super(itemView);
            Button_Read = itemView.findViewById(R.id.Button_Read);
            Button_Accept = itemView.findViewById(R.id.Button_Accept);
            Button_StudentFeatures = itemView.findViewById(R.id.Button_StudentFeatures);

            TextView_Title = itemView.findViewById(R.id.TextView_Title);
            TextView_FirstName = itemView.findViewById(R.id.TextView_FirstName);
            TextView_Surname = itemView.findViewById(R.id.TextView_Surname);
        }

        /**
         * Status must be non-null. Read shows only when the lowercased status equals "pending"
         * exactly, and Accept only when it equals "read". Any other value leaves the layout's
         * own visibility.
         */
        public void bind(final ApiTeacherInProposalDto item) {
            if (item.Status.toLowerCase().equals("pending"))
                Button_Read.setVisibility(View.VISIBLE);

            if (item.Status.toLowerCase().equals("read"))
                Button_Accept.setVisibility(View.VISIBLE);

            // item.proposal and item.student must be non-null; their fields are shown as they are.
            TextView_Title.setText(item.proposal.subject);
            TextView_FirstName.setText(item.student.firstName);
            TextView_Surname.setText(item.student.sureName);

            // Listeners are set again on every bind so each one uses the item now bound to this
            // reused holder.
            Button_Read.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null)
                        clickListener.onClick(item, TeacherProposalType.Read);
                }
            });

            Button_Accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null)
                        clickListener.onClick(item, TeacherProposalType.Accept);
                }
            });

            Button_StudentFeatures.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null)
                        clickListener.onClick(item, TeacherProposalType.StudentFeatures);
                }
            });
        }
    }
}
