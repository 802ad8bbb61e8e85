/*
 * Inflates the item_select_country layout and binds its CardView root to an ImageView, a
 * LinearLayout and a TextView. inflate feeds bind, which checks the three children in turn. It
 * returns a binding whose fields are all non-null, or throws naming the first absent id.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelio.R;

public final class ItemSelectCountryBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ImageViewDelete;

    @NonNull
    public final LinearLayout LinearLayoutVertical;

    @NonNull
    public final TextView TextViewValue;

    private ItemSelectCountryBinding(@NonNull CardView rootView,
                                     @NonNull ImageView ImageViewDelete,
                                     @NonNull LinearLayout LinearLayoutVertical, @NonNull TextView TextViewValue) {
        this.rootView = rootView;
        this.ImageViewDelete = ImageViewDelete;
        this.LinearLayoutVertical = LinearLayoutVertical;
        this.TextViewValue = TextViewValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached and no container layout
        // params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectCountryBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // ImageView_Delete is checked first, so a layout lacking it fails here before the
            // shared ids are examined.
            id = R.id.ImageView_Delete;
            ImageView ImageViewDelete = ViewBindings.findChildViewById(rootView, id);
            if (ImageViewDelete == null) {
                break missingId;
            }

            // LinearLayout_vertical and TextView_Value are the same constants ItemCountryBinding
            // checks, so this layout carries those two views plus ImageView_Delete.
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

            return new ItemSelectCountryBinding((CardView) rootView, ImageViewDelete,
                    LinearLayoutVertical, TextViewValue);
        }
        // For example, if only TextView_Value is absent, the first two checks pass and the message
        // names TextView_Value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
