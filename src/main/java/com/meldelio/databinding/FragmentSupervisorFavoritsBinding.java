/*
 * Exposes the fragment_supervisor_favorits layout as typed fields: a ConstraintLayout root, a
 * Dashboard_RecyclerView list and two TextViews, Subjects and Total. Inflation always reaches
 * bind, which resolves the three children in that order and builds the holder only when all exist.
 * The first missing child stops binding with a NullPointerException carrying its resource name.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelio.R;

/**
 * A type-safe {@link ViewBinding} wrapper around the XML
 * layout resource file {@code res/layout/fragment_supervisor_favorits.xml}.
 * Application code should use the
 * {@link FragmentSupervisorFavoritsBinding#inflate} family of methods in this
 * class to create instances of the {@link FragmentSupervisorFavoritsBinding}
 * wrapper.
 *
 * @see ViewBinding
 * @see FragmentSupervisorFavoritsBinding#inflate
 * @see FragmentSupervisorFavoritsBinding#inflate(LayoutInflater,ViewGroup,boolean)
 * @see FragmentSupervisorFavoritsBinding#bind
 */
public final class FragmentSupervisorFavoritsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView DashboardRecyclerView;

  @NonNull
  public final TextView Subjects;

  @NonNull
  public final TextView Total;

  /**
   * Private, so only bind creates instances, each with three non-null views.
   */
  private FragmentSupervisorFavoritsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView DashboardRecyclerView, @NonNull TextView Subjects,
      @NonNull TextView Total) {
    this.rootView = rootView;
    this.DashboardRecyclerView = DashboardRecyclerView;
    this.Subjects = Subjects;
    this.Total = Total;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupervisorFavoritsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupervisorFavoritsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but does not attach; the following addView
    // handles attaching and throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_supervisor_favorits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupervisorFavoritsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup exit with id holding that view: if the list and
    // Subjects are found but Total is not, the exception names Total.
    missingId: {
      id = R.id.Dashboard_RecyclerView;
      RecyclerView DashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (DashboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.Subjects;
      TextView Subjects = ViewBindings.findChildViewById(rootView, id);
      if (Subjects == null) {
        break missingId;
      }

      id = R.id.Total;
      TextView Total = ViewBindings.findChildViewById(rootView, id);
      if (Total == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; the cast throws ClassCastException if the
      // root element is not a ConstraintLayout.
      return new FragmentSupervisorFavoritsBinding((ConstraintLayout) rootView,
          DashboardRecyclerView, Subjects, Total);
    }
    // Resource name of the first missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
