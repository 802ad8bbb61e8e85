/*
 * Inflates the item_education layout and binds its CardView root to one Button and seven TextViews
 * held in public final fields. inflate creates the view tree and forwards it to bind. bind
 * resolves the eight children one after another and builds the binding only when all of them
 * exist, so each view is then reachable through its field without searching the tree again.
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

/**
 * The constructor is private and is reached only from bind, so every instance has passed all eight
 * null checks; the fields never change after construction.
 */
public final class ItemEducationBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button ButtonDelete;

    @NonNull
    public final TextView TextViewAverage;

    @NonNull
    public final TextView TextViewCountry;

    @NonNull
    public final TextView TextViewFieldOfStudy;

    @NonNull
    public final TextView TextViewFromDate;

    @NonNull
    public final TextView TextViewGradeOfStudy;

    @NonNull
    public final TextView TextViewToDate;

    @NonNull
    public final TextView TextViewUniversity;

    private ItemEducationBinding(@NonNull CardView rootView, @NonNull Button ButtonDelete,
                                 @NonNull TextView TextViewAverage, @NonNull TextView TextViewCountry,
                                 @NonNull TextView TextViewFieldOfStudy,
                                 @NonNull TextView TextViewFromDate,
                                 @NonNull TextView TextViewGradeOfStudy,
                                 @NonNull TextView TextViewToDate, @NonNull TextView TextViewUniversity) {
        this.rootView = rootView;
        this.ButtonDelete = ButtonDelete;
        this.TextViewAverage = TextViewAverage;
        this.TextViewCountry = TextViewCountry;
        this.TextViewFieldOfStudy = TextViewFieldOfStudy;
        this.TextViewFromDate = TextViewFromDate;
        this.TextViewGradeOfStudy = TextViewGradeOfStudy;
        this.TextViewToDate = TextViewToDate;
        this.TextViewUniversity = TextViewUniversity;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEducationBinding inflate(@NonNull LayoutInflater inflater) {
        // The short overload never attaches: with a null parent and false, the root comes back
        // detached and without parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEducationBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches, whatever the flag. Attachment happens only through
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_education, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEducationBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // Button_Delete is the same R.id constant checked in ItemLanguageBinding,
            // ItemProfessionBinding and ItemProposalBinding, so one id name serves the delete
            // button across these item layouts.
            id = R.id.Button_Delete;
            Button ButtonDelete = ViewBindings.findChildViewById(rootView, id);
            if (ButtonDelete == null) {
                break missingId;
            }

            id = R.id.TextView_Average;
            TextView TextViewAverage = ViewBindings.findChildViewById(rootView, id);
            if (TextViewAverage == null) {
                break missingId;
            }

            id = R.id.TextView_Country;
            TextView TextViewCountry = ViewBindings.findChildViewById(rootView, id);
            if (TextViewCountry == null) {
                break missingId;
            }

            id = R.id.TextView_FieldOfStudy;
            TextView TextViewFieldOfStudy = ViewBindings.findChildViewById(rootView, id);
            if (TextViewFieldOfStudy == null) {
                break missingId;
            }

            // TextView_FromDate and TextView_ToDate here are capitalised differently from the
            // TextView_fromDate and TextView_toDate ids in ItemProfessionBinding. The two classes
            // therefore look up distinct ids despite identical field names.
            id = R.id.TextView_FromDate;
            TextView TextViewFromDate = ViewBindings.findChildViewById(rootView, id);
            if (TextViewFromDate == null) {
                break missingId;
            }

            id = R.id.TextView_GradeOfStudy;
            TextView TextViewGradeOfStudy = ViewBindings.findChildViewById(rootView, id);
            if (TextViewGradeOfStudy == null) {
                break missingId;
            }

            id = R.id.TextView_ToDate;
            TextView TextViewToDate = ViewBindings.findChildViewById(rootView, id);
            if (TextViewToDate == null) {
                break missingId;
            }

            id = R.id.TextView_University;
            TextView TextViewUniversity = ViewBindings.findChildViewById(rootView, id);
            if (TextViewUniversity == null) {
                break missingId;
            }

            return new ItemEducationBinding((CardView) rootView, ButtonDelete, TextViewAverage,
                    TextViewCountry, TextViewFieldOfStudy, TextViewFromDate, TextViewGradeOfStudy,
                    TextViewToDate, TextViewUniversity);
        }
        // Because id is overwritten before each lookup, it names the first absent view in order.
        // For example, a layout missing TextView_Country and TextView_ToDate reports
        // TextView_Country.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
