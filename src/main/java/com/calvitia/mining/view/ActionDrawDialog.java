/*
 * Wraps a Dialog built from dialog_actiondraw with chainable setters for title, content and two
 * buttons. builder() must be called first, since it inflates the layout, finds the four text views
 * and creates the Dialog. Every other method uses those fields.
 */
package com.calvitia.mining.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvitia.mining.R;

//提现确认框
public class ActionDrawDialog {
    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;

    public ActionDrawDialog(Context context) {
        this.context = context;
    }

    public ActionDrawDialog builder() {
        // Inflated with a null parent because setContentView gives the view its place in the
        // Dialog's window.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_actiondraw, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        return this;
    }

    public ActionDrawDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionDrawDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionDrawDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public ActionDrawDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public ActionDrawDialog setCancel(String text, View.OnClickListener listener) {
        return setButton(tvCancel, text, listener);
    }

    public ActionDrawDialog setConfirm(String text, View.OnClickListener listener) {
        return setButton(tvConfirm, text, listener);
    }

    //按钮执行其监听后关闭对话框
    private ActionDrawDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        // Replaces any earlier listener on the button. listener must be non-null, since a click
        // calls it before dismissing.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
