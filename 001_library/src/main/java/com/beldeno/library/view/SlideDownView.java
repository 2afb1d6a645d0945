/*
 * A notification bar that slides down into place and then hides itself after a delay. The
 * constructors read optional XML attributes, build the inner image and text layout in code, and
 * create a DelayedTaskManager that runs the auto-hide on the main thread. Setters only store
 * values and invalidate. onDraw then copies the stored texts, sizes, image and colour into the
 * child views found by id, so changes appear on the next draw. showFunctionBar animates
 * translationY in and schedules hideFunctionBar, which slides the bar back up.
 */
package com.beldeno.library.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.beldeno.library.R;
import com.beldeno.library.utils.LogK;

public class SlideDownView extends LinearLayout {
    private String mTextTitle = "";
    /**
     * Default sizes. They are passed to the text views as dip when the layout is built, and onDraw
     * reapplies them with setTextSize(float), which uses sp.
     */
    private float mTextTitleSize = 15;
    private String mTextContent = "";
    private float mTextContentSize = 12;
    private int mCustomImage;
    /**
     * Duration of the no-argument hide; a value of 0 makes that hide finish at once.
     */
    private int mHideMilliseconds;
    /**
     * Only read inside setType, right after it is written.
     */
    private int view_type;
    /**
     * Applied to the inner main layout, not to this view's own background, by addLinearLayoutView
     * and onDraw.
     */
    private int view_bg = Color.parseColor("#4CB050");
    private final boolean isExpanded = false;
    /**
     * Read only when the layout is built.
     */
    private boolean mViewCenter; // 默认false
    /**
     * One per view; its background thread is created in initView.
     */
    private DelayedTaskManager taskManager;
    private float targetTranslationY;  // View最终位置
    private float overshootTranslationY;  // 过冲位置

    public SlideDownView(Context context) {
        super(context);
        initView(null);
    }

    public SlideDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public SlideDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }


    /**
     * Without attrs, mHideMilliseconds stays 0 and mViewCenter stays false. With attrs, they default
     * to 300 ms and true. A missing text attribute gives null, which the isEmpty checks treat as
     * empty.
     */
    private void initView(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SlideDownView);
            mCustomImage = typedArray.getResourceId(R.styleable.SlideDownView_custom_image, 0);//int值
            mTextTitle = typedArray.getString(R.styleable.SlideDownView_text_title);
            mTextTitleSize = typedArray.getFloat(R.styleable.SlideDownView_text_title_size, mTextTitleSize);
            mTextContent = typedArray.getString(R.styleable.SlideDownView_text_content);
            mTextContentSize = typedArray.getFloat(R.styleable.SlideDownView_text_content_size, mTextContentSize);
            mHideMilliseconds = typedArray.getInteger(R.styleable.SlideDownView_hide_milliseconds, 300);
            mViewCenter = typedArray.getBoolean(R.styleable.SlideDownView_view_center, true);
            typedArray.recycle();
        }
        // Must run after the attributes are read, because the layout uses mViewCenter, the texts,
        // the sizes and mCustomImage.
        addLinearLayoutView(); // 添加布局
        initThreadPool();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // ViewGroups skip onDraw by default. onDraw is what pushes the setter values into the
        // child views, so without this flag the setters would not show.
        setWillNotDraw(false);
    }

    private void initThreadPool() {
        taskManager = new DelayedTaskManager();
    }

    // 运行时创建布局
    private void addLinearLayoutView() {
        Context context = getContext();
        // mainLayout becomes this view's first child, and onMeasure and onLayout stack the
        // children from the top down.
        LinearLayout mainLayout = new LinearLayout(context);

        // 设置 mainLayout 的属性
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        mainLayout.setLayoutParams(mainParams);
        // Tapping anywhere on the bar hides it over mHideMilliseconds.
        mainLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideFunctionBar();
            }
        });
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (mViewCenter) {
            mainLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        } else {
            mainLayout.setGravity(Gravity.CENTER_VERTICAL);
        }

        // Dip values are converted to pixels and truncated. At density 2.0 this gives 20 px left,
        // 40 px right and 70 px top padding.
        int paddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        int paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
        mainLayout.setPadding(paddingLeft, paddingTop, paddingRight, 0);
        mainLayout.setBackgroundColor(view_bg);
        // The ids set on these built views are how onDraw finds them again.
        mainLayout.setId(R.id.main_layout);

        // 创建 ImageView
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics())

        );
        // A 70 dp square with 15 dp padding on every side leaves 40 dp for the drawable. At
        // density 3.0 that is a 210 px box with 120 px inside.
        imageView.setLayoutParams(imageParams);
        imageView.setPadding(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())
        );

        // Placeholder only. onDraw sets the real resource when mCustomImage is non-zero.
        imageView.setImageResource(R.drawable.library_ic_place);
        imageView.setId(R.id.image_view);
        // A view that is GONE takes no space, so without an image the text column starts right at
        // the left padding.
        if (mCustomImage != 0) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // 创建 LinearLayout
        LinearLayout innerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams innerParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        int marginLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        innerParams.setMargins(0, 0, 0, 0); // 设置 margin
        innerLayout.setLayoutParams(innerParams);
        innerLayout.setOrientation(LinearLayout.VERTICAL);

        // 创建 TextView tv_title
        TextView tvTitle = new TextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        tvTitle.setLayoutParams(titleParams);
        // Single-line mode with an end ellipsis keeps a long title to one line, so it cannot add
        // height to the bar.
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setMaxLines(1);  // 设置最大行数为1行
        tvTitle.setSingleLine(true);  // 设置为单行模式
        tvTitle.setHorizontallyScrolling(true);  // 允许横向滚动
        tvTitle.setText(mTextTitle);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextTitleSize);
        tvTitle.setTypeface(null, Typeface.BOLD);
        tvTitle.setId(R.id.tv_title);
        // These visibility rules match onDraw: each text view is shown only when its text is
        // non-empty.
        if (!TextUtils.isEmpty(mTextTitle)) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        // 创建 View (作为空白间隔)
        View divider = new View(context);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                height
        );
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.TRANSPARENT);
        divider.setId(R.id.view_space);

        // 创建 TextView tv_content
        TextView tvContent = new TextView(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        tvContent.setLayoutParams(contentParams);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setMaxLines(1);  // 设置最大行数为1行
        tvContent.setSingleLine(true);  // 设置为单行模式
        tvContent.setHorizontallyScrolling(true);  // 允许横向滚动
        tvContent.setText(mTextContent);
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextContentSize);
        tvContent.setId(R.id.tv_content);
        if (!TextUtils.isEmpty(mTextContent)) {
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // The 5 dp spacer appears only when both texts are present. For example, a title with no
        // content shows the title alone, with no gap below it.
        if (TextUtils.isEmpty(mTextTitle) || TextUtils.isEmpty(mTextContent)) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        // 将 TextView 和 View 添加到 LinearLayout
        innerLayout.setGravity(Gravity.CENTER);
        innerLayout.addView(tvTitle);
        innerLayout.addView(divider);
        innerLayout.addView(tvContent);

        // 将 ImageView 和 LinearLayout 添加到 mainLayout
        mainLayout.addView(imageView);
        mainLayout.addView(innerLayout);
        addView(mainLayout);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureChild gives each child the parent specs minus this view's padding; child margins
        // are not taken into account.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }

        // 计算子视图的最大宽度和总高度
        int totalWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            totalWidth = Math.max(totalWidth, child.getMeasuredWidth());
            totalHeight += child.getMeasuredHeight();
        }

        // resolveSize limits the content size by the spec. With 300 px of content, AT_MOST 250
        // gives 250, EXACTLY 400 gives 400 and UNSPECIFIED gives 300.
        setMeasuredDimension(resolveSize(totalWidth, widthMeasureSpec), resolveSize(totalHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are stacked from the top-left corner at their measured sizes. The l, t, r, b
        // bounds, padding and gravity are not used.
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    /**
     * Moves the view up by 1.5 times its height, e.g. 120 px gives translationY -180, so it ends
     * fully above its own top. The duration is mHideMilliseconds.
     */
    public void hideFunctionBar() {
        animate().translationY(-getHeight() * 1.5f).setDuration(mHideMilliseconds).setInterpolator(new AccelerateInterpolator()).start();
    }

    /**
     * Same slide up as hideFunctionBar() but with the given duration; 0 ends at the hidden offset
     * without a visible slide.
     */
    public void hideFunctionBar(long milliseconds) {
        animate().translationY(-getHeight() * 1.5f).setDuration(milliseconds).setInterpolator(new AccelerateInterpolator()).start();
    }

    public void showFunctionBar() {
        // The zero-duration hide targets the hidden offset first. The set then moves translationY
        // to 20 dp below the rest position in 300 ms and back to 0 in 200 ms, so at density 2.0
        // the bar overshoots by 40 px before it settles.
        hideFunctionBar(0);
        float dpi_20 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(
                ObjectAnimator.ofFloat(this, "translationY", dpi_20).setDuration(300),
                ObjectAnimator.ofFloat(this, "translationY", 0).setDuration(200));

        // The interpolator set on the AnimatorSet is passed to both child animators.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                LogK.e("Animation 动画开始");
                // 延迟一段时间后自动隐藏
                taskManager.scheduleTask(3000, () -> {
                    // 在主线程中执行的代码
                    LogK.e("执行任务=" + System.currentTimeMillis());
                    // Runs on the main thread because DelayedTaskManager posts it there, which the
                    // view's property animator requires.
                    hideFunctionBar();
                });
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogK.e("Animation 动画完成");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                LogK.e("Animation 动画被取消");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                LogK.e("Animation 循环动画");
            }
        });
        animatorSet.start();
    }

    /**
     * Each setter stores its value and invalidates; the child views only change when onDraw next
     * runs.
     */
    public void setTextTitle(String mTextTitle) {
        this.mTextTitle = mTextTitle;
        invalidate();
    }

    /**
     * Takes an int argument, which is widened to the float field.
     */
    public void setTextTitleSize(int mTextTitleSize) {
        this.mTextTitleSize = mTextTitleSize;
        invalidate();
    }

    public void setTextContent(String mTextContent) {
        this.mTextContent = mTextContent;
        invalidate();
    }

    public void setTextContentSize(int mTextContentSize) {
        this.mTextContentSize = mTextContentSize;
        invalidate();
    }

    public void setCustomImage(@DrawableRes int mCustomImage) {
        this.mCustomImage = mCustomImage;
        invalidate();
    }

    /**
     * No invalidate is needed because the value is only read when a hide starts; it takes effect
     * on the next no-argument hide.
     */
    public void setHide_milliseconds(int hide_milliseconds) {
        this.mHideMilliseconds = hide_milliseconds;
    }

    @Override
    public void setBackgroundColor(int view_bg) {
        this.view_bg = view_bg;
        invalidate();
    }

    public void setBackgroundColor(String view_bg) {
        // Color.parseColor throws IllegalArgumentException for an unknown colour string, before
        // anything is stored.
        this.view_bg = Color.parseColor(view_bg);
        invalidate();
    }

    public void setType(int type) {
        this.view_type = type;
        // Type 0 picks the first colour and any other type picks the second. The setBackgroundColor
        // methods can change it again, since onDraw only applies view_bg.
        if (view_type == 0) {
            view_bg = Color.parseColor("#4CB050");
        } else {
            view_bg = Color.parseColor("#FF4443");
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each draw looks up the child views by the ids set in addLinearLayoutView and rewrites
        // their text, sizes, visibility, image and colour from the fields.
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(mTextTitle);
        tv_title.setTextSize(mTextTitleSize);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(mTextContent);
        tv_content.setTextSize(mTextContentSize);
        ImageView image_view = findViewById(R.id.image_view);
        View view_space = findViewById(R.id.view_space);

        // Same visibility rules as when the layout is built, so a text that is later set to empty
        // also hides its view and the spacer. For example, title "Saved" with content "" shows the
        // title and hides the content and the spacer.
        if (TextUtils.isEmpty(mTextTitle) || TextUtils.isEmpty(mTextContent)) {
            view_space.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mTextTitle)) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(mTextContent)) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
            }
        } else {
            view_space.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
        }

        // A non-zero resource replaces the placeholder and shows the image; 0 hides it.
        if (mCustomImage != 0) {
            image_view.setVisibility(View.VISIBLE);
            image_view.setImageResource(mCustomImage);
        } else {
            image_view.setVisibility(View.GONE);
        }

        LinearLayout main_layout = findViewById(R.id.main_layout);
        main_layout.setBackgroundColor(view_bg);
    }
}
