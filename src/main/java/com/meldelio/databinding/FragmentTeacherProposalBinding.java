/*
 * Wraps the fragment_teacher_proposal layout in typed fields for its ConstraintLayout root, a
 * TabLayout and a ViewPager. Each inflate overload delegates to bind, which locates the two
 * children in that order and returns a holder only when both are present; a missing one ends
 * binding with a NullPointerException naming its resource.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meldelio.R;

/**
 * A type-safe {@link ViewBinding} wrapper around the XML
 * layout resource file {@code res/layout/fragment_teacher_proposal.xml}.
 * Application code should use the
 * {@link FragmentTeacherProposalBinding#inflate} family of methods in this
 * class to create instances of the {@link FragmentTeacherProposalBinding}
 * wrapper.
 *
 * @see ViewBinding
 * @see FragmentTeacherProposalBinding#inflate
 * @see FragmentTeacherProposalBinding#inflate(LayoutInflater,ViewGroup,boolean)
 * @see FragmentTeacherProposalBinding#bind
 */
public final class FragmentTeacherProposalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout TabLayout;

  @NonNull
  public final ViewPager ViewPager;

  /**
   * Private; bind is the sole creator and passes a non-null TabLayout and ViewPager.
   */
  private FragmentTeacherProposalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout TabLayout, @NonNull ViewPager ViewPager) {
    this.rootView = rootView;
    this.TabLayout = TabLayout;
    this.ViewPager = ViewPager;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attaching happens through addView, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_teacher_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherProposalBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the error path with id on that view, so a missing TabLayout is
    // reported before the ViewPager is searched.
    missingId: {
      id = R.id.TabLayout;
      TabLayout TabLayout = ViewBindings.findChildViewById(rootView, id);
      if (TabLayout == null) {
        break missingId;
      }

      id = R.id.ViewPager;
      ViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentTeacherProposalBinding((ConstraintLayout) rootView, TabLayout, ViewPager);
    }
    // Resource name of the failed id, placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
