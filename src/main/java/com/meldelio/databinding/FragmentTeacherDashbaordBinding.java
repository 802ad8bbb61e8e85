/*
 * Binds the fragment_teacher_dashbaord layout to typed references: a ConstraintLayout root, a
 * Dashboard_RecyclerView list, an ImageSlider image and a progressBar. The inflate overloads
 * finish in bind, which looks up the three children in that order and builds the holder only when
 * all are present. If one is missing, the remaining lookups are skipped and a NullPointerException
 * naming it is thrown.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelio.R;

/**
 * A type-safe {@link ViewBinding} wrapper around the XML
 * layout resource file {@code res/layout/fragment_teacher_dashbaord.xml}.
 * Application code should use the {@link FragmentTeacherDashbaordBinding#inflate}
 * family of methods in this class to create instances of the
 * {@link FragmentTeacherDashbaordBinding} wrapper.
 *
 * @see ViewBinding
 * @see FragmentTeacherDashbaordBinding#inflate
 * @see FragmentTeacherDashbaordBinding#inflate(LayoutInflater,ViewGroup,boolean)
 * @see FragmentTeacherDashbaordBinding#bind
 */
public final class FragmentTeacherDashbaordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView DashboardRecyclerView;

  @NonNull
  public final ImageView ImageSlider;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private constructor; bind is the only caller and supplies views it has already null-checked.
   */
  private FragmentTeacherDashbaordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView DashboardRecyclerView, @NonNull ImageView ImageSlider,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.DashboardRecyclerView = DashboardRecyclerView;
    this.ImageSlider = ImageSlider;
    this.progressBar = progressBar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherDashbaordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherDashbaordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent resolves the root's layout parameters, while false leaves attaching to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teacher_dashbaord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherDashbaordBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run Dashboard_RecyclerView, ImageSlider, progressBar; a break keeps id on the
    // one that failed, so a missing ImageSlider is reported and progressBar is never searched.
    missingId: {
      id = R.id.Dashboard_RecyclerView;
      RecyclerView DashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (DashboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.ImageSlider;
      ImageView ImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ImageSlider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentTeacherDashbaordBinding((ConstraintLayout) rootView,
          DashboardRecyclerView, ImageSlider, progressBar);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
