/*
 * Stand-in for the cat loading dialog library, which no registry here serves: a DialogFragment
 * that shows a plain loading indicator while a task runs.
 */
package com.roger.catloadinglibrary;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class CatLoadingView extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(new ProgressBar(requireContext()));
        dialog.setCancelable(false);
        return dialog;
    }
}
