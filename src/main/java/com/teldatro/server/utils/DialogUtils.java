package com.teldatro.server.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.teldatro.server.databinding.DialogDeleteSearchHistoryBinding;
import com.teldatro.server.mvp.model.OnDialogItemClick;

public class DialogUtils {

    /**
     * Shows the "delete the search history?" question. Confirm hands the dialog to the listener,
     * which clears the history and dismisses it; cancel closes the dialog and tells the listener.
     */
    public static Dialog createDeleteSearchHistoryDialog(Context context, OnDialogItemClick listener) {
        DialogDeleteSearchHistoryBinding binding = DialogDeleteSearchHistoryBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding.dialogConfirm.setOnClickListener(v -> listener.OnConfirmClick(dialog));
        binding.dialogCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.OnCancelClick(dialog);
        });
        dialog.show();
        return dialog;
    }
}
