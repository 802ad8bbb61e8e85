/*
 * Inflates the item_language layout and binds its CardView root to a Button and two TextViews.
 * Both inflate overloads feed bind, which checks the three children in order. It returns a fully
 * populated binding or throws naming the first absent id.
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
 * Instances exist only through bind, so the three view fields are never null once a binding is
 * returned.
 */
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button ButtonDelete;

    @NonNull
    public final TextView TextViewFluency;

    @NonNull
    public final TextView TextViewLanguage;

    private ItemLanguageBinding(@NonNull CardView rootView, @NonNull Button ButtonDelete,
                                @NonNull TextView TextViewFluency, @NonNull TextView TextViewLanguage) {
        this.rootView = rootView;
        this.ButtonDelete = ButtonDelete;
        this.TextViewFluency = TextViewFluency;
        this.TextViewLanguage = TextViewLanguage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but never attached by the
        // inflater; addView below is the single point of attachment.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            id = R.id.Button_Delete;
            Button ButtonDelete = ViewBindings.findChildViewById(rootView, id);
            if (ButtonDelete == null) {
                break missingId;
            }

            // These two ids are lowercase after the prefix (TextView_fluency, TextView_language)
            // and must match the layout's ids exactly for the lookups to succeed.
            id = R.id.TextView_fluency;
            TextView TextViewFluency = ViewBindings.findChildViewById(rootView, id);
            if (TextViewFluency == null) {
                break missingId;
            }

            id = R.id.TextView_language;
            TextView TextViewLanguage = ViewBindings.findChildViewById(rootView, id);
            if (TextViewLanguage == null) {
                break missingId;
            }

            // The cast requires a CardView root; another root type fails here with
            // ClassCastException after all lookups have succeeded.
            return new ItemLanguageBinding((CardView) rootView, ButtonDelete, TextViewFluency,
                    TextViewLanguage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
