/*
 * Inflates the item_country layout and binds its CardView root, a LinearLayout and a TextView into
 * final fields. inflate builds the view tree and passes it to bind. bind looks up both children,
 * throws if either is absent, and otherwise builds the binding through the private constructor.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelio.R;

public final class ItemCountryBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout LinearLayoutVertical;

    @NonNull
    public final TextView TextViewValue;

    private ItemCountryBinding(@NonNull CardView rootView,
                               @NonNull LinearLayout LinearLayoutVertical, @NonNull TextView TextViewValue) {
        this.rootView = rootView;
        this.LinearLayoutVertical = LinearLayoutVertical;
        this.TextViewValue = TextViewValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater has no container to draw layout params from, so the root
        // keeps none until a caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // LinearLayout_vertical and TextView_Value are app-wide R.id constants that
            // ItemDashboardBinding and ItemSelectCountryBinding look up as well, so renaming
            // either id affects all three bindings.
            id = R.id.LinearLayout_vertical;
            LinearLayout LinearLayoutVertical = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayoutVertical == null) {
                break missingId;
            }

            id = R.id.TextView_Value;
            TextView TextViewValue = ViewBindings.findChildViewById(rootView, id);
            if (TextViewValue == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView; any other root type throws
            // ClassCastException instead of the missing-view error below.
            return new ItemCountryBinding((CardView) rootView, LinearLayoutVertical, TextViewValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
