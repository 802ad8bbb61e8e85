package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldelio.R;

/**
 * A type-safe {@link ViewBinding} wrapper around the XML
 * layout resource file {@code res/layout/fragment_detail_student_page.xml}.
 * Application code should use the {@link FragmentDetailStudentPageBinding#inflate}
 * family of methods in this class to create instances of the
 * {@link FragmentDetailStudentPageBinding} wrapper.
 *
 * @see ViewBinding
 * @see FragmentDetailStudentPageBinding#inflate
 * @see FragmentDetailStudentPageBinding#inflate(LayoutInflater,ViewGroup,boolean)
 * @see FragmentDetailStudentPageBinding#bind
 */
public final class FragmentDetailStudentPageBinding implements ViewBinding {
  /**
   * Only the root is kept; this binding looks up no child view by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentDetailStudentPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailStudentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailStudentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent, if given, only supplies layout parameters. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_student_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailStudentPageBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because @NonNull is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if rootView is not a ConstraintLayout.
    return new FragmentDetailStudentPageBinding((ConstraintLayout) rootView);
  }
}
