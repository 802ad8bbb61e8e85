/*
 * Gives typed access to the six child views of the item_teacher_proposal layout, whose root is a
 * CardView: three buttons and three text fields. Inflation through either inflate overload leads
 * into bind, and bind can also be given a view inflated elsewhere. bind checks the children in
 * declaration order and constructs the holder only after all six are found, so every public field
 * is non-null on a returned object. The first absent child ends the search and is reported through
 * an exception that carries its resource name.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelio.R;

public final class ItemTeacherProposalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button ButtonAccept;

  @NonNull
  public final Button ButtonRead;

  @NonNull
  public final Button ButtonStudentFeatures;

  @NonNull
  public final TextView TextViewFirstName;

  @NonNull
  public final TextView TextViewSurname;

  @NonNull
  public final TextView TextViewTitle;

  private ItemTeacherProposalBinding(@NonNull CardView rootView, @NonNull Button ButtonAccept,
      @NonNull Button ButtonRead, @NonNull Button ButtonStudentFeatures,
      @NonNull TextView TextViewFirstName, @NonNull TextView TextViewSurname,
      @NonNull TextView TextViewTitle) {
    this.rootView = rootView;
    this.ButtonAccept = ButtonAccept;
    this.ButtonRead = ButtonRead;
    this.ButtonStudentFeatures = ButtonStudentFeatures;
    this.TextViewFirstName = TextViewFirstName;
    this.TextViewSurname = TextViewSurname;
    this.TextViewTitle = TextViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView itself instead of parent, which the
    // cast in bind relies on; parent only contributes layout params here.
    View root = inflater.inflate(R.layout.item_teacher_proposal, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherProposalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Each lookup overwrites id before testing the result, so breaking out of this block leaves id
    // pointing at the child that was not found.
    missingId: {
      id = R.id.Button_Accept;
      Button ButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (ButtonAccept == null) {
        break missingId;
      }

      // If this lookup fails, ButtonAccept was already found and id now holds R.id.Button_Read, so
      // the error message ends in id/Button_Read even if later children are missing too.
      id = R.id.Button_Read;
      Button ButtonRead = ViewBindings.findChildViewById(rootView, id);
      if (ButtonRead == null) {
        break missingId;
      }

      id = R.id.Button_StudentFeatures;
      Button ButtonStudentFeatures = ViewBindings.findChildViewById(rootView, id);
      if (ButtonStudentFeatures == null) {
        break missingId;
      }

      id = R.id.TextView_FirstName;
      TextView TextViewFirstName = ViewBindings.findChildViewById(rootView, id);
      if (TextViewFirstName == null) {
        break missingId;
      }

      id = R.id.TextView_Surname;
      TextView TextViewSurname = ViewBindings.findChildViewById(rootView, id);
      if (TextViewSurname == null) {
        break missingId;
      }

      id = R.id.TextView_Title;
      TextView TextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTitle == null) {
        break missingId;
      }

      // All six references are known non-null here; the cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new ItemTeacherProposalBinding((CardView) rootView, ButtonAccept, ButtonRead,
          ButtonStudentFeatures, TextViewFirstName, TextViewSurname, TextViewTitle);
    }
    // getResourceName resolves the id to a package:type/entry string for the message; the
    // exception is thrown instead of returning null, so callers get no partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
