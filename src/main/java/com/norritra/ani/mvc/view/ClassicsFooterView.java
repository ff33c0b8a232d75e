/*
 * Renders the load-more footer of a SmartRefreshLayout: an arrow, a progress image and a title
 * whose text follows the layout's refresh states. The constructor inflates the layout and reads
 * ClassicsFooter attributes for sizes, drawables, colors and the seven state texts, falling back
 * to the static defaults and then to string resources. The layout then drives onStateChanged,
 * onStartAnimator and onFinish. setNoMoreData toggles a flag that freezes those callbacks and
 * keeps the nothing text shown until the flag is cleared.
 */
package com.norritra.ani.mvc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.norritra.ani.R;
import com.norritra.ani.base.App;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

/**
 * 经典上拉加载
 */
public class ClassicsFooterView extends InternalClassics<ClassicsFooterView> implements RefreshFooter {

    /**
     * The defaults are read through App.getInstance() when the class is first loaded, so the App
     * instance must exist by then. They are public and mutable, so a change affects only footers
     * built afterwards. The pulling, release, loading and refreshing defaults all share
     * text_loading.
     */
    public static String defaultPullingText = App.getInstance().getResources().getString(R.string.text_loading);
    public static String defaultReleaseText = App.getInstance().getResources().getString(R.string.text_loading);
    public static String defaultLoadingText = App.getInstance().getResources().getString(R.string.text_loading);
    public static String defaultRefreshingText = App.getInstance().getResources().getString(R.string.text_loading);
    /**
     * Finish and failed defaults are empty rather than null, so the constructor reaches the
     * srl_footer_finish and srl_footer_failed resources only if these are set to null.
     */
    public static String defaultFinishText = "";
    public static String defaultFailedText = "";
    public static String defaultNothingText = App.getInstance().getResources().getString(R.string.text_empty);

    /**
     * Per-instance texts are fixed in the constructor from the attribute, then the matching static
     * default, then a string resource, in that order.
     */
    protected String pullingText;
    protected String releaseText;
    protected String loadingText;
    protected String refreshingText;
    protected String finishText;
    protected String failedText;
    protected String nothingText;
    /**
     * While true, the state, animator and finish callbacks leave the title on nothingText and the
     * arrow hidden.
     */
    protected boolean noMoreData = false;

    public ClassicsFooterView(Context context) {
        // Delegates with null attributes, so every text comes from the static defaults or
        // resources.
        this(context, null);
    }

    public ClassicsFooterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflation must come first, since every findViewById below looks up views from
        // srl_classics_footer.
        inflate(context, R.layout.srl_classics_footer, this);
        ImageView arrowView = (ImageView) findViewById(R.id.srl_classics_arrow);
        ImageView progressView = (ImageView) findViewById(R.id.srl_classics_progress);
        mTitleText = (TextView) findViewById(R.id.srl_classics_title);

        mArrowView = arrowView;
        mProgressView = progressView;

        TypedArray ta = context.obtainStyledAttributes(attrs, com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // Both images share one right margin, 20dp unless srlDrawableMarginRight is set.
        lpProgress.rightMargin = lpArrow.rightMargin = ta.getDimensionPixelSize(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlDrawableMarginRight, com.scwang.smartrefresh.layout.util.SmartUtil.dp2px(20));
        // getLayoutDimension returns the current width or height when an attribute is absent. The
        // specific arrow and progress sizes are applied first and srlDrawableSize afterwards, so
        // srlDrawableSize wins when both are given.
        lpArrow.width = ta.getLayoutDimension(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);
        lpArrow.width = ta.getLayoutDimension(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        // The inherited finish duration and spinner style are kept unless attributes override
        // them; the style attribute is used as an index into SpinnerStyle.values.
        mFinishDuration = ta.getInt(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        // Arrow drawable priority is the srlDrawableArrow attribute, then any drawable already in
        // the inflated layout, else a new ArrowDrawable in a fixed color, kept in mArrowDrawable.
        if (ta.hasValue(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlDrawableArrow)) {
            arrowView.setImageDrawable(ta.getDrawable(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (arrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            arrowView.setImageDrawable(mArrowDrawable);
        }

        // The progress image follows the same priority, with a new ProgressDrawable as the last
        // fallback.
        if (ta.hasValue(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlDrawableProgress)) {
            progressView.setImageDrawable(ta.getDrawable(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlDrawableProgress));
        } else if (progressView.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            progressView.setImageDrawable(mProgressDrawable);
        }

        // The 16dp fallback is never used, because the size is applied only when the attribute
        // exists.
        if (ta.hasValue(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextSizeTitle, com.scwang.smartrefresh.layout.util.SmartUtil.dp2px(16)));
        }
        if (ta.hasValue(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        // Each text resolves as attribute, then static default, then srl_footer string; with the
        // shipped defaults, only a default set to null reaches the resource.
        if (ta.hasValue(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextPulling)) {
            pullingText = ta.getString(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextPulling);
        } else {
            if (defaultPullingText != null) {
                pullingText = defaultPullingText;
            } else {
                pullingText = context.getString(R.string.srl_footer_pulling);
            }
        }

        if (ta.hasValue(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextRelease)) {
            releaseText = ta.getString(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextRelease);
        } else {
            if (defaultReleaseText != null) {
                releaseText = defaultReleaseText;
            } else {
                releaseText = context.getString(R.string.srl_footer_release);
            }
        }

        if (ta.hasValue(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextLoading)) {
            loadingText = ta.getString(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextLoading);
        } else {
            if (defaultLoadingText != null) {
                loadingText = defaultLoadingText;
            } else {
                loadingText = context.getString(R.string.srl_footer_loading);
            }
        }

        if (ta.hasValue(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextRefreshing)) {
            refreshingText = ta.getString(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextRefreshing);
        } else {
            if (defaultRefreshingText != null) {
                refreshingText = defaultRefreshingText;
            } else {
                refreshingText = context.getString(R.string.srl_footer_refreshing);
            }
        }

        if (ta.hasValue(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextFinish)) {
            finishText = ta.getString(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextFinish);
        } else {
            if (defaultFinishText != null) {
                finishText = defaultFinishText;
            } else {
                finishText = context.getString(R.string.srl_footer_finish);
            }
        }

        if (ta.hasValue(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextFailed)) {
            failedText = ta.getString(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextFailed);
        } else {
            if (defaultFailedText != null) {
                failedText = defaultFailedText;
            } else {
                failedText = context.getString(R.string.srl_footer_failed);
            }
        }

        if (ta.hasValue(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextNothing)) {
            nothingText = ta.getString(com.scwang.smart.refresh.footer.classics.R.styleable.ClassicsFooter_srlTextNothing);
        } else {
            if (defaultNothingText != null) {
                nothingText = defaultNothingText;
            } else {
                nothingText = context.getString(R.string.srl_footer_nothing);
            }
        }

        // Recycling must follow the last read, since the TypedArray cannot be used afterwards.
        ta.recycle();

        // Passing null leaves the progress image's view animator without a custom interpolator.
        progressView.animate().setInterpolator(null);
        // In edit mode (the layout preview) the footer shows the loading text with the progress
        // image. At runtime it starts with the pulling text and only the arrow visible.
        mTitleText.setText(isInEditMode() ? loadingText : pullingText);

        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }

    }

    /**
     * Skips the inherited start animation while noMoreData is set, so the progress indicator does
     * not run under the nothing text.
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        if (!noMoreData) {
            super.onStartAnimator(refreshLayout, height, extendHeight);
        }
    }

    /**
     * Sets the finish or failed text before delegating, so it stays visible during the inherited
     * finish handling. With noMoreData set, the text is left alone and 0 is returned instead.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (!noMoreData) {
            mTitleText.setText(success ? finishText : failedText);
            return super.onFinish(layout, success);
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The arrow is fetched before the flag check; while noMoreData is set, no state change
        // touches the footer.
        ImageView arrowView = (ImageView) this.mArrowView;
        if (!noMoreData) {
            switch (newState) {
                // None has no break and falls into PullUpToLoad, so returning to idle also shows
                // the arrow, sets the pulling text and turns the arrow to 180 degrees.
                case None:
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    mTitleText.setText(pullingText);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    mTitleText.setText(loadingText);
                    break;
                // ReleaseToLoad turns the arrow back to 0 degrees, so the two rotations flip it as
                // the drag crosses the release point. States not listed here leave the view
                // unchanged.
                case ReleaseToLoad:
                    mTitleText.setText(releaseText);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Acts only when the flag actually changes, so repeat calls do not overwrite text set by
     * onStateChanged or onFinish. Clearing the flag restores the pulling text and the arrow. The
     * method returns true in every case.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            ImageView arrowView = (ImageView) mArrowView;
            if (noMoreData) {
                mTitleText.setText(nothingText);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(pullingText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    /**
     * Colors are forwarded only in FixedBehind style; in every other style the call is ignored.
     */
    @SuppressWarnings({"deprecation", "all"})
    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

}
