/*
 * Gives typed access to the seven views of the activity_add_proposal layout, under a
 * RelativeLayout root. These are two TextInputEditText fields, a TextInputLayout, a TextView and
 * three buttons. Both inflate methods build the view tree and then call bind. bind finds every
 * view by ID in turn, so an instance exists only when all seven are present. Otherwise the first
 * absent ID is reported in a NullPointerException.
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
import com.google.android.material.textfield.TextInputLayout;
import com.meldelio.R;

public final class ActivityAddProposalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ButtonBrowseProposal;

  @NonNull
  public final TextView ProposalFile;

  @NonNull
  public final TextInputEditText ProposalTitle;

  /**
   * The ID TextInputLayout_UniversityName is also looked up by the add-education binding. Each
   * binding searches only the root it is given, so the shared ID does not clash.
   */
  @NonNull
  public final TextInputLayout TextInputLayoutUniversityName;

  @NonNull
  public final TextInputEditText UniversityName;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  /**
   * Stores references that bind has already checked for null. There is no other path to an
   * instance.
   */
  private ActivityAddProposalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ButtonBrowseProposal, @NonNull TextView ProposalFile,
      @NonNull TextInputEditText ProposalTitle,
      @NonNull TextInputLayout TextInputLayoutUniversityName,
      @NonNull TextInputEditText UniversityName, @NonNull Button buttonCancel,
      @NonNull Button buttonSave) {
    this.rootView = rootView;
    this.ButtonBrowseProposal = ButtonBrowseProposal;
    this.ProposalFile = ProposalFile;
    this.ProposalTitle = ProposalTitle;
    this.TextInputLayoutUniversityName = TextInputLayoutUniversityName;
    this.UniversityName = UniversityName;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent for its layout parameters but left detached, and then added
   * once by addView if attachToParent is true. A null parent with attachToParent true throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProposalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id is assigned before every lookup, so break carries the failed ID to the throw below.
    // Example: with UniversityName missing, the first four lookups pass and the message names the
    // UniversityName ID.
    missingId: {
      id = R.id.Button_BrowseProposal;
      Button ButtonBrowseProposal = ViewBindings.findChildViewById(rootView, id);
      if (ButtonBrowseProposal == null) {
        break missingId;
      }

      id = R.id.ProposalFile;
      TextView ProposalFile = ViewBindings.findChildViewById(rootView, id);
      if (ProposalFile == null) {
        break missingId;
      }

      id = R.id.ProposalTitle;
      TextInputEditText ProposalTitle = ViewBindings.findChildViewById(rootView, id);
      if (ProposalTitle == null) {
        break missingId;
      }

      id = R.id.TextInputLayout_UniversityName;
      TextInputLayout TextInputLayoutUniversityName = ViewBindings.findChildViewById(rootView, id);
      if (TextInputLayoutUniversityName == null) {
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

      // ButtonBrowseProposal, buttonCancel and buttonSave are all Buttons, so their order here
      // must match the constructor or the buttons are silently swapped. The cast needs a
      // RelativeLayout root.
      return new ActivityAddProposalBinding((RelativeLayout) rootView, ButtonBrowseProposal,
          ProposalFile, ProposalTitle, TextInputLayoutUniversityName, UniversityName, buttonCancel,
          buttonSave);
    }
    // The resource name, not the numeric ID, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
