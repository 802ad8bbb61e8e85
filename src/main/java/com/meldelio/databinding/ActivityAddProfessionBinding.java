/*
 * Gives typed access to the seven views of the activity_add_profession layout. These are three
 * TextInputEditText fields, two TextViews and the cancel and save buttons, under a RelativeLayout
 * root. Both inflate methods end in bind, which looks each view up by ID. bind builds the instance
 * only if all seven lookups succeed and otherwise throws NullPointerException naming the first
 * missing ID.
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

import com.google.android.material.textfield.TextInputEditText;
import com.meldelio.R;

public final class ActivityAddProfessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText Employer;

  @NonNull
  public final TextView FromDate;

  @NonNull
  public final TextInputEditText Institute;

  @NonNull
  public final TextInputEditText JobTitle;

  @NonNull
  public final TextView ToDate;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  /**
   * Reached only from bind, after every view has been found, so each stored reference is non-null.
   */
  private ActivityAddProfessionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText Employer, @NonNull TextView FromDate,
      @NonNull TextInputEditText Institute, @NonNull TextInputEditText JobTitle,
      @NonNull TextView ToDate, @NonNull Button buttonCancel, @NonNull Button buttonSave) {
    this.rootView = rootView;
    this.Employer = Employer;
    this.FromDate = FromDate;
    this.Institute = Institute;
    this.JobTitle = JobTitle;
    this.ToDate = ToDate;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters to the inflater, but the root is added to it only by the
   * addView call below. attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityAddProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProfessionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup records its ID in id first. A null result breaks out of the labeled block with
    // that ID kept for the message. Example: if JobTitle is missing, Employer, FromDate and
    // Institute are found, and the error then reports the JobTitle ID.
    missingId: {
      id = R.id.Employer;
      TextInputEditText Employer = ViewBindings.findChildViewById(rootView, id);
      if (Employer == null) {
        break missingId;
      }

      id = R.id.FromDate;
      TextView FromDate = ViewBindings.findChildViewById(rootView, id);
      if (FromDate == null) {
        break missingId;
      }

      id = R.id.Institute;
      TextInputEditText Institute = ViewBindings.findChildViewById(rootView, id);
      if (Institute == null) {
        break missingId;
      }

      id = R.id.JobTitle;
      TextInputEditText JobTitle = ViewBindings.findChildViewById(rootView, id);
      if (JobTitle == null) {
        break missingId;
      }

      id = R.id.ToDate;
      TextView ToDate = ViewBindings.findChildViewById(rootView, id);
      if (ToDate == null) {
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

      // FromDate and ToDate share the TextView type, and Employer, Institute and JobTitle share
      // TextInputEditText. Passing them in another order would compile yet bind the wrong views.
      // The cast needs a RelativeLayout root.
      return new ActivityAddProfessionBinding((RelativeLayout) rootView, Employer, FromDate,
          Institute, JobTitle, ToDate, buttonCancel, buttonSave);
    }
    // getResourceName gives a name of the form package:id/entry for the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
