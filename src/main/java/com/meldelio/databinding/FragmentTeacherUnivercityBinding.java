/*
 * Inflates the fragment_teacher_univercity layout and keeps typed references to its root
 * ConstraintLayout, one Button and one RecyclerView. Both inflate overloads end in bind, which
 * resolves each child once and passes the results to the private constructor. The public final
 * fields can then be read later without repeated lookups, and bind can also be called alone on a
 * view inflated elsewhere.
 */
package com.meldelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelio.R;

public final class FragmentTeacherUnivercityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button ButtonAdd;

    @NonNull
    public final RecyclerView DashboardRecyclerView;

    private FragmentTeacherUnivercityBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull Button ButtonAdd, @NonNull RecyclerView DashboardRecyclerView) {
        this.rootView = rootView;
        this.ButtonAdd = ButtonAdd;
        this.DashboardRecyclerView = DashboardRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeacherUnivercityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeacherUnivercityBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive the root's layout params from it while leaving
        // the root detached. The root is attached only below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_teacher_univercity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeacherUnivercityBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            id = R.id.Button_Add;
            Button ButtonAdd = ViewBindings.findChildViewById(rootView, id);
            if (ButtonAdd == null) {
                break missingId;
            }

            id = R.id.Dashboard_RecyclerView;
            RecyclerView DashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (DashboardRecyclerView == null) {
                break missingId;
            }

            return new FragmentTeacherUnivercityBinding((ConstraintLayout) rootView, ButtonAdd,
                    DashboardRecyclerView);
        }
        // id still holds the constant of the failed lookup, so with Button_Add found but
        // Dashboard_RecyclerView absent, the message names Dashboard_RecyclerView. The
        // NullPointerException escapes to the caller of bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
