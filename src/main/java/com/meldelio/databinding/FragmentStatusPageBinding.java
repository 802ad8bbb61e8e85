/*
 * Wraps the fragment_status_page layout as a ConstraintLayout root and a single required
 * Data_RecyclerView. Both inflate overloads route through bind, which needs only one lookup and
 * therefore checks it inline rather than through a labeled block; a missing list raises a
 * NullPointerException naming the id.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelio.R;

/**
 * A type-safe {@link ViewBinding} wrapper around the XML
 * layout resource file {@code res/layout/fragment_status_page.xml}. Application
 * code should use the {@link FragmentStatusPageBinding#inflate} family of
 * methods in this class to create instances of the
 * {@link FragmentStatusPageBinding} wrapper.
 *
 * @see ViewBinding
 * @see FragmentStatusPageBinding#inflate
 * @see FragmentStatusPageBinding#inflate(LayoutInflater,ViewGroup,boolean)
 * @see FragmentStatusPageBinding#bind
 */
public final class FragmentStatusPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView DataRecyclerView;

  /**
   * Private, so every instance comes from bind with a list it has already checked for null.
   */
  private FragmentStatusPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView DataRecyclerView) {
    this.rootView = rootView;
    this.DataRecyclerView = DataRecyclerView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_status_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusPageBinding bind(@NonNull View rootView) {
    // With just one required child, the missing-id path sits directly inside the null check.
    int id = R.id.Data_RecyclerView;
    RecyclerView DataRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (DataRecyclerView == null) {
      // Converts the id to its resource name so the message names the absent view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root element to be a ConstraintLayout, or ClassCastException
    // is thrown.
    return new FragmentStatusPageBinding((ConstraintLayout) rootView, DataRecyclerView);
  }
}
