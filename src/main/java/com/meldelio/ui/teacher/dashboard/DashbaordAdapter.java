/*
 * Shows one row per teacher with the full name, an identity-card image loaded by Glide and an Edit
 * button. The list is held by reference, so its owner changes it in place and then calls
 * notifyDataSetChanged. Each bind reattaches the Edit handler, which passes that row's teacher to
 * the ClickListener given to the constructor.
 */
package com.meldelio.ui.teacher.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldelio.MainActivity;
import com.meldelio.R;
import com.meldelio.WebService.Teacher;

import java.util.List;

public class DashbaordAdapter extends RecyclerView.Adapter<DashbaordAdapter.ViewHolder> {

    /**
     * Same list object the owner fills; it is never copied here, so the owner's changes show after
     * a notify call.
     */
    private List<Teacher> data;

    /**
     * May be null, in which case taps on Edit do nothing.
     */
    private ClickListener clickListener = null;

    public interface ClickListener{
        void onClick(Teacher p);
    }

    public  DashbaordAdapter (List<Teacher> data,ClickListener clickListener){
        this.data = data;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without attaching to the parent, because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_dashboard,parent,false);
        return (new ViewHolder(view));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private Button Button_Edit;
        private TextView TextView_TeacherName;
        private ImageView ImageView_IdentityCard;

        public ViewHolder(View view){
            super(view);
            this.Button_Edit = view.findViewById(R.id.Button_Edit);
            this.TextView_TeacherName = view.findViewById(R.id.TextView_TeacherName);
            this.ImageView_IdentityCard = view.findViewById(R.id.ImageView_IdentityCard);
        }

        public void bind( final Teacher item){

            String CartLink = item.CartLink;

            // A null part becomes empty, so FirstName "Sam" with SureName null shows "Sam " with a
            // trailing space.
            TextView_TeacherName.setText((item.FirstName == null ? "":item.FirstName) + " " + (item.SureName == null ? "":item.SureName));
            // The card image is requested only when CartLink is set, from the identitycards folder
            // under MainBaseURL. Without one, a recycled row drops the card it showed before.
            if (CartLink != null){
                try{
                    Glide.with(itemView.getContext()).load(MainActivity.MainBaseURL + "identitycards/" + CartLink).into(ImageView_IdentityCard);
                }catch (Exception ex){
                }
            } else {
                Glide.with(itemView.getContext()).clear(ImageView_IdentityCard);
            }

            // Set on every bind so a recycled row's button reports the teacher it shows now, not
            // the one it showed before.
            this.Button_Edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null){
                        clickListener.onClick(item);
                    }
                }
            });
        }
    }
}
