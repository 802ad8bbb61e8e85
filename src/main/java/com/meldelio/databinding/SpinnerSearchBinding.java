/*
 * Gives typed, non-null access to the six child views of the spinner_search layout, whose root is
 * a RelativeLayout: a RecyclerView, a title LinearLayout, a Material text field with its
 * TextInputLayout wrapper, and two TextViews. Either inflate overload inflates the layout and
 * passes its root to bind; bind can also wrap a view inflated elsewhere. bind checks the children
 * in a fixed order and builds the holder only once all six are found. The first one missing ends
 * the search, and an exception carrying its resource name is thrown instead of returning a partial
 * object.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meldelio.R;

public final class SpinnerSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView CountryRecyclerView;

  @NonNull
  public final LinearLayout LinearLayoutTitle;

  @NonNull
  public final TextInputEditText TextInputEditTextSerach;

  /**
   * The field name matches its type's simple name; Java tells them apart by context, so
   * TextInputLayout in an expression here means this field, not the Material class.
   */
  @NonNull
  public final TextInputLayout TextInputLayout;

  @NonNull
  public final TextView TextViewClose;

  @NonNull
  public final TextView TextViewTitle;

  private SpinnerSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView CountryRecyclerView, @NonNull LinearLayout LinearLayoutTitle,
      @NonNull TextInputEditText TextInputEditTextSerach,
      @NonNull TextInputLayout TextInputLayout, @NonNull TextView TextViewClose,
      @NonNull TextView TextViewTitle) {
    this.rootView = rootView;
    this.CountryRecyclerView = CountryRecyclerView;
    this.LinearLayoutTitle = LinearLayoutTitle;
    this.TextInputEditTextSerach = TextInputEditTextSerach;
    this.TextInputLayout = TextInputLayout;
    this.TextViewClose = TextViewClose;
    this.TextViewTitle = TextViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout itself rather than parent, which the cast in
    // bind depends on; parent still supplies layout params.
    View root = inflater.inflate(R.layout.spinner_search, parent, false);
    // When attachToParent is true a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing child; e.g. if the
    // RecyclerView is found but LinearLayout_Title is not, id holds R.id.LinearLayout_Title and
    // the remaining four are never checked.
    missingId: {
      id = R.id.Country_RecyclerView;
      RecyclerView CountryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CountryRecyclerView == null) {
        break missingId;
      }

      id = R.id.LinearLayout_Title;
      LinearLayout LinearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.TextInputEditText_Serach;
      TextInputEditText TextInputEditTextSerach = ViewBindings.findChildViewById(rootView, id);
      if (TextInputEditTextSerach == null) {
        break missingId;
      }

      id = R.id.TextInputLayout;
      // The local variable shares the name TextInputLayout with its declared type; in the
      // declaration the first one is read as the type and the second as the variable, and from
      // here on the name in an expression means the variable.
      TextInputLayout TextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (TextInputLayout == null) {
        break missingId;
      }

      id = R.id.TextView_Close;
      TextView TextViewClose = ViewBindings.findChildViewById(rootView, id);
      if (TextViewClose == null) {
        break missingId;
      }

      id = R.id.TextView_Title;
      TextView TextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTitle == null) {
        break missingId;
      }

      // All six references are non-null here; the cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new SpinnerSearchBinding((RelativeLayout) rootView, CountryRecyclerView,
          LinearLayoutTitle, TextInputEditTextSerach, TextInputLayout, TextViewClose,
          TextViewTitle);
    }
    // getResourceName turns the saved id into a package:type/entry string, e.g. one ending in
    // id/TextView_Close when only the close text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
