/*
 * Turns a teacher's university links into list rows, one per entry, each showing the university
 * name and a delete button. The list is held by reference, so the owner changes it in place and
 * then calls a notify method. A delete tap goes to the ClickListener with that row's item, and the
 * adapter removes nothing itself.
 */
package com.meldelio.ui.teacher.university;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.ApiTeacherInUnivercityDto;

import java.util.List;

public class UniversityAdapter extends RecyclerView.Adapter<UniversityAdapter.ViewHolder> {

    private List<ApiTeacherInUnivercityDto> data;
    /**
     * If this is null, delete taps are ignored.
     */
    private ClickListener clickListener = null;

    public UniversityAdapter(List<ApiTeacherInUnivercityDto> data, ClickListener listener) {
        this.data = data;
        clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_interest, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ApiTeacherInUnivercityDto item = data.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private Button Button_Delete;
        private TextView TextView_Value;

        public ViewHolder(View view) {
            super(view);
            Button_Delete = view.findViewById(R.id.Button_Delete);
            TextView_Value = view.findViewById(R.id.TextView_Value);
        }

        /**
         * The click listener is set again on every bind, so a recycled row reports the item it
         * shows now, not an earlier one.
         */
        public void bind(final ApiTeacherInUnivercityDto item) {
            TextView_Value.setText(item.university.name);
            Button_Delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onClick(item);
                    }
                }
            });
        }
    }

    /**
     * Receives the item whose delete button was tapped; the receiver decides whether and how to
     * remove it.
     */
    public interface ClickListener {
        public void onClick(ApiTeacherInUnivercityDto item);
    }

}
