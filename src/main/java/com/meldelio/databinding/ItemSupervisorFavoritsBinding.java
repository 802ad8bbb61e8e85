/*
 * Wraps the item_supervisor_favorits layout, whose root is a CardView, and gives typed, non-null
 * handles to three of its child views. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks each child up by id in a fixed order and builds the holder only when all three are
 * found; otherwise it throws instead of returning a partial object.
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

public final class ItemSupervisorFavoritsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout LinearLayoutVertical;

  @NonNull
  public final TextView TextViewCountryName;

  @NonNull
  public final TextView TextViewUniversityName;

  private ItemSupervisorFavoritsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout LinearLayoutVertical, @NonNull TextView TextViewCountryName,
      @NonNull TextView TextViewUniversityName) {
    this.rootView = rootView;
    this.LinearLayoutVertical = LinearLayoutVertical;
    this.TextViewCountryName = TextViewCountryName;
    this.TextViewUniversityName = TextViewUniversityName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupervisorFavoritsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupervisorFavoritsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // receives the CardView itself; parent still supplies the root's layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_supervisor_favorits, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupervisorFavoritsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.LinearLayout_vertical;
      LinearLayout LinearLayoutVertical = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutVertical == null) {
        break missingId;
      }

      id = R.id.TextView_CountryName;
      TextView TextViewCountryName = ViewBindings.findChildViewById(rootView, id);
      if (TextViewCountryName == null) {
        break missingId;
      }

      id = R.id.TextView_UniversityName;
      TextView TextViewUniversityName = ViewBindings.findChildViewById(rootView, id);
      if (TextViewUniversityName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CardView; any other root type makes it throw
      // ClassCastException.
      return new ItemSupervisorFavoritsBinding((CardView) rootView, LinearLayoutVertical,
          TextViewCountryName, TextViewUniversityName);
    }
    // Only the first missing child in checking order is named: if both TextViews are absent, id
    // still holds R.id.TextView_CountryName, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
