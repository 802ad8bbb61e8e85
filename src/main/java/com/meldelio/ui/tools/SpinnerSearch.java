/*
 * Opens a full-screen dialog as soon as it is constructed; the dialog lists entries, narrows them
 * as the user types, and reports the tapped entry to a callback before closing. The constructor
 * first copies the given list into Data as the unfiltered master set, then builds the dialog. The
 * same list object goes to SpinnerSearchAdapter, so each search rewrites that list in place and
 * then asks the adapter to redraw. Tapping a row dismisses the dialog whether or not a listener
 * was given, and the Close text dismisses it without any callback.
 */
package com.meldelio.ui.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.meldelio.R;

import java.util.ArrayList;
import java.util.List;

//=================================================================================================================
public class SpinnerSearch
{
    //-----------------------------------------------------------------------------------------------------------------
    public interface SelectedItemListener
    {
        /**
         * Receives the tapped entry while the dialog is still showing.
         */
        void onSelectedItem(ClassSpinnerSearch item);
    }
    //-----------------------------------------------------------------------------------------------------------------
    private SelectedItemListener selectedItemListener = null;
    private Context context;
    private SpinnerSearchAdapter adapter;
    /**
     * Backing list shared with the adapter; the caller's ArrayList is cleared and refilled by
     * every search, so its contents change after construction.
     */
    private ArrayList<ClassSpinnerSearch> list;
    private boolean FormLoaded = false;
    /**
     * Snapshot taken once in the constructor; searches always filter from here, so entries hidden
     * by an earlier query can come back.
     */
    private List<ClassSpinnerSearch> Data = new ArrayList<>();
    //-----------------------------------------------------------------------------------------------------------------
    public SpinnerSearch(Context context, String Title, ArrayList<ClassSpinnerSearch> list, SelectedItemListener selectedItemListener)
    {
        this.context = context;
        this.list = list;

        // Copying before any search runs keeps the complete set; without it, clearing list during
        // a search would lose the hidden entries for good.
        Data.addAll(this.list);

        this.selectedItemListener = selectedItemListener;
        Init(Title);
        // Set only after Init has built the adapter; Search does nothing while this is false, so
        // adapter is never null when it filters.
        FormLoaded = true;
    }
    //-----------------------------------------------------------------------------------------------------------------
    private void Init(String Title)
    {
        // Full-screen light theme with no action bar, so the picker covers the whole screen
        // instead of showing as a small dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.spinner_search, null);

        TextView textView_Title = view.findViewById(R.id.TextView_Title); textView_Title.setText(Title);

        final AlertDialog alert = builder.create();
        RecyclerView recyclerView = view.findViewById(R.id.Country_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new SpinnerSearchAdapter(list, new SpinnerSearchAdapter.SelectedItemListener()
        {
            @Override
            public void onSelectedItem(ClassSpinnerSearch item)
            {
                if(selectedItemListener != null)
                {
                    selectedItemListener.onSelectedItem(item);
                }
                // Dismissal follows the callback, so the listener runs before the dialog closes;
                // it happens even when no listener was given.
                alert.dismiss();
            }
        });

        recyclerView.setAdapter(adapter);

        TextInputEditText TextInputEditText_Serach = view.findViewById(R.id.TextInputEditText_Serach);
        TextInputEditText_Serach.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }
            //-----------------------------------------------------------------------------------------------------------------
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }
            //-----------------------------------------------------------------------------------------------------------------
            @Override
            public void afterTextChanged(Editable s)
            {
                // Filters on the whole current text after each edit, not on the changed characters
                // alone.
                Search(s.toString());
            }
        });

        TextView textView_Close = view.findViewById(R.id.TextView_Close);
        textView_Close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alert.dismiss();
            }
        });

        alert.setView(view);
        alert.show();
    }
    //-----------------------------------------------------------------------------------------------------------------
    private void Search(String Text)
    {
        if(FormLoaded)
        {
            List<ClassSpinnerSearch> DataValue = new ArrayList<>();

            // Empty text restores every entry from Data in its original order.
            if(Text.length() == 0)
            {
                list.clear();
                list.addAll(Data);
            }
            else
            {
                // Case-insensitive substring match that keeps Data's order: typing "AN" keeps
                // "Canada" and "Japan" but drops "Peru".
                for (ClassSpinnerSearch value : Data)
                {
                    if(value.name.toLowerCase().contains(Text.toLowerCase()))
                    {
                        DataValue.add(value);
                    }
                }
                list.clear();
                list.addAll(DataValue);
            }
            // A full refresh is used because the list may have shrunk or grown by any number of
            // rows.
            adapter.notifyDataSetChanged();
        }
    }
    //=================================================================================================================
}
//=================================================================================================================
