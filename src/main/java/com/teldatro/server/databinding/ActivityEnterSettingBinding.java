/*
 * Binds the activity_enter_setting layout, which needs only two EditText views under a
 * LinearLayout root. Either inflate overload builds that tree and calls bind. bind looks up
 * et_enter_1 and then et_enter_2 and throws with the resource name of the first one missing, so a
 * binding always holds both.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityEnterSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etEnter1;

    @NonNull
    public final EditText etEnter2;

    private ActivityEnterSettingBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etEnter1, @NonNull EditText etEnter2) {
        this.rootView = rootView;
        this.etEnter1 = etEnter1;
        this.etEnter2 = etEnter2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnterSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_enter_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnterSettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.et_enter_1;
            EditText etEnter1 = rootView.findViewById(id);
            if (etEnter1 == null) {
                break missingId;
            }

            // Checked after et_enter_1, so when both are absent the message names only et_enter_1.
            id = R.id.et_enter_2;
            EditText etEnter2 = rootView.findViewById(id);
            if (etEnter2 == null) {
                break missingId;
            }

            // Both lookups passed. The root is cast to LinearLayout only now, so a root of another
            // type fails with ClassCastException rather than the missing-view message.
            return new ActivityEnterSettingBinding((LinearLayout) rootView, etEnter1, etEnter2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
