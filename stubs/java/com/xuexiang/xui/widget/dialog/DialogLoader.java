// Stand-in for XUI's DialogLoader (XUI isn't served here): confirm and context-menu dialogs built
// on AppCompat's AlertDialog, with only the members this app calls.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogLoader {

    private static final DialogLoader INSTANCE = new DialogLoader();

    private DialogLoader() {
    }

    public static DialogLoader getInstance() {
        return INSTANCE;
    }

    public Dialog showConfirmDialog(Context context, String content, String submitText,
                                    DialogInterface.OnClickListener submitListener,
                                    String cancelText,
                                    DialogInterface.OnClickListener cancelListener) {
        return showConfirmDialog(context, null, content, submitText, submitListener,
                cancelText, cancelListener);
    }

    public Dialog showConfirmDialog(Context context, String title, String content,
                                    String submitText,
                                    DialogInterface.OnClickListener submitListener,
                                    String cancelText,
                                    DialogInterface.OnClickListener cancelListener) {
        // Each call builds and shows a new AppCompat AlertDialog, so the look comes from the app
        // theme, not from a swappable dialog strategy as in XUI's DialogLoader.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(submitText, submitListener)
                .setNegativeButton(cancelText, cancelListener);
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    public Dialog showContextMenuDialog(Context context, String title, String[] items,
                                        DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, listener)
                .show();
    }
}
