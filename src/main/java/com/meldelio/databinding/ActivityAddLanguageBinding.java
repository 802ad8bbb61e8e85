/*
 * Gives typed access to the four views of the activity_add_language layout: two TextViews and the
 * cancel and save buttons, under a RelativeLayout root. Both inflate methods end in bind. bind
 * finds each view by ID and throws NullPointerException if one is missing, so a returned instance
 * never holds a null field.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelio.R;

public final class ActivityAddLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Fluency;

  @NonNull
  public final TextView Language;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  private ActivityAddLanguageBinding(@NonNull RelativeLayout rootView, @NonNull TextView Fluency,
      @NonNull TextView Language, @NonNull Button buttonCancel, @NonNull Button buttonSave) {
    this.rootView = rootView;
    this.Fluency = Fluency;
    this.Language = Language;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root gets layout parameters from parent but is attached only through addView when
   * attachToParent is true. That case needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLanguageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Example: if button_save is absent, the first three lookups succeed, id is left at
    // R.id.button_save, and break jumps to the throw with that ID.
    missingId: {
      id = R.id.Fluency;
      TextView Fluency = ViewBindings.findChildViewById(rootView, id);
      if (Fluency == null) {
        break missingId;
      }

      id = R.id.Language;
      TextView Language = ViewBindings.findChildViewById(rootView, id);
      if (Language == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Fluency and Language are both
      // TextViews, so swapping them here would compile but bind the wrong views.
      return new ActivityAddLanguageBinding((RelativeLayout) rootView, Fluency, Language,
          buttonCancel, buttonSave);
    }
    // Builds the message from the resource name of the ID that failed, not from its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
