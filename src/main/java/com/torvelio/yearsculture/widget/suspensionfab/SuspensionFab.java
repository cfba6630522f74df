/*
 * A vertical menu layout with a hidden container of child buttons above a main button. Tapping the
 * main button toggles the container and rotates the main icon 45 degrees. addFab builds one
 * FloatingActionButton per FabAttributes and appends it to the container. Tapping a child closes
 * the menu, then reports the button and its tag to the listener. The expanded flag is the one
 * state that both click paths share.
 */
package com.torvelio.yearsculture.widget.suspensionfab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 悬浮按钮菜单：点击主按钮展开/收起 addFab 添加的子按钮
 */
public class SuspensionFab extends LinearLayout {
    private final FloatingActionButton mainFab;
    private final LinearLayout fabContainer;
    private OnFabClickListener fabClickListener;
    private boolean expanded = false;

    public SuspensionFab(Context context) {
        this(context, null);
    }

    public SuspensionFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        fabContainer = new LinearLayout(context);
        fabContainer.setOrientation(VERTICAL);
        fabContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        // Starts hidden to match expanded = false.
        fabContainer.setVisibility(GONE);
        // Added before the main button so the children stack above it in this vertical layout.
        addView(fabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mainFab = new FloatingActionButton(context);
        mainFab.setImageResource(android.R.drawable.ic_input_add);
        mainFab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the current flag, so each tap flips between open and closed.
                setExpanded(!expanded);
            }
        });
        addView(mainFab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void addFab(FabAttributes... attrs) {
        // 10 dp in pixels, truncated. At density 2.5 this gives 25 px of space under each child.
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        for (final FabAttributes attr : attrs) {
            final FloatingActionButton fab = new FloatingActionButton(getContext());
            fab.setBackgroundTintList(ColorStateList.valueOf(attr.getBackgroundTint()));
            fab.setImageDrawable(attr.getSrc());
            fab.setSize(attr.getFabSize());
            fab.setCompatPressedTranslationZ(attr.getPressedTranslationZ());
            fab.setTag(attr.getTag());
            fab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes before the callback runs, so the listener sees it already
                    // collapsed.
                    setExpanded(false);
                    if (fabClickListener != null) {
                        // The tag comes from the attributes captured for this button, the same
                        // object set on it above.
                        fabClickListener.onFabClick((ImageView) v, attr.getTag());
                    }
                }
            });
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = margin;
            // Buttons are appended in argument order, so later addFab calls add buttons below
            // earlier ones, nearer the main button.
            fabContainer.addView(fab, lp);
        }
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        fabContainer.setVisibility(expanded ? VISIBLE : GONE);
        // Rotation is the only change on the main button that marks the open state.
        mainFab.setRotation(expanded ? 45 : 0);
    }

    public void setFabClickListener(OnFabClickListener fabClickListener) {
        this.fabClickListener = fabClickListener;
    }
}
