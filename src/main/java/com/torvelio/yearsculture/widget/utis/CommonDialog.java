/*
 * Builds a confirm dialog entirely in code: a fixed title, the message, a divider and a row of
 * cancel and confirm labels, four fifths of the screen wide. onCreate reads the button labels when
 * it builds the views, so the chained setters must be called before the dialog is first shown.
 * Both labels route to onClick, which reports only which one was tapped. Dismissing the dialog is
 * left to the listener.
 */
package com.torvelio.yearsculture.widget.utis;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：标题 + 内容 + 取消/确定；点击按钮只回调 OnCloseListener，由调用方关闭
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
    /**
     * It is final and has no setter, so every dialog shows the same title.
     */
    private final String title = "提示";
    private String content;
    private String positiveName = "确定";
    private String negativeName = "取消";
    private OnCloseListener listener;

    public CommonDialog(Context context, String content, OnCloseListener listener) {
        super(context);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Only takes effect before the first show, because onCreate reads the labels once.
     */
    public CommonDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommonDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the setContentView call further down in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches don't close the dialog. The back key still can, and that path doesn't
        // reach the listener.
        setCanceledOnTouchOutside(false);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        TextView tvTitle = text(title, 17, 0xFF333333);
        tvTitle.setPadding(dp(16), dp(16), dp(16), dp(8));
        root.addView(tvTitle);
        TextView tvContent = text(content, 15, 0xFF666666);
        tvContent.setPadding(dp(20), dp(8), dp(20), dp(20));
        root.addView(tvContent);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // The height of 1 is in pixels, not dp, so the line is one physical pixel thick.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        TextView tvCancel = text(negativeName, 16, 0xFF999999);
        // The platform ids only let onClick tell the labels apart: button1 means confirm, anything
        // else counts as cancel.
        tvCancel.setId(android.R.id.button2);
        tvCancel.setOnClickListener(this);
        TextView tvSubmit = text(positiveName, 16, 0xFFD4A550);
        tvSubmit.setId(android.R.id.button1);
        tvSubmit.setOnClickListener(this);
        // Width 0 with weight 1 on both labels splits the row evenly around the 1 px divider.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, dp(46), 1));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(tvSubmit, new LinearLayout.LayoutParams(0, dp(46), 1));
        root.addView(buttons);
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 *
        // 4 / 5 = 864 px.
        setContentView(root, new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            // A GradientDrawable with no color draws nothing, so only the rounded white root
            // shows.
            getWindow().setBackgroundDrawable(new GradientDrawable());
        }
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel. For example, 8 dp at density 2.75 is 22.0 + 0.5, which
        // truncates to 22.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // confirm is true only for the button1 label, so every other view reports false.
            listener.onClick(this, v.getId() == android.R.id.button1);
        }
    }

    public interface OnCloseListener {
        /**
         * @param confirm true = 确定
         */
        void onClick(Dialog dialog, boolean confirm);
    }
}
