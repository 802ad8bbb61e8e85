/*
 * Wraps the fragment_education layout in typed references to its ConstraintLayout root, a Button
 * and a RecyclerView. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order and builds the holder only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelio.R;

/**
 * A type-safe {@link ViewBinding} wrapper around the XML
 * layout resource file {@code res/layout/fragment_education.xml}. Application
 * code should use the {@link FragmentEducationBinding#inflate} family of
 * methods in this class to create instances of the
 * {@link FragmentEducationBinding} wrapper.
 *
 * @see ViewBinding
 * @see FragmentEducationBinding#inflate
 * @see FragmentEducationBinding#inflate(LayoutInflater,ViewGroup,boolean)
 * @see FragmentEducationBinding#bind
 */
public final class FragmentEducationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ButtonAdd;

  @NonNull
  public final RecyclerView DashboardRecyclerView;

  private FragmentEducationBinding(@NonNull ConstraintLayout rootView, @NonNull Button ButtonAdd,
      @NonNull RecyclerView DashboardRecyclerView) {
    this.rootView = rootView;
    this.ButtonAdd = ButtonAdd;
    this.DashboardRecyclerView = DashboardRecyclerView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout parameters resolve against it; attaching happens
    // solely through the addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the view that failed: if Button_Add is
    // found but Dashboard_RecyclerView is not, the message names Dashboard_RecyclerView.
    missingId: {
      id = R.id.Button_Add;
      Button ButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (ButtonAdd == null) {
        break missingId;
      }

      id = R.id.Dashboard_RecyclerView;
      RecyclerView DashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (DashboardRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentEducationBinding((ConstraintLayout) rootView, ButtonAdd,
          DashboardRecyclerView);
    }
    // Converts the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
