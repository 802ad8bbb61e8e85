/*
 * Gives typed access to the seven views of the activity_edit_teacher layout: an ImageView, three
 * TextInputEditText fields and three buttons, under a RelativeLayout root. The inflate methods
 * build the view tree and call bind, or a caller passes an existing root to bind directly. bind
 * checks each ID in order and builds the instance only when all seven views are found. Otherwise
 * it throws NullPointerException naming the first ID it could not find.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.meldelio.R;

public final class ActivityEditTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageViewIdentityCard;

  /**
   * The IDs TextInputEditText_FirstName, _MiddleName and _Surname are also looked up by the
   * edit-personal binding. Each binding searches only its own root, so the shared names do not
   * conflict.
   */
  @NonNull
  public final TextInputEditText TextInputEditTextFirstName;

  @NonNull
  public final TextInputEditText TextInputEditTextMiddleName;

  @NonNull
  public final TextInputEditText TextInputEditTextSurname;

  @NonNull
  public final Button buttonBrowseFile;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  /**
   * Private, so bind is the only way to create an instance, and only after every lookup has
   * returned a view.
   */
  private ActivityEditTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageViewIdentityCard,
      @NonNull TextInputEditText TextInputEditTextFirstName,
      @NonNull TextInputEditText TextInputEditTextMiddleName,
      @NonNull TextInputEditText TextInputEditTextSurname, @NonNull Button buttonBrowseFile,
      @NonNull Button buttonCancel, @NonNull Button buttonSave) {
    this.rootView = rootView;
    this.ImageViewIdentityCard = ImageViewIdentityCard;
    this.TextInputEditTextFirstName = TextInputEditTextFirstName;
    this.TextInputEditTextMiddleName = TextInputEditTextMiddleName;
    this.TextInputEditTextSurname = TextInputEditTextSurname;
    this.buttonBrowseFile = buttonBrowseFile;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root takes layout parameters from parent but is attached only by the addView below.
   * attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityEditTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTeacherBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id holds the ID of the lookup in progress, so a null result breaks out with that ID for the
    // message. Example: if ImageView_IdentityCard is missing, the very first lookup fails and no
    // other view is searched.
    missingId: {
      id = R.id.ImageView_IdentityCard;
      ImageView ImageViewIdentityCard = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewIdentityCard == null) {
        break missingId;
      }

      id = R.id.TextInputEditText_FirstName;
      TextInputEditText TextInputEditTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (TextInputEditTextFirstName == null) {
        break missingId;
      }

      id = R.id.TextInputEditText_MiddleName;
      TextInputEditText TextInputEditTextMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (TextInputEditTextMiddleName == null) {
        break missingId;
      }

      id = R.id.TextInputEditText_Surname;
      TextInputEditText TextInputEditTextSurname = ViewBindings.findChildViewById(rootView, id);
      if (TextInputEditTextSurname == null) {
        break missingId;
      }

      id = R.id.button_BrowseFile;
      Button buttonBrowseFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseFile == null) {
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

      // The three TextInputEditText fields and the three buttons each share a type, so their order
      // must match the constructor. A swap compiles but binds the wrong views. The cast needs a
      // RelativeLayout root.
      return new ActivityEditTeacherBinding((RelativeLayout) rootView, ImageViewIdentityCard,
          TextInputEditTextFirstName, TextInputEditTextMiddleName, TextInputEditTextSurname,
          buttonBrowseFile, buttonCancel, buttonSave);
    }
    // Converts the failed numeric ID to its resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
