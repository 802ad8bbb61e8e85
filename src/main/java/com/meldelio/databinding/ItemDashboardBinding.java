/*
 * Inflates the item_dashboard layout and binds its CardView root, a LinearLayout and two
 * TextViews. Control runs from either inflate overload into bind, which resolves the three
 * children in declaration order and only then constructs the binding. As a result, a returned
 * instance never holds a null field.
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

public final class ItemDashboardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout LinearLayoutVertical;

    @NonNull
    public final TextView TextViewTitle;

    @NonNull
    public final TextView TextViewValue;

    private ItemDashboardBinding(@NonNull CardView rootView,
                                 @NonNull LinearLayout LinearLayoutVertical,
                                 @NonNull TextView TextViewTitle, @NonNull TextView TextViewValue) {
        this.rootView = rootView;
        this.LinearLayoutVertical = LinearLayoutVertical;
        this.TextViewTitle = TextViewTitle;
        this.TextViewValue = TextViewValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while false defers attachment. When attachToParent is
        // true the root is added to parent here, after which bind still reads children from root
        // itself.
        View root = inflater.inflate(R.layout.item_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            id = R.id.LinearLayout_vertical;
            LinearLayout LinearLayoutVertical = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayoutVertical == null) {
                break missingId;
            }

            // TextView_Title is the only child this layout needs beyond those ItemCountryBinding
            // checks; the other two ids are the same constants that class uses.
            id = R.id.TextView_Title;
            TextView TextViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (TextViewTitle == null) {
                break missingId;
            }

            id = R.id.TextView_Value;
            TextView TextViewValue = ViewBindings.findChildViewById(rootView, id);
            if (TextViewValue == null) {
                break missingId;
            }

            return new ItemDashboardBinding((CardView) rootView, LinearLayoutVertical, TextViewTitle,
                    TextViewValue);
        }
        // getResourceName turns the failing int id into its full resource name for the message. If
        // all three children are absent, only LinearLayout_vertical is named, because the first
        // break ends the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
