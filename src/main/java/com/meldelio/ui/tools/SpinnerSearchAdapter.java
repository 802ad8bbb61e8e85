/*
 * Supplies the picker's RecyclerView rows, inflating one item_country row per entry and showing
 * its name. It keeps a reference to the list it was given, not a copy, so SpinnerSearch can
 * rewrite that list and call notifyDataSetChanged to refresh the rows. Each bind tags the row with
 * the entry's id and sets a click handler that passes the bound entry to the listener.
 */
package com.meldelio.ui.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;

import java.util.List;

//======================================================================================================================
public class SpinnerSearchAdapter extends RecyclerView.Adapter<SpinnerSearchAdapter.ViewHolder>
{
    /**
     * The same object the owner filters; the item count and positions follow its current contents.
     */
    private List<ClassSpinnerSearch> data;
    //-----------------------------------------------------------------------------------------------------------------
    private SelectedItemListener selectedItemListener = null;
    //-----------------------------------------------------------------------------------------------------------------
    public interface SelectedItemListener
    {
        void onSelectedItem(ClassSpinnerSearch item);
    }
    //-----------------------------------------------------------------------------------------------------------------
    public SpinnerSearchAdapter(List<ClassSpinnerSearch> data, SelectedItemListener selectedItemListener)
    {
        this.data = data;
        this.selectedItemListener = selectedItemListener;
    }
    //-----------------------------------------------------------------------------------------------------------------
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int ViewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new ViewHolder(view);
    }
    //-----------------------------------------------------------------------------------------------------------------
    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        holder.bind(data.get(position));
    }
    //-----------------------------------------------------------------------------------------------------------------
    @Override
    public int getItemCount()
    {
        // Read on every layout, so after a search the row count matches the filtered list.
        return data.size();
    }
    //-----------------------------------------------------------------------------------------------------------------
    class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView TextView_Value;
        //-------------------------------------------------------------------------------------------------------------
        public ViewHolder(View itemView)
        {
            super(itemView);
            TextView_Value = itemView.findViewById(R.id.TextView_Value);
        }
        //-------------------------------------------------------------------------------------------------------------
        public void bind(ClassSpinnerSearch item)
        {
            // The id is stored boxed as a Long; the click handler reads it back through its string
            // form.
            itemView.setTag(item.id);
            TextView_Value.setText(item.name);

            // A new listener is set on each bind because recycled rows get reused for other
            // entries; it captures the item bound here, so a click reports the entry currently
            // shown.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Parses the tag's text as an int: for an id of 42 the tag prints as "42" and
                    // parses back to 42.
                    int TagID = Integer.valueOf(itemView.getTag().toString());
                    if (selectedItemListener != null)
                    {
                        // Passes the captured entry rather than the parsed tag, so the callback
                        // receives both the id and the name.
                        selectedItemListener.onSelectedItem(item);
                    }
                }
            });
        }
        //-------------------------------------------------------------------------------------------------------------
    }
    //=================================================================================================================
}
//======================================================================================================================
