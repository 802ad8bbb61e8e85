/*
 * Holds typed references to the edit button, identity-card image and name text of the
 * item_teacher_dashboard layout, whose root is a CardView. Both inflate overloads create the view
 * tree and hand its root to bind, which can also be called directly on a view inflated elsewhere.
 * bind resolves the three children in a fixed order and either returns a complete binding or
 * throws naming the first id it could not find.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelio.R;

public final class ItemTeacherDashboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button ButtonEdit;

  @NonNull
  public final ImageView ImageViewIdentityCard;

  @NonNull
  public final TextView TextViewTeacherName;

  private ItemTeacherDashboardBinding(@NonNull CardView rootView, @NonNull Button ButtonEdit,
      @NonNull ImageView ImageViewIdentityCard, @NonNull TextView TextViewTeacherName) {
    this.rootView = rootView;
    this.ButtonEdit = ButtonEdit;
    this.ImageViewIdentityCard = ImageViewIdentityCard;
    this.TextViewTeacherName = TextViewTeacherName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated CardView instead of parent, which bind
    // needs for its cast, while parent is still used for layout params.
    View root = inflater.inflate(R.layout.item_teacher_dashboard, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherDashboardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.Button_Edit;
      Button ButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (ButtonEdit == null) {
        break missingId;
      }

      id = R.id.ImageView_IdentityCard;
      ImageView ImageViewIdentityCard = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewIdentityCard == null) {
        break missingId;
      }

      id = R.id.TextView_TeacherName;
      TextView TextViewTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTeacherName == null) {
        break missingId;
      }

      // rootView must be a CardView at runtime, or this cast throws ClassCastException.
      return new ItemTeacherDashboardBinding((CardView) rootView, ButtonEdit, ImageViewIdentityCard,
          TextViewTeacherName);
    }
    // getResourceName turns the numeric id into a package:type/entry name, e.g. a missing image
    // gives a message ending in id/ImageView_IdentityCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
