/*
 * Inflates the item_proposal layout and binds its CardView root to four Buttons and two TextViews.
 * inflate builds the view tree and passes it to bind, which resolves the six children in
 * declaration order. It constructs the binding only when none is missing; otherwise it turns the
 * failing id into a resource name and throws. The public final fields then give direct access to
 * each view for the lifetime of the binding.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelio.R;

public final class ItemProposalBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button ButtonDelete;

    @NonNull
    public final Button ButtonFields;

    @NonNull
    public final Button ButtonSend;

    @NonNull
    public final Button ButtonStatus;

    @NonNull
    public final TextView TextViewSubmitTime;

    @NonNull
    public final TextView TextViewTitle;

    private ItemProposalBinding(@NonNull CardView rootView, @NonNull Button ButtonDelete,
                                @NonNull Button ButtonFields, @NonNull Button ButtonSend,
                                @NonNull Button ButtonStatus,
                                @NonNull TextView TextViewSubmitTime, @NonNull TextView TextViewTitle) {
        this.rootView = rootView;
        this.ButtonDelete = ButtonDelete;
        this.ButtonFields = ButtonFields;
        this.ButtonSend = ButtonSend;
        this.ButtonStatus = ButtonStatus;
        this.TextViewSubmitTime = TextViewSubmitTime;
        this.TextViewTitle = TextViewTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProposalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the root is returned detached and without layout
        // params taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProposalBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent while passing false lets the root pick up parent-derived layout
        // params. Attachment, if requested, happens through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_proposal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProposalBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // The four Button lookups come first, so a missing button is reported before any
            // missing TextView.
            id = R.id.Button_Delete;
            Button ButtonDelete = ViewBindings.findChildViewById(rootView, id);
            if (ButtonDelete == null) {
                break missingId;
            }

            id = R.id.Button_Fields;
            Button ButtonFields = ViewBindings.findChildViewById(rootView, id);
            if (ButtonFields == null) {
                break missingId;
            }

            id = R.id.Button_Send;
            Button ButtonSend = ViewBindings.findChildViewById(rootView, id);
            if (ButtonSend == null) {
                break missingId;
            }

            id = R.id.Button_Status;
            Button ButtonStatus = ViewBindings.findChildViewById(rootView, id);
            if (ButtonStatus == null) {
                break missingId;
            }

            id = R.id.TextView_SubmitTime;
            TextView TextViewSubmitTime = ViewBindings.findChildViewById(rootView, id);
            if (TextViewSubmitTime == null) {
                break missingId;
            }

            // TextView_Title is the same id constant ItemDashboardBinding checks, so both layouts
            // must keep a TextView under that id for bind to succeed.
            id = R.id.TextView_Title;
            TextView TextViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (TextViewTitle == null) {
                break missingId;
            }

            return new ItemProposalBinding((CardView) rootView, ButtonDelete, ButtonFields,
                    ButtonSend, ButtonStatus, TextViewSubmitTime, TextViewTitle);
        }
        // For example, with Button_Send and TextView_SubmitTime both absent, the block breaks at
        // Button_Send and the NullPointerException names that id only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
