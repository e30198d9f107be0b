/*
 * Connects ExhListActivity's layout to its fields and its click handler. The constructor looks up
 * each required view in source, stores the toolbar, list and two filter buttons into the activity,
 * and gives those two buttons plus the two join buttons a debouncing listener that forwards to
 * onViewClicked. The views that received listeners are kept here so unbind can detach them. unbind
 * clears the activity's fields and those listeners and can succeed only once; a second call throws
 * IllegalStateException.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView2;

public class ExhListActivity_ViewBinding implements Unbinder {
    private ExhListActivity target;

    /**
     * These four references exist only so unbind can remove the listeners.
     */
    private View stvAllExhibitionView;
    private View stvAllTimeView;
    private View joinExhibitionView;
    private View watchExhibitionView;

    public ExhListActivity_ViewBinding(ExhListActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.act_exp_list_toolbar, "field 'mToolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_exp_list_recyclerview, "field 'recyclerView'", RecyclerView.class);

        // findRequiredView fails when the id is not in source's view tree, so every id bound here
        // must exist in the activity's layout.
        View view = Utils.findRequiredView(source, R.id.act_exp_list_stv_all_exhibition, "field 'stvAllExhibition' and method 'onViewClicked'");
        target.stvAllExhibition = Utils.castView(view, R.id.act_exp_list_stv_all_exhibition, "field 'stvAllExhibition'", StatusTextView2.class);
        stvAllExhibitionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.act_exp_list_stv_all_time, "field 'stvAllTime' and method 'onViewClicked'");
        target.stvAllTime = Utils.castView(view, R.id.act_exp_list_stv_all_time, "field 'stvAllTime'", StatusTextView2.class);
        stvAllTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The two join buttons only get a listener; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.act_exp_list_tv_i_want_to_join_exhibition, "method 'onViewClicked'");
        joinExhibitionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.act_exp_list_tv_i_want_to_watch_exhibition, "method 'onViewClicked'");
        watchExhibitionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ExhListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes any later unbind hit the check above.
        this.target = null;

        target.mToolbar = null;
        target.recyclerView = null;
        target.stvAllExhibition = null;
        target.stvAllTime = null;

        stvAllExhibitionView.setOnClickListener(null);
        stvAllExhibitionView = null;

        stvAllTimeView.setOnClickListener(null);
        stvAllTimeView = null;

        joinExhibitionView.setOnClickListener(null);
        joinExhibitionView = null;

        watchExhibitionView.setOnClickListener(null);
        watchExhibitionView = null;
    }
}
