/*
 * Holds typed references to the fragment_teacher_interest layout: its ConstraintLayout root, a
 * Button_Add button and a Dashboard_RecyclerView list. Both inflate overloads pass the inflated
 * root to bind, which finds the two children in order and creates the holder only when both exist;
 * otherwise a NullPointerException names the first id not found.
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
 * layout resource file {@code res/layout/fragment_teacher_interest.xml}.
 * Application code should use the
 * {@link FragmentTeacherInterestBinding#inflate} family of methods in this
 * class to create instances of the {@link FragmentTeacherInterestBinding}
 * wrapper.
 *
 * @see ViewBinding
 * @see FragmentTeacherInterestBinding#inflate
 * @see FragmentTeacherInterestBinding#inflate(LayoutInflater,ViewGroup,boolean)
 * @see FragmentTeacherInterestBinding#bind
 */
public final class FragmentTeacherInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ButtonAdd;

  @NonNull
  public final RecyclerView DashboardRecyclerView;

  /**
   * Private, so every instance is made by bind with both views already found.
   */
  private FragmentTeacherInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ButtonAdd, @NonNull RecyclerView DashboardRecyclerView) {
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
  public static FragmentTeacherInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters; the explicit addView
    // performs attachment and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_teacher_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherInterestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to it: if Button_Add is present but
    // Dashboard_RecyclerView is missing, id is R.id.Dashboard_RecyclerView when the error path
    // runs.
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

      // The cast requires a ConstraintLayout root element; any other root type throws
      // ClassCastException.
      return new FragmentTeacherInterestBinding((ConstraintLayout) rootView, ButtonAdd,
          DashboardRecyclerView);
    }
    // The numeric id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
