/*
 * Feeds a list of teacher-subject records to a RecyclerView, showing each record's subject name
 * with a delete button that hands the record to a ClickListener. The list is held by reference, so
 * its owner changes it in place and then calls notifyDataSetChanged.
 */
package com.meldelio.ui.teacher.interest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.ApiTeacherInSubjectDto;

import java.util.List;

public class InterestAdapter extends RecyclerView.Adapter<InterestAdapter.ViewHolder> {
    private List<ApiTeacherInSubjectDto> data;
    /**
     * Can be null, in which case delete taps do nothing.
     */
    private ClickListener clickListener = null;

    public InterestAdapter(List<ApiTeacherInSubjectDto> data, ClickListener clickListener) {
        this.data = data;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_interest, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position)
    {
        viewHolder.bind(data.get(position));
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    public interface ClickListener {
        /**
         * Receives the record whose delete button was tapped.
         */
        void onClick(ApiTeacherInSubjectDto apiTeacherInSubjectDto);
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        private Button Button_Delete;
        private TextView TextView_Value;

        public ViewHolder(View view)
        {
            super(view);

            Button_Delete = view.findViewById(R.id.Button_Delete);
            TextView_Value = view.findViewById(R.id.TextView_Value);
        }

        /**
         * The click listener is set again on each bind because recycled holders show different
         * items; each new listener captures the item now shown, so a tap never acts on a row's
         * earlier item.
         */
        public void bind(final ApiTeacherInSubjectDto item) {

            TextView_Value.setText(item.subject.name);

            Button_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {

                        clickListener.onClick(item);
                    }
                }
            });
        }
    }
}
