/*
 * Exposes the fragment_personal layout as a ConstraintLayout root plus four required children: an
 * edit Button, a RecyclerView, an ImageView and a ProgressBar. The inflate overloads delegate to
 * bind, which checks the children one at a time in declaration order and creates the holder only
 * after all four are found. When any is absent, bind stops at that one and throws a
 * NullPointerException with its resource name.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * layout resource file {@code res/layout/fragment_personal.xml}. Application
 * code should use the {@link FragmentPersonalBinding#inflate} family of
 * methods in this class to create instances of the
 * {@link FragmentPersonalBinding} wrapper.
 *
 * @see ViewBinding
 * @see FragmentPersonalBinding#inflate
 * @see FragmentPersonalBinding#inflate(LayoutInflater,ViewGroup,boolean)
 * @see FragmentPersonalBinding#bind
 */
public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ButtonEdit;

  @NonNull
  public final RecyclerView DashboardRecyclerView;

  @NonNull
  public final ImageView ImageSlider;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so each instance is built by bind with four non-null, already located views.
   */
  private FragmentPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull Button ButtonEdit,
      @NonNull RecyclerView DashboardRecyclerView, @NonNull ImageView ImageSlider,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ButtonEdit = ButtonEdit;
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
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches here; attachment happens
    // only through addView, and a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run Button_Edit, Dashboard_RecyclerView, ImageSlider, progressBar; a break
    // leaves id on the failing one, so if the first two exist but ImageSlider does not, the
    // exception names ImageSlider and progressBar is never searched.
    missingId: {
      id = R.id.Button_Edit;
      Button ButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (ButtonEdit == null) {
        break missingId;
      }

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

      // Reached only when all four lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentPersonalBinding((ConstraintLayout) rootView, ButtonEdit,
          DashboardRecyclerView, ImageSlider, progressBar);
    }
    // The failing id is converted to its resource name to make the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
