/*
 * Inflates the item_profession layout and binds its CardView root to a Button and five TextViews.
 * Either inflate overload produces the view tree and hands it to bind, which resolves the six
 * children in turn and only then calls the private constructor. Callers therefore receive either a
 * binding with every field set or a NullPointerException naming the absent view.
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

public final class ItemProfessionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button ButtonDelete;

    @NonNull
    public final TextView TextViewEmployer;

    @NonNull
    public final TextView TextViewFromDate;

    @NonNull
    public final TextView TextViewInstitute;

    @NonNull
    public final TextView TextViewJobTitle;

    @NonNull
    public final TextView TextViewToDate;

    /**
     * Stores the views bind already resolved. It performs no checks of its own and relies on bind
     * having rejected null children.
     */
    private ItemProfessionBinding(@NonNull CardView rootView, @NonNull Button ButtonDelete,
                                  @NonNull TextView TextViewEmployer, @NonNull TextView TextViewFromDate,
                                  @NonNull TextView TextViewInstitute, @NonNull TextView TextViewJobTitle,
                                  @NonNull TextView TextViewToDate) {
        this.rootView = rootView;
        this.ButtonDelete = ButtonDelete;
        this.TextViewEmployer = TextViewEmployer;
        this.TextViewFromDate = TextViewFromDate;
        this.TextViewInstitute = TextViewInstitute;
        this.TextViewJobTitle = TextViewJobTitle;
        this.TextViewToDate = TextViewToDate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfessionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller decides later where the
        // returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfessionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps the inflater from attaching. The flag is honoured only by the explicit
        // addView below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_profession, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfessionBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            id = R.id.Button_Delete;
            Button ButtonDelete = ViewBindings.findChildViewById(rootView, id);
            if (ButtonDelete == null) {
                break missingId;
            }

            id = R.id.TextView_employer;
            TextView TextViewEmployer = ViewBindings.findChildViewById(rootView, id);
            if (TextViewEmployer == null) {
                break missingId;
            }

            // TextView_fromDate and TextView_toDate start lowercase after the prefix, unlike the
            // capitalised date ids in ItemEducationBinding, so the two item layouts use separate
            // id constants for their date fields.
            id = R.id.TextView_fromDate;
            TextView TextViewFromDate = ViewBindings.findChildViewById(rootView, id);
            if (TextViewFromDate == null) {
                break missingId;
            }

            id = R.id.TextView_institute;
            TextView TextViewInstitute = ViewBindings.findChildViewById(rootView, id);
            if (TextViewInstitute == null) {
                break missingId;
            }

            id = R.id.TextView_jobTitle;
            TextView TextViewJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (TextViewJobTitle == null) {
                break missingId;
            }

            id = R.id.TextView_toDate;
            TextView TextViewToDate = ViewBindings.findChildViewById(rootView, id);
            if (TextViewToDate == null) {
                break missingId;
            }

            // The CardView cast runs only after all six lookups succeed, so a wrong root type
            // surfaces as ClassCastException rather than a missing-id message.
            return new ItemProfessionBinding((CardView) rootView, ButtonDelete, TextViewEmployer,
                    TextViewFromDate, TextViewInstitute, TextViewJobTitle, TextViewToDate);
        }
        // For example, a layout lacking only TextView_jobTitle gets past the first four checks and
        // reports TextView_jobTitle here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
