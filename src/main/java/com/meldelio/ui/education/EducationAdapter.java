/*
 * RecyclerView adapter that turns a list of Education records into item_education rows, writing an
 * empty string for any missing field. The caller passes the list and an optional ClickListener.
 * Pressing a row's delete button hands the record's id to that listener, and when no listener is
 * given, the button is hidden. The list is kept by reference, so getItemCount reads its current
 * size each time.
 */
package com.meldelio.ui.education;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.Education;

import java.util.List;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.ViewHolder> {

    /**
     * Receives the id of the record whose delete button was pressed.
     */
    public interface ClickListener {
        void onClick(int id);
    }

    private List<Education> data;
    /**
     * Set once in the constructor; null means rows get no delete action.
     */
    private ClickListener clickListener = null;

    public EducationAdapter(List<Education> data, ClickListener clickListener
    ) {
        this.data = data;
        this.clickListener = clickListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext() )
                .inflate( R.layout.item_education, parent, false );
        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Row views are reused, so bind must overwrite every field and the tag for each new
        // position.
        holder.bind( data.get( position ) );
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private Button Button_Delete;
        private TextView TextView_Country;
        private TextView TextView_University;
        private TextView TextView_FieldOfStudy;
        private TextView TextView_GradeOfStudy;
        private TextView TextView_FromDate;
        private TextView TextView_ToDate;
        private TextView TextView_Average;

        public ViewHolder(View itemView) {
            super( itemView );

            Button_Delete = itemView.findViewById( R.id.Button_Delete );
            TextView_Country = itemView.findViewById( R.id.TextView_Country );
            TextView_University = itemView.findViewById( R.id.TextView_University );
            TextView_FieldOfStudy = itemView.findViewById( R.id.TextView_FieldOfStudy );
            TextView_GradeOfStudy = itemView.findViewById( R.id.TextView_GradeOfStudy );
            TextView_FromDate = itemView.findViewById( R.id.TextView_FromDate );
            TextView_ToDate = itemView.findViewById( R.id.TextView_ToDate );
            TextView_Average = itemView.findViewById( R.id.TextView_Average );
        }

        public void bind(Education education) {
            // The id is kept on the row view so the delete handler reads the record bound now, not
            // one from an earlier use of this holder.
            itemView.setTag( education.id );
            TextView_Country.setText( education.country != null ? education.country.name : "" );
            TextView_University.setText( education.university != null ? education.university.name : "" );
            TextView_FieldOfStudy.setText( education.fieldOfStudy != null ? education.fieldOfStudy.name : "" );
            TextView_GradeOfStudy.setText( education.gradeOfStudy != null ? education.gradeOfStudy.name : "" );
            TextView_FromDate.setText( education.fromDate != null ? education.fromDate : "" );
            TextView_ToDate.setText( education.toDate != null ? education.toDate : "" );
            TextView_Average.setText( education.average != null ? education.average : "" );

            // The button is never made visible again, which is consistent because the listener
            // cannot change after construction.
            if (EducationAdapter.this.clickListener == null) {
                Button_Delete.setVisibility( View.GONE );
            }
            Button_Delete.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is parsed back from the tag text, so the listener gets the same
                    // integer id that bind stored.
                    int id = Integer.valueOf( itemView.getTag().toString() );
                    if (EducationAdapter.this.clickListener != null) {
                        clickListener.onClick( id );
                    }
                }
            } );
            itemView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            } );
        }
    }
}
