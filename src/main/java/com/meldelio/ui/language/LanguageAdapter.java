/*
 * Binds the user's language entries to rows that show the language and fluency names, each with a
 * delete button. The adapter keeps the caller's list object rather than a copy, so the owning
 * screen changes that list and calls notifyDataSetChanged to refresh. A delete tap reports the
 * row's id to the ClickListener, and with no listener the button is hidden.
 */
package com.meldelio.ui.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.ApiLanguageDto;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private List<ApiLanguageDto> data;
    /**
     * When null, rows hide their delete button and taps report nothing.
     */
    private ClickListener clickListener = null;

    public LanguageAdapter(List<ApiLanguageDto> data, ClickListener clickListener ) {

        this.data = data;

        this.clickListener = clickListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ApiLanguageDto languageDto = data.get(position);

        holder.bind(languageDto);

    }

    @Override
    public int getItemCount() {

        return data.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TextView_language;
        private TextView TextView_fluency;
        private Button Button_Delete;

        public ViewHolder(View itemView) {

            super(itemView);

            Button_Delete = itemView.findViewById(R.id.Button_Delete);
            TextView_language = itemView.findViewById(R.id.TextView_language);
            TextView_fluency = itemView.findViewById(R.id.TextView_fluency);

        }

        public void bind(final ApiLanguageDto languageDto) {

            // The listener is fixed for the adapter's life, so a row whose button was hidden is
            // never bound with a listener present and never needs it shown again.
            if(clickListener == null){

                Button_Delete.setVisibility(View.GONE);
            }

            // The id is kept on the row view, so the delete handler reads the id of whichever
            // entry the row currently shows, even after recycling.
            itemView.setTag(languageDto.id);

            // A missing nested language or fluency object is shown as empty text.
            TextView_language.setText(languageDto.language == null ? "" : languageDto.language.name);

            TextView_fluency.setText(languageDto.fluency == null ? "" : languageDto.fluency.name);

            Button_Delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The tag's text is parsed as an int, so the id must print as a whole number
                    // within int range or this throws.
                    int id = Integer.valueOf(itemView.getTag().toString());

                    if(clickListener != null) {
                        clickListener.onClick(id);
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

    /**
     * Receives the id of the entry whose delete button was tapped.
     */
    public interface ClickListener {
        void onClick(int ID);
    }

}
