/*
 * Inflates the item_proposal_status layout and binds its CardView root to two LinearLayouts and
 * six TextViews. Both inflate overloads pass the view tree to bind, which looks up the eight
 * children in declaration order. It throws a NullPointerException naming the first one absent, and
 * otherwise builds the binding through the private constructor. The resulting fields are final, so
 * each always refers to the view found when the binding was made.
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

public final class ItemProposalStatusBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Held separately from TextViewEMAIL under its own id LinearLayout_EMAIL; bind requires both
     * views to exist.
     */
    @NonNull
    public final LinearLayout LinearLayoutEMAIL;

    @NonNull
    public final LinearLayout LinearLayoutPHONE;

    @NonNull
    public final TextView TextViewEMAIL;

    @NonNull
    public final TextView TextViewFIRSTNAME;

    @NonNull
    public final TextView TextViewPHONE;

    @NonNull
    public final TextView TextViewSTATUS;

    @NonNull
    public final TextView TextViewSTATUSTIME;

    @NonNull
    public final TextView TextViewSURENAME;

    /**
     * Receives views bind has already null-checked, in the same order as the lookups, and only
     * assigns them.
     */
    private ItemProposalStatusBinding(@NonNull CardView rootView,
                                      @NonNull LinearLayout LinearLayoutEMAIL,
                                      @NonNull LinearLayout LinearLayoutPHONE,
                                      @NonNull TextView TextViewEMAIL, @NonNull TextView TextViewFIRSTNAME,
                                      @NonNull TextView TextViewPHONE, @NonNull TextView TextViewSTATUS,
                                      @NonNull TextView TextViewSTATUSTIME,
                                      @NonNull TextView TextViewSURENAME) {
        this.rootView = rootView;
        this.LinearLayoutEMAIL = LinearLayoutEMAIL;
        this.LinearLayoutPHONE = LinearLayoutPHONE;
        this.TextViewEMAIL = TextViewEMAIL;
        this.TextViewFIRSTNAME = TextViewFIRSTNAME;
        this.TextViewPHONE = TextViewPHONE;
        this.TextViewSTATUS = TextViewSTATUS;
        this.TextViewSTATUSTIME = TextViewSTATUSTIME;
        this.TextViewSURENAME = TextViewSURENAME;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProposalStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-supplied layout params, leaving attachment to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProposalStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here. Attachment is done by addView below and only
        // when attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.item_proposal_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProposalStatusBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // The two LinearLayout lookups run before the TextView ones, so their absence is
            // reported first.
            id = R.id.LinearLayout_EMAIL;
            LinearLayout LinearLayoutEMAIL = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayoutEMAIL == null) {
                break missingId;
            }

            id = R.id.LinearLayout_PHONE;
            LinearLayout LinearLayoutPHONE = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayoutPHONE == null) {
                break missingId;
            }

            id = R.id.TextView_EMAIL;
            TextView TextViewEMAIL = ViewBindings.findChildViewById(rootView, id);
            if (TextViewEMAIL == null) {
                break missingId;
            }

            id = R.id.TextView_FIRSTNAME;
            TextView TextViewFIRSTNAME = ViewBindings.findChildViewById(rootView, id);
            if (TextViewFIRSTNAME == null) {
                break missingId;
            }

            id = R.id.TextView_PHONE;
            TextView TextViewPHONE = ViewBindings.findChildViewById(rootView, id);
            if (TextViewPHONE == null) {
                break missingId;
            }

            id = R.id.TextView_STATUS;
            TextView TextViewSTATUS = ViewBindings.findChildViewById(rootView, id);
            if (TextViewSTATUS == null) {
                break missingId;
            }

            id = R.id.TextView_STATUSTIME;
            TextView TextViewSTATUSTIME = ViewBindings.findChildViewById(rootView, id);
            if (TextViewSTATUSTIME == null) {
                break missingId;
            }

            // TextView_SURENAME is looked up last, so it is named in the message only when every
            // other child is present.
            id = R.id.TextView_SURENAME;
            TextView TextViewSURENAME = ViewBindings.findChildViewById(rootView, id);
            if (TextViewSURENAME == null) {
                break missingId;
            }

            // The CardView cast is reached only after all eight lookups pass; a different root
            // type raises ClassCastException here.
            return new ItemProposalStatusBinding((CardView) rootView, LinearLayoutEMAIL,
                    LinearLayoutPHONE, TextViewEMAIL, TextViewFIRSTNAME, TextViewPHONE, TextViewSTATUS,
                    TextViewSTATUSTIME, TextViewSURENAME);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
