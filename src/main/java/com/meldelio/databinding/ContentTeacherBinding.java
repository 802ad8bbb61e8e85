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
 * layout resource file {@code res/layout/content_teacher.xml}. Application
 * code should use the {@link ContentTeacherBinding#inflate} family of methods
 * in this class to create instances of the {@link ContentTeacherBinding}
 * wrapper.
 *
 * @see ViewBinding
 * @see ContentTeacherBinding#inflate
 * @see ContentTeacherBinding#inflate(LayoutInflater,ViewGroup,boolean)
 * @see ContentTeacherBinding#bind
 */
public final class ContentTeacherBinding implements ViewBinding {
  /**
   * Only the root is kept; no child view is looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ContentTeacherBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so parent only supplies layout parameters; attaching is done
    // below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.content_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTeacherBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so null is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a ConstraintLayout.
    return new ContentTeacherBinding((ConstraintLayout) rootView);
  }
}
