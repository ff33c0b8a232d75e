/*
 * Binds NoticeActivity's view fields to its layout and routes clicks on six views to
 * onViewClicked. The constructor looks up each id under the source view and casts it when the
 * field needs a type. It keeps every clickable view so that unbind can detach its listener and
 * then set every bound field to null. The binding can be released only once; a later call throws.
 */
package com.norritra.ani.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norritra.ani.R;
import com.norritra.ani.ui.widget.DrawableImageView;

public class NoticeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that as its already-released check.
     */
    private NoticeActivity target;

    /**
     * One view per click id, each carrying a listener installed here and held only for unbind.
     */
    private View backView;
    private View iconPlayView;
    private View deleteView;
    private View readView;
    private View notifyOpenView;
    private View notifyCloseView;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target) {
        // Lookups start at the decor view, so the layout must already be attached to the window.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field is null, so activity code that touches these views must
        // not run after unbind.
        target.ivBack = null;
        target.toolbarTitle = null;
        target.ivIconPlay = null;
        target.lyHeaderAll = null;
        target.llManager = null;
        target.rcyView = null;
        target.cbEditParent = null;
        target.tvDeleteLl = null;
        target.tvReadLl = null;
        target.tvNotifyOpen = null;
        target.tvNotifyTxt = null;
        target.ivNotifyClose = null;
        target.rlNotice = null;
        target.banner_container = null;
        target.tv_nb = null;
        target.ll_nb = null;
        target.iv_s_icon_notify_ring = null;

        // Detaching the listeners stops clicks from reaching the activity once it is released.
        backView.setOnClickListener(null);
        backView = null;
        iconPlayView.setOnClickListener(null);
        iconPlayView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        readView.setOnClickListener(null);
        readView = null;
        notifyOpenView.setOnClickListener(null);
        notifyOpenView = null;
        notifyCloseView.setOnClickListener(null);
        notifyCloseView = null;
    }

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
        this.target = target;

        View view;
        //返回按钮
        view = Utils.findRequiredView(source, R.id.dCgb, "field 'ivBack' and method 'onViewClicked'");
        // The required-view lookup throws when the id is absent, and castView throws if the view
        // is not of the field's type; the description string appears only in that error.
        target.ivBack = Utils.castView(view, R.id.dCgb, "field 'ivBack'", ImageView.class);
        backView = view;
        // A click that arrives while an earlier one is still pending is dropped; otherwise the
        // view goes to onViewClicked, which chooses the action by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // 标题
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.dfRc, "field 'toolbarTitle'", TextView.class);


        //编辑按钮
        view = Utils.findRequiredView(source, R.id.dGyf, "field 'ivIconPlay' and method 'onViewClicked'");
        target.ivIconPlay = Utils.castView(view, R.id.dGyf, "field 'ivIconPlay'", DrawableImageView.class);
        iconPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.lyHeaderAll = Utils.findRequiredViewAsType(source, R.id.dGgc, "field 'lyHeaderAll'", LinearLayout.class);
        target.llManager = Utils.findRequiredViewAsType(source, R.id.dFbR, "field 'llManager'", LinearLayout.class);
        target.rcyView = Utils.findRequiredViewAsType(source, R.id.dFSk, "field 'rcyView'", RecyclerView.class);


        // cbEditParent gets no listener here; NoticeActivity uses its visibility as the edit-mode
        // flag.
        target.cbEditParent = Utils.findRequiredViewAsType(source, R.id.ddUJ, "field 'cbEditParent'", DrawableImageView.class);

        //删除
        view = Utils.findRequiredView(source, R.id.dkMA, "field 'tvDeleteLl' and method 'onViewClicked'");
        target.tvDeleteLl = Utils.castView(view, R.id.dkMA, "field 'tvDeleteLl'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        //标为已读
        view = Utils.findRequiredView(source, R.id.dhiL, "field 'tvReadLl' and method 'onViewClicked'");
        target.tvReadLl = Utils.castView(view, R.id.dhiL, "field 'tvReadLl'", TextView.class);
        readView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        //消息开关提示
        view = Utils.findRequiredView(source, R.id.dkVz, "field 'tvNotifyOpen' and method 'onViewClicked'");
        target.tvNotifyOpen = Utils.castView(view, R.id.dkVz, "field 'tvNotifyOpen'", TextView.class);
        notifyOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvNotifyTxt = Utils.findRequiredViewAsType(source, R.id.dkXG, "field 'tvNotifyTxt'", TextView.class);
        //消息开关关闭提示
        view = Utils.findRequiredView(source, R.id.dfiv, "field 'ivNotifyClose' and method 'onViewClicked'");
        target.ivNotifyClose = Utils.castView(view, R.id.dfiv, "field 'ivNotifyClose'", ImageView.class);
        notifyCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // rlNotice is the notification prompt that onResume shows and the dfiv button hides.
        target.rlNotice = Utils.findRequiredViewAsType(source, R.id.dkRP, "field 'rlNotice'", RelativeLayout.class);
        // banner
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.dAVJ, "field 'banner_container'", LinearLayout.class);
        target.tv_nb = Utils.findRequiredViewAsType(source, R.id.dEFJ, "", TextView.class);
        // ll_nb gets no listener here; NoticeActivity.iniView sets its select-all handler
        // directly.
        target.ll_nb = Utils.findRequiredViewAsType(source, R.id.dilu, "", LinearLayout.class);
        target.iv_s_icon_notify_ring = Utils.findRequiredViewAsType(source, R.id.dKQY, "field 'iv_s_icon_notify_ring'", DrawableImageView.class);
    }
}
