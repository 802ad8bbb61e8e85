/*
 * Binds the item_teacher_interest layout: a CardView root holding a delete button, a vertical
 * LinearLayout and a value TextView. The inflate overloads build the layout and pass its root to
 * bind; bind can also wrap a view inflated elsewhere. Children are looked up by id one after
 * another, and the first one missing stops the lookup and raises an exception that names it, so no
 * binding with null fields is ever returned.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelio.R;

public final class ItemTeacherInterestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button ButtonDelete;

  @NonNull
  public final LinearLayout LinearLayoutVertical;

  @NonNull
  public final TextView TextViewValue;

  private ItemTeacherInterestBinding(@NonNull CardView rootView, @NonNull Button ButtonDelete,
      @NonNull LinearLayout LinearLayoutVertical, @NonNull TextView TextViewValue) {
    this.rootView = rootView;
    this.ButtonDelete = ButtonDelete;
    this.LinearLayoutVertical = LinearLayoutVertical;
    this.TextViewValue = TextViewValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CardView rather than parent; attachment
    // happens in the next step when asked for.
    View root = inflater.inflate(R.layout.item_teacher_interest, parent, false);
    // Calling this with attachToParent true and a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherInterestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.Button_Delete;
      Button ButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (ButtonDelete == null) {
        break missingId;
      }

      id = R.id.LinearLayout_vertical;
      // This uses the same id constant as other layouts that name a child LinearLayout_vertical;
      // here it only has to be found under this rootView.
      LinearLayout LinearLayoutVertical = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutVertical == null) {
        break missingId;
      }

      id = R.id.TextView_Value;
      TextView TextViewValue = ViewBindings.findChildViewById(rootView, id);
      if (TextViewValue == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new ItemTeacherInterestBinding((CardView) rootView, ButtonDelete, LinearLayoutVertical,
          TextViewValue);
    }
    // id is whatever was set just before the failing check, e.g. Button_Delete if the very first
    // lookup failed, so the message reports exactly one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
