/*
 * Gives typed access to the sixteen views of the activity_edit_personal layout, under a
 * RelativeLayout root. These are three TextViews, three RadioButtons, eight TextInputEditText
 * fields and the cancel and save buttons. Both inflate methods build the view tree and hand its
 * root to bind. bind looks each view up by ID in a fixed order and creates the instance only if
 * all sixteen are found. Otherwise it throws NullPointerException naming the first missing ID, so
 * every field of a returned instance is non-null.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.meldelio.R;

public final class ActivityEditPersonalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Citizenship;

  @NonNull
  public final TextView MotherTongue;

  /**
   * Each of the three RadioButtons is bound as its own field. No RadioGroup is bound here, so any
   * grouping between them is set by the layout, not by this class.
   */
  @NonNull
  public final RadioButton RadioButtonMan;

  @NonNull
  public final RadioButton RadioButtonOther;

  @NonNull
  public final RadioButton RadioButtonWoman;

  @NonNull
  public final TextView SecoundCitizenship;

  /**
   * Field names drop the underscore of their IDs. For example, R.id.TextInputEditText_Address is
   * bound to TextInputEditTextAddress, and the same holds for the other seven TextInputEditText
   * fields.
   */
  @NonNull
  public final TextInputEditText TextInputEditTextAddress;

  @NonNull
  public final TextInputEditText TextInputEditTextDateOfBirth;

  @NonNull
  public final TextInputEditText TextInputEditTextEmail;

  @NonNull
  public final TextInputEditText TextInputEditTextFirstName;

  @NonNull
  public final TextInputEditText TextInputEditTextMiddleName;

  @NonNull
  public final TextInputEditText TextInputEditTextPhoneNumber;

  @NonNull
  public final TextInputEditText TextInputEditTextPostalCode;

  @NonNull
  public final TextInputEditText TextInputEditTextSurname;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  /**
   * Called only from bind once all sixteen lookups have succeeded, so nothing stored here is null.
   */
  private ActivityEditPersonalBinding(@NonNull RelativeLayout rootView, @NonNull TextView Citizenship,
      @NonNull TextView MotherTongue, @NonNull RadioButton RadioButtonMan,
      @NonNull RadioButton RadioButtonOther, @NonNull RadioButton RadioButtonWoman,
      @NonNull TextView SecoundCitizenship, @NonNull TextInputEditText TextInputEditTextAddress,
      @NonNull TextInputEditText TextInputEditTextDateOfBirth,
      @NonNull TextInputEditText TextInputEditTextEmail,
      @NonNull TextInputEditText TextInputEditTextFirstName,
      @NonNull TextInputEditText TextInputEditTextMiddleName,
      @NonNull TextInputEditText TextInputEditTextPhoneNumber,
      @NonNull TextInputEditText TextInputEditTextPostalCode,
      @NonNull TextInputEditText TextInputEditTextSurname, @NonNull Button buttonCancel,
      @NonNull Button buttonSave) {
    this.rootView = rootView;
    this.Citizenship = Citizenship;
    this.MotherTongue = MotherTongue;
    this.RadioButtonMan = RadioButtonMan;
    this.RadioButtonOther = RadioButtonOther;
    this.RadioButtonWoman = RadioButtonWoman;
    this.SecoundCitizenship = SecoundCitizenship;
    this.TextInputEditTextAddress = TextInputEditTextAddress;
    this.TextInputEditTextDateOfBirth = TextInputEditTextDateOfBirth;
    this.TextInputEditTextEmail = TextInputEditTextEmail;
    this.TextInputEditTextFirstName = TextInputEditTextFirstName;
    this.TextInputEditTextMiddleName = TextInputEditTextMiddleName;
    this.TextInputEditTextPhoneNumber = TextInputEditTextPhoneNumber;
    this.TextInputEditTextPostalCode = TextInputEditTextPostalCode;
    this.TextInputEditTextSurname = TextInputEditTextSurname;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching. The root is built without parent layout
   * parameters.
   */
  @NonNull
  public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. The root is attached solely
   * through addView when attachToParent is true, which requires parent to be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block replaces sixteen separate throws. id is updated before each lookup, so
    // break leaves the block with the failed ID, and a full success returns from inside the block
    // before reaching the throw.
    missingId: {
      id = R.id.Citizenship;
      TextView Citizenship = ViewBindings.findChildViewById(rootView, id);
      if (Citizenship == null) {
        break missingId;
      }

      id = R.id.MotherTongue;
      TextView MotherTongue = ViewBindings.findChildViewById(rootView, id);
      if (MotherTongue == null) {
        break missingId;
      }

      // Example: if RadioButton_Man is missing, Citizenship and MotherTongue are found, this
      // lookup returns null, and the message names the RadioButton_Man ID rather than any later
      // one.
      id = R.id.RadioButton_Man;
      RadioButton RadioButtonMan = ViewBindings.findChildViewById(rootView, id);
      if (RadioButtonMan == null) {
        break missingId;
      }

      id = R.id.RadioButton_Other;
      RadioButton RadioButtonOther = ViewBindings.findChildViewById(rootView, id);
      if (RadioButtonOther == null) {
        break missingId;
      }

      id = R.id.RadioButton_Woman;
      RadioButton RadioButtonWoman = ViewBindings.findChildViewById(rootView, id);
      if (RadioButtonWoman == null) {
        break missingId;
      }

      id = R.id.SecoundCitizenship;
      TextView SecoundCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (SecoundCitizenship == null) {
        break missingId;
      }

      id = R.id.TextInputEditText_Address;
      TextInputEditText TextInputEditTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (TextInputEditTextAddress == null) {
        break missingId;
      }

      id = R.id.TextInputEditText_DateOfBirth;
      TextInputEditText TextInputEditTextDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (TextInputEditTextDateOfBirth == null) {
        break missingId;
      }

      id = R.id.TextInputEditText_Email;
      TextInputEditText TextInputEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (TextInputEditTextEmail == null) {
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

      id = R.id.TextInputEditText_PhoneNumber;
      TextInputEditText TextInputEditTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (TextInputEditTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.TextInputEditText_PostalCode;
      TextInputEditText TextInputEditTextPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (TextInputEditTextPostalCode == null) {
        break missingId;
      }

      id = R.id.TextInputEditText_Surname;
      TextInputEditText TextInputEditTextSurname = ViewBindings.findChildViewById(rootView, id);
      if (TextInputEditTextSurname == null) {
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

      // Eight TextInputEditText arguments, three RadioButtons and three TextViews share types, so
      // any reordering here still compiles but puts views in the wrong fields. The order must
      // match the constructor exactly. The cast requires a RelativeLayout root.
      return new ActivityEditPersonalBinding((RelativeLayout) rootView, Citizenship, MotherTongue,
          RadioButtonMan, RadioButtonOther, RadioButtonWoman, SecoundCitizenship,
          TextInputEditTextAddress, TextInputEditTextDateOfBirth, TextInputEditTextEmail,
          TextInputEditTextFirstName, TextInputEditTextMiddleName, TextInputEditTextPhoneNumber,
          TextInputEditTextPostalCode, TextInputEditTextSurname, buttonCancel, buttonSave);
    }
    // getResourceName yields a name of the form package:id/entry, so the error points at the
    // layout ID to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
