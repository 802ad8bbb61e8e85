/*
 * Gives typed, final access to the twelve child views of the activity_add_education layout, so
 * callers do not search the view tree themselves. Both inflate methods build the view tree and
 * then call bind. A caller can also pass an already inflated root straight to bind. bind creates
 * the object only after every lookup has found its view, so no field of a returned instance is
 * null. getRoot returns the RelativeLayout at the top of the layout.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meldelio.R;

public final class ActivityAddEducationBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root it is given to RelativeLayout, so a root of any
   * other type fails there with a ClassCastException before any binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText Average;

  @NonNull
  public final CheckBox CheckBoxEducational;

  @NonNull
  public final TextView Country;

  @NonNull
  public final TextView FieldOfStudy;

  @NonNull
  public final TextView FromDate;

  @NonNull
  public final TextView Qualification;

  @NonNull
  public final TextInputLayout TextInputLayoutUniversityName;

  @NonNull
  public final TextView ToDate;

  @NonNull
  public final TextView University;

  @NonNull
  public final TextInputEditText UniversityName;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  /**
   * Only bind calls this private constructor, and only after all twelve lookups have returned
   * views, so the NonNull annotations on the fields hold from the start.
   */
  private ActivityAddEducationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText Average, @NonNull CheckBox CheckBoxEducational,
      @NonNull TextView Country, @NonNull TextView FieldOfStudy, @NonNull TextView FromDate,
      @NonNull TextView Qualification, @NonNull TextInputLayout TextInputLayoutUniversityName,
      @NonNull TextView ToDate, @NonNull TextView University,
      @NonNull TextInputEditText UniversityName, @NonNull Button buttonCancel,
      @NonNull Button buttonSave) {
    this.rootView = rootView;
    this.Average = Average;
    this.CheckBoxEducational = CheckBoxEducational;
    this.Country = Country;
    this.FieldOfStudy = FieldOfStudy;
    this.FromDate = FromDate;
    this.Qualification = Qualification;
    this.TextInputLayoutUniversityName = TextInputLayoutUniversityName;
    this.ToDate = ToDate;
    this.University = University;
    this.UniversityName = UniversityName;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. The root is then built without layout parameters taken from
   * a parent until some caller adds it to one.
   */
  @NonNull
  public static ActivityAddEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build the root's layout parameters from that parent,
   * while the false flag keeps the root detached. Attaching then happens at most once, through
   * addView. Calling with attachToParent true and a null parent makes parent.addView throw
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEducationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id is set before each lookup, so when a lookup returns null and break leaves the labeled
    // block, id still holds the ID that failed. The return at the end of the block skips the throw
    // below once every view is found.
    missingId: {
      id = R.id.Average;
      TextInputEditText Average = ViewBindings.findChildViewById(rootView, id);
      if (Average == null) {
        break missingId;
      }

      id = R.id.CheckBox_Educational;
      CheckBox CheckBoxEducational = ViewBindings.findChildViewById(rootView, id);
      if (CheckBoxEducational == null) {
        break missingId;
      }

      // Example: if the layout has no view with ID Country, the first two lookups succeed and this
      // one returns null. id stays R.id.Country, and the exception text ends in id/Country.
      id = R.id.Country;
      TextView Country = ViewBindings.findChildViewById(rootView, id);
      if (Country == null) {
        break missingId;
      }

      id = R.id.FieldOfStudy;
      TextView FieldOfStudy = ViewBindings.findChildViewById(rootView, id);
      if (FieldOfStudy == null) {
        break missingId;
      }

      id = R.id.FromDate;
      TextView FromDate = ViewBindings.findChildViewById(rootView, id);
      if (FromDate == null) {
        break missingId;
      }

      id = R.id.Qualification;
      TextView Qualification = ViewBindings.findChildViewById(rootView, id);
      if (Qualification == null) {
        break missingId;
      }

      id = R.id.TextInputLayout_UniversityName;
      TextInputLayout TextInputLayoutUniversityName = ViewBindings.findChildViewById(rootView, id);
      if (TextInputLayoutUniversityName == null) {
        break missingId;
      }

      id = R.id.ToDate;
      TextView ToDate = ViewBindings.findChildViewById(rootView, id);
      if (ToDate == null) {
        break missingId;
      }

      id = R.id.University;
      TextView University = ViewBindings.findChildViewById(rootView, id);
      if (University == null) {
        break missingId;
      }

      id = R.id.UniversityName;
      TextInputEditText UniversityName = ViewBindings.findChildViewById(rootView, id);
      if (UniversityName == null) {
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

      // Arguments must follow the constructor's order. Seven of them are TextViews and two are
      // TextInputEditTexts, so swapping two of the same type would still compile but bind the
      // wrong views.
      return new ActivityAddEducationBinding((RelativeLayout) rootView, Average,
          CheckBoxEducational, Country, FieldOfStudy, FromDate, Qualification,
          TextInputLayoutUniversityName, ToDate, University, UniversityName, buttonCancel,
          buttonSave);
    }
    // getResourceName turns the numeric ID into its resource name, of the form package:type/entry,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
