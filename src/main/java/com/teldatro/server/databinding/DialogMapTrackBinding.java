/*
 * Binds the dialog_map_track layout, whose LinearLayout root is also exposed as
 * layoutBottomDialog, to its views. These are the cancel and confirm labels, four preset range
 * labels (hour before, today, yesterday, day before) and the start and end time labels. inflate
 * builds the tree and defers to bind, which searches the children in a fixed order and throws on
 * the first absent id. A binding therefore exists only when all eight text views are present.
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

public final class DialogMapTrackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind casts the root once for each field and never looks this view
     * up by id.
     */
    @NonNull
    public final LinearLayout layoutBottomDialog;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDayBefore;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvHourBefore;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final TextView tvYesterday;

    private DialogMapTrackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBottomDialog,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDayBefore,
            @NonNull TextView tvEndTime, @NonNull TextView tvHourBefore, @NonNull TextView tvStartTime,
            @NonNull TextView tvToday, @NonNull TextView tvYesterday) {
        this.rootView = rootView;
        this.layoutBottomDialog = layoutBottomDialog;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDayBefore = tvDayBefore;
        this.tvEndTime = tvEndTime;
        this.tvHourBefore = tvHourBefore;
        this.tvStartTime = tvStartTime;
        this.tvToday = tvToday;
        this.tvYesterday = tvYesterday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMapTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false, the parent may be null and only shapes the root's layout
     * params. When it is true, parent must not be null, since addView is called on it.
     */
    @NonNull
    public static DialogMapTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_map_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMapTrackBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Example: if the layout lacked tv_hour_before, the first four lookups succeed and id is
        // set to tv_hour_before's id. The null check then breaks out and the exception names that
        // id; tv_start_time and later views are never searched.
        missingId: {
            LinearLayout layoutBottomDialog = (LinearLayout) rootView;

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_day_before;
            TextView tvDayBefore = rootView.findViewById(id);
            if (tvDayBefore == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = rootView.findViewById(id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_hour_before;
            TextView tvHourBefore = rootView.findViewById(id);
            if (tvHourBefore == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TextView tvToday = rootView.findViewById(id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.tv_yesterday;
            TextView tvYesterday = rootView.findViewById(id);
            if (tvYesterday == null) {
                break missingId;
            }

            // Every reference passed here was checked for null above, which is what lets the
            // constructor parameters and fields carry NonNull.
            return new DialogMapTrackBinding((LinearLayout) rootView, layoutBottomDialog, tvCancel, tvConfirm,
                    tvDayBefore, tvEndTime, tvHourBefore, tvStartTime, tvToday, tvYesterday);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
