/*
 * Gives typed access to the fragment_profession layout: its ConstraintLayout root, a Button_Add
 * button and a Dashboard_RecyclerView list. Both inflate paths finish in bind, which finds the two
 * children in order and returns a new holder only when both are present; otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
 * layout resource file {@code res/layout/fragment_profession.xml}. Application
 * code should use the {@link FragmentProfessionBinding#inflate} family of
 * methods in this class to create instances of the
 * {@link FragmentProfessionBinding} wrapper.
 *
 * @see ViewBinding
 * @see FragmentProfessionBinding#inflate
 * @see FragmentProfessionBinding#inflate(LayoutInflater,ViewGroup,boolean)
 * @see FragmentProfessionBinding#bind
 */
public final class FragmentProfessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ButtonAdd;

  @NonNull
  public final RecyclerView DashboardRecyclerView;

  /**
   * Private constructor; bind is the sole creator and passes only views it has already checked for
   * null.
   */
  private FragmentProfessionBinding(@NonNull ConstraintLayout rootView, @NonNull Button ButtonAdd,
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
  public static FragmentProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used just for layout parameters; the attach flag is false so the addView below is
    // the only attachment, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfessionBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break jumps past the return with id still equal to that lookup's id,
    // e.g. a missing Button_Add is reported even if Dashboard_RecyclerView would also be missing.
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

      // The cast assumes a ConstraintLayout root element and throws ClassCastException otherwise.
      return new FragmentProfessionBinding((ConstraintLayout) rootView, ButtonAdd,
          DashboardRecyclerView);
    }
    // Resource name of the failed id, used to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
