/*
 * Binds the dialog_refresh_time layout to a cancel label and five numbered time labels, held as
 * separate fields tvTime1 to tvTime5 rather than as an array. Both inflate overloads end in bind.
 * bind either returns a binding with all six labels found or throws naming the first id it could
 * not find.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class DialogRefreshTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    /**
     * tvTime1 to tvTime5 map to tv_time_1 to tv_time_5 one for one; each field number matches its
     * id suffix.
     */
    @NonNull
    public final TextView tvTime1;

    @NonNull
    public final TextView tvTime2;

    @NonNull
    public final TextView tvTime3;

    @NonNull
    public final TextView tvTime4;

    @NonNull
    public final TextView tvTime5;

    private DialogRefreshTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvTime3, @NonNull TextView tvTime4,
            @NonNull TextView tvTime5) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvTime1 = tvTime1;
        this.tvTime2 = tvTime2;
        this.tvTime3 = tvTime3;
        this.tvTime4 = tvTime4;
        this.tvTime5 = tvTime5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRefreshTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRefreshTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_refresh_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRefreshTimeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups go cancel first, then times 1 to 5. findViewById searches the root and all its
        // descendants, so the labels may sit at any depth under the root.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_time_1;
            TextView tvTime1 = rootView.findViewById(id);
            if (tvTime1 == null) {
                break missingId;
            }

            id = R.id.tv_time_2;
            TextView tvTime2 = rootView.findViewById(id);
            if (tvTime2 == null) {
                break missingId;
            }

            id = R.id.tv_time_3;
            TextView tvTime3 = rootView.findViewById(id);
            if (tvTime3 == null) {
                break missingId;
            }

            id = R.id.tv_time_4;
            TextView tvTime4 = rootView.findViewById(id);
            if (tvTime4 == null) {
                break missingId;
            }

            id = R.id.tv_time_5;
            TextView tvTime5 = rootView.findViewById(id);
            if (tvTime5 == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The cast comes after all six lookups, so a missing
            // label is reported before a wrong root type.
            return new DialogRefreshTimeBinding((LinearLayout) rootView, tvCancel, tvTime1, tvTime2, tvTime3, tvTime4,
                    tvTime5);
        }
        // Example: a tree with tv_time_1 to tv_time_3 but no tv_time_4 stops at the fourth time
        // lookup, and the message ends with tv_time_4's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
