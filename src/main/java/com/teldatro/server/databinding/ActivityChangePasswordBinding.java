/*
 * Binds the activity_change_password layout: three EditText fields, one TextView and an included
 * title section, all under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * finds each id in order, throws with the resource name of the first one missing, and wraps the
 * included section in its own Title2Binding before building the object.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etConfirmNewPassword;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final EditText etOriginalPassword;

    /**
     * Holds a nested binding rather than a plain view, so the included section's own views are
     * reached through this object's fields.
     */
    @NonNull
    public final Title2Binding includeTitle;

    @NonNull
    public final TextView tvConfirmModification;

    private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etConfirmNewPassword, @NonNull EditText etNewPassword,
            @NonNull EditText etOriginalPassword, @NonNull Title2Binding includeTitle,
            @NonNull TextView tvConfirmModification) {
        this.rootView = rootView;
        this.etConfirmNewPassword = etConfirmNewPassword;
        this.etNewPassword = etNewPassword;
        this.etOriginalPassword = etOriginalPassword;
        this.includeTitle = includeTitle;
        this.tvConfirmModification = tvConfirmModification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Any attach happens before bind, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.et_confirm_new_password;
            EditText etConfirmNewPassword = rootView.findViewById(id);
            if (etConfirmNewPassword == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            EditText etNewPassword = rootView.findViewById(id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.et_original_password;
            EditText etOriginalPassword = rootView.findViewById(id);
            if (etOriginalPassword == null) {
                break missingId;
            }

            id = R.id.include_title;
            // Looked up as a plain View, since only its presence is checked here; typed access
            // comes from the nested binding built next.
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // Title2Binding.bind runs before the tv_confirm_modification lookup. The check above
            // covers only the include's root id, not the views inside it.
            Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

            id = R.id.tv_confirm_modification;
            TextView tvConfirmModification = rootView.findViewById(id);
            if (tvConfirmModification == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every id has been found, so a root
            // of another type fails with ClassCastException rather than a missing-view message.
            return new ActivityChangePasswordBinding((LinearLayout) rootView,
                    etConfirmNewPassword, etNewPassword, etOriginalPassword, binding_includeTitle,
                    tvConfirmModification);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
