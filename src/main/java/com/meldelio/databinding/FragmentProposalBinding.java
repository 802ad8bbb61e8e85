/*
 * Binds the fragment_proposal layout to typed fields for its ConstraintLayout root, a Button_Add
 * button and a Dashboard_RecyclerView list. Each inflate overload hands the inflated root to bind,
 * which locates the children in a fixed order and constructs the holder only when both are found;
 * a missing child produces a NullPointerException naming its resource.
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
 * layout resource file {@code res/layout/fragment_proposal.xml}. Application
 * code should use the {@link FragmentProposalBinding#inflate} family of
 * methods in this class to create instances of the
 * {@link FragmentProposalBinding} wrapper.
 *
 * @see ViewBinding
 * @see FragmentProposalBinding#inflate
 * @see FragmentProposalBinding#inflate(LayoutInflater,ViewGroup,boolean)
 * @see FragmentProposalBinding#bind
 */
public final class FragmentProposalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ButtonAdd;

  @NonNull
  public final RecyclerView DashboardRecyclerView;

  /**
   * Private; instances come only from bind once both child views have been found.
   */
  private FragmentProposalBinding(@NonNull ConstraintLayout rootView, @NonNull Button ButtonAdd,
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
  public static FragmentProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent gives the root correct layout parameters without attaching it; the
    // explicit addView does the attaching and throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProposalBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the error path with id naming that view: if Button_Add is found and
    // Dashboard_RecyclerView is not, id is R.id.Dashboard_RecyclerView at the break.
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

      // ClassCastException results here if the layout's root element is not a ConstraintLayout.
      return new FragmentProposalBinding((ConstraintLayout) rootView, ButtonAdd,
          DashboardRecyclerView);
    }
    // The int id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
