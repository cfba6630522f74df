/*
 * Shows announcement items one after another as styled TextViews, taken either from a list or from
 * one string cut into width-sized chunks. init reads the XML attributes for interval, animation
 * duration, text size and color, gravity and direction. startWithText waits for the first layout
 * so the width is known, then splits the text into AnnouncementBean items. start shows the first
 * item; when there are more items, the end of each in-animation prepares the next one for the
 * following flip. Child TextViews are reused through a three-slot index and tagged with their item
 * position, and getPosition and the click listener read that tag back.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AnimRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageRecommBean;
import com.torvelio.yearsculture.utils.CenterAlignImageSpan;
import com.torvelio.yearsculture.utils.URLImageParser;
import com.yang.base.utils.DisplayUtil;
import com.yang.base.utils.check.CheckUtil;

import java.util.ArrayList;
import java.util.List;

public class MarqueeImageView extends ViewFlipper {
    private static final int DIRECTION_BOTTOM_TO_TOP = 0;
    private static final int DIRECTION_TOP_TO_BOTTOM = 1;
    private static final int DIRECTION_RIGHT_TO_LEFT = 2;
    private static final int DIRECTION_LEFT_TO_RIGHT = 3;

    private static final int GRAVITY_LEFT = 0;
    private static final int GRAVITY_CENTER = 1;
    private static final int GRAVITY_RIGHT = 2;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    /**
     * Index in notices of the item most recently prepared; it advances when each in-animation ends
     * and wraps back to 0.
     */
    private int position;
    private int interval = 3000;//翻页间隔
    /**
     * True only when the duration came from XML; only then are the durations of the loaded
     * animations overridden.
     */
    private boolean hasSetAnimDuration = false;
    private int animDuration = 1000;//翻页动画执行时间
    private int textSize = 14;
    private int textColor = 0xFFFFFFFF;
    private boolean singleLine = false;
    private int gravity = Gravity.LEFT + Gravity.CENTER_VERTICAL;
    private boolean hasSetDirection = false;
    private int direction = DIRECTION_BOTTOM_TO_TOP;

    /**
     * init replaces these defaults unless XML gives a direction value outside the four known
     * constants.
     */
    @AnimRes
    private int inAnimResId = R.anim.anim_home_bottom_in;
    @AnimRes
    private int outAnimResId = R.anim.anim_home_bottom_out;

    private List<HomePageRecommBean.ClassListBean.AnnouncementBean> notices = new ArrayList<>();

    public MarqueeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        interval = typedArray.getInteger(3, interval);
        hasSetAnimDuration = typedArray.hasValue(0);
        animDuration = typedArray.getInteger(0, animDuration);
        singleLine = typedArray.getBoolean(4, singleLine);
        if (typedArray.hasValue(6)) {
            // The dimension is read in pixels and converted to sp, because
            // TextView.setTextSize(float) takes sp and startWithFixedWidth divides a dp width by
            // this value.
            textSize = ((int) typedArray.getDimension(6, textSize));
            textSize = DisplayUtil.px2sp(context, textSize);
        }
        textColor = typedArray.getColor(5, textColor);
        // A gravity value outside 0 to 2 leaves the default of left and vertically centered.
        int gravityVal = typedArray.getInt(2, GRAVITY_LEFT);
        switch (gravityVal) {
            case GRAVITY_LEFT:
                gravity = Gravity.LEFT + Gravity.CENTER_VERTICAL;
                break;
            case GRAVITY_CENTER:
                gravity = Gravity.CENTER;
                break;
            case GRAVITY_RIGHT:
                gravity = Gravity.RIGHT + Gravity.CENTER_VERTICAL;
                break;
        }

        hasSetDirection = typedArray.hasValue(1);
        direction = typedArray.getInt(1, direction);
        if (hasSetDirection) {
            switch (direction) {
                case DIRECTION_BOTTOM_TO_TOP:
                    inAnimResId = R.anim.anim_bottom_in;
                    outAnimResId = R.anim.anim_top_out;
                    break;
                case DIRECTION_TOP_TO_BOTTOM:
                    inAnimResId = R.anim.anim_top_in;
                    outAnimResId = R.anim.anim_bottom_out;
                    break;
                case DIRECTION_RIGHT_TO_LEFT:
                    inAnimResId = R.anim.anim_right_in;
                    outAnimResId = R.anim.anim_left_out;
                    break;
                case DIRECTION_LEFT_TO_RIGHT:
                    inAnimResId = R.anim.anim_left_in;
                    outAnimResId = R.anim.anim_right_out;
                    break;
            }
        } else {
            inAnimResId = R.anim.anim_bottom_in;
            outAnimResId = R.anim.anim_top_out;
        }

        typedArray.recycle();

        // This only sets the interval; flipping does not begin until start calls startFlipping.
        setFlipInterval(interval);
    }

    public void startWithText(final String notice) {
        startWithText(notice, inAnimResId, outAnimResId);
    }

    /**
     * 启动MarqueeView
     * 这里是1. 使用屏幕宽度除以字宽 即每行可以放的字数
     * 2. 全部的字除行的所有可放的字数 即共有多少行(最后一行 可能字不充满)
     * 3。 循环添加View
     */
    public void startWithText(final String notice, @AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        // Null or empty text returns without touching the current children.
        if (TextUtils.isEmpty(notice)) return;
        ViewTreeObserver vto = MarqueeImageView.this.getViewTreeObserver();
        // getWidth returns 0 before layout, so splitting is deferred to the next global layout.
        // The listener removes itself first, so it runs only once per call.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from Jelly Bean on; older releases need
                // the deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    MarqueeImageView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    MarqueeImageView.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                startWithFixedWidth(notice, inAnimResId, outAnimResId);
            }
        });
    }


    /**
     * 启动MarqueeView
     * 这里的逻辑是：
     * 1、使用屏幕宽度除以字宽，即每行可以放的字数；
     * 2、依次循环添加View，此处很简单
     */
    private void startWithFixedWidth(String notice, @AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        int noticeLength = notice.length();
        // The width is converted to dp and divided by the sp text size to get characters per
        // chunk. For example, a width of 300dp with textSize 14 gives 21 characters.
        int rollLineCharNumber = DisplayUtil.px2dip(getContext(), getWidth());
        // A zero width, for example a view that is still unmeasured or has zero width, throws
        // instead of dividing into empty chunks.
        if (rollLineCharNumber == 0) {
            throw new RuntimeException("Please set the width of MarqueeView !");
        }
        rollLineCharNumber = rollLineCharNumber / textSize;

        List<String> content = new ArrayList<>();
        if (noticeLength <= rollLineCharNumber) {
            //最简单的情况
            content.add(notice);
        } else {
            int rollNoticeLineCount = noticeLength / rollLineCharNumber;
            // This is ceiling division: 50 characters at 21 per chunk give 2 full chunks plus a
            // remainder of 8, so 3 chunks.
            rollNoticeLineCount = rollNoticeLineCount + (noticeLength % rollLineCharNumber != 0 ? 1 : 0);
            for (int i = 0; i < rollNoticeLineCount; i++) {
                // The end index is clamped to the text length, so the last chunk may be shorter;
                // for 50 characters the chunks are 0–21, 21–42 and 42–50.
                String text = notice.substring(i * rollLineCharNumber, (i + 1) * rollLineCharNumber >= noticeLength ? noticeLength : ((i + 1) * rollLineCharNumber));
                content.add(text);
            }
        }

        // setNotices accepts any list, including null, so the list is recreated here if needed.
        if (notices == null) {
            notices = new ArrayList<>();
        }
        // setNotices keeps the caller's list by reference, so this clear also empties a list
        // passed earlier to startWithList.
        notices.clear();
        for (String text : content) {
            HomePageRecommBean.ClassListBean.AnnouncementBean bean = new HomePageRecommBean.ClassListBean.AnnouncementBean();
            bean.setArticle_title(text);
            notices.add(bean);
        }

        start(inAnimResId, outAnimResId);
    }

    /**
     * 启动MarqueeView
     */
    public void startWithList(List<HomePageRecommBean.ClassListBean.AnnouncementBean> notices) {
        startWithList(notices, inAnimResId, outAnimResId);
    }

    /**
     * 启动MarqueeView
     */
    public void startWithList(List<HomePageRecommBean.ClassListBean.AnnouncementBean> notices, @AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        if (CheckUtil.isEmptys(notices)) return;

        // The list is stored by reference, not copied.
        setNotices(notices);
        start(inAnimResId, outAnimResId);
    }

    /**
     * 启动
     */
    private boolean start(@AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        // Each start discards the old children, any running animation and the old position.
        this.removeAllViews();
        this.clearAnimation();

        this.position = 0;

        // Only the first item is added here; each later item is added when an in-animation ends.
        // Flipping starts only when there is more than one item, so a single item stays still.
        addView(createTextView(notices.get(position)));
        if (notices.size() > 1) {
            setInAndOutAnimation(inAnimResId, outAnimResId);
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // With three items, position goes 1, 2, 0, 1 and so on, one step per completed
                    // in-animation.
                    position++;
                    if (position >= notices.size()) position = 0;
                    View view = createTextView(notices.get(position));
                    // A reused child is already attached, so only a newly created view is added.
                    if (view.getParent() == null) addView(view);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startFlipping();
        }
        return true;
    }

    /**
     * 创建要展示的View
     */
    private TextView createTextView(final HomePageRecommBean.ClassListBean.AnnouncementBean notice) {
        // The child after the displayed one, modulo 3, is reused when it exists. New views are
        // created only while fewer than three children exist, so the child count never goes past
        // three.
        TextView textView = (TextView) MarqueeImageView.this.getChildAt((MarqueeImageView.this.getDisplayedChild() + 1) % 3);
        if (textView == null) {
            textView = new TextView(getContext());
            // The width is fixed at 200dp, independent of the flipper's own width.
            textView.setWidth(DisplayUtil.dip2px(getContext(), 200));
            textView.setPadding(DisplayUtil.dip2px(getContext(), 20), DisplayUtil.dip2px(getContext(), 6), 0, DisplayUtil.dip2px(getContext(), 6));
            textView.setBackgroundResource(R.drawable.main_danmu);
            textView.setTextColor(textColor);
            textView.setTextSize(textSize);
            textView.setSingleLine(singleLine);
            textView.setEllipsize(TextUtils.TruncateAt.END);//超出部分省略号
            textView.setVisibility(VISIBLE);
            textView.setMaxEms(1);
        }
        //添加点击事件
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position reported is the displayed child's tag, read through
                    // getPosition, not the tag of the clicked view.
                    onItemClickListener.onItemClick(MarqueeImageView.this.getPosition(), (TextView) v);
                }
            }
        });

        if (TextUtils.isEmpty(notice.getMember_avatar())) {
            textView.setText(notice.getArticle_title());
        } else {
            // When an avatar URL is present, its drawable is scaled to 16dp and placed as a
            // centered image span over the first of two characters prepended to the title.
            URLImageParser imgParam = new URLImageParser(textView, getContext(), DisplayUtil.dip2px(getContext(), 16));
            Drawable drawable = imgParam.getDrawable(notice.getMember_avatar());
            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
            SpannableString spannableString;
            if (!TextUtils.isEmpty(notice.getArticle_title()) && notice.getArticle_title().length() >= 2) {
                spannableString = new SpannableString("　　" + notice.getArticle_title());
                spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString("　　" + notice.getArticle_title());
                spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            textView.setText(spannableString);

        }

        textView.setGravity(gravity);
        // The tag records the item index, which getPosition and the click callback read back.
        textView.setTag(position);
        return textView;
    }

    public int getPosition() {
        // Relies on every child being created by createTextView, which always sets an Integer tag.
        return (int) MarqueeImageView.this.getCurrentView().getTag();
    }

    public List<HomePageRecommBean.ClassListBean.AnnouncementBean> getNotices() {
        return notices;
    }

    public void setNotices(List<HomePageRecommBean.ClassListBean.AnnouncementBean> notices) {
        this.notices = notices;
    }


    /**
     * 添加item 的点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置翻页动画
     */
    private void setInAndOutAnimation(@AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        // The animations are loaded again on every start, so a later XML duration or a different
        // resource id takes effect each time.
        Animation animIn = AnimationUtils.loadAnimation(getContext(), inAnimResId);
        if (hasSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(getContext(), outAnimResId);
        if (hasSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }
}
