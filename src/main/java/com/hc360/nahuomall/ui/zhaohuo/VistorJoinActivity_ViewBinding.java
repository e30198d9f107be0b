/*
 * Connects the views of the visitor-join screen to fields of a VistorJoinActivity, routes taps on
 * seven views to its handler methods, and undoes all of it in unbind. The constructor looks up
 * each view by id in source, casts it and writes it into the activity's fields. Views that carry a
 * handler are also kept in private fields here so unbind can remove their listeners later. The
 * constructor runs with a fully inflated layout, and unbind may run at most once afterward; the
 * activity's bound fields are usable only between the two.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hc360.nahuomall.R;

public class VistorJoinActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null once unbind has run, which is how a second unbind is
   * detected.
   */
  private VistorJoinActivity target;

  /**
   * These seven fields keep each clickable view so unbind can detach its listener; tv1 and tv3
   * also sit in activity fields, but rl1 through rl4 and the submit view are held only here.
   */
  private View tv1View;

  private View tv3View;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View submitView;

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view has
   * another type, and the quoted text names the field or method involved; a layout that drops one
   * of these ids therefore fails here rather than later as a null field.
   */
  public VistorJoinActivity_ViewBinding(final VistorJoinActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup and its listener setup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv1_exp_visitor_join, "field 'tv1' and method 'chooseExh'");
    target.tv1 = Utils.castView(view, R.id.tv1_exp_visitor_join, "field 'tv1'", TextView.class);
    tv1View = view;
    // The debouncing listener ignores a tap that arrives while an earlier debounced click is still
    // being handled, so a double tap does not run chooseExh twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseExh();
      }
    });
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1_exp_visitor_join, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2_exp_visitor_join, "field 'et2'", EditText.class);
    target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv21_exp_visitor_join, "field 'tv21'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22_exp_visitor_join, "field 'tv22'", TextView.class);
    target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv23_exp_visitor_join, "field 'tv23'", TextView.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3_exp_visitor_join, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4_exp_visitor_join, "field 'et4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv3_exp_visitor_join, "field 'tv3' and method 'getCode'");
    target.tv3 = Utils.castView(view, R.id.tv3_exp_visitor_join, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_exp_visitor_join, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_exp_visitor_join, "field 'imageView'", ImageView.class);
    // rl1 through rl4 and the submit view are bound only for their clicks; the activity has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.rl1_exp_visitor_join, "method 'chooseArea1'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseArea1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2_exp_visitor_join, "method 'chooseArea2'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseArea2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3_exp_visitor_join, "method 'chooseArea3'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseArea3();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl4_exp_visitor_join, "method 'choosePhoto'");
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choosePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exp_join_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target first makes a second unbind fail fast with
    // IllegalStateException instead of running again.
    VistorJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view hierarchy; any use of them
    // after this sees null.
    target.toolbar = null;
    target.tv1 = null;
    target.et1 = null;
    target.et2 = null;
    target.tv21 = null;
    target.tv22 = null;
    target.tv23 = null;
    target.et3 = null;
    target.et4 = null;
    target.tv3 = null;
    target.recyclerView = null;
    target.imageView = null;

    // Each anonymous listener captures target, so removing them breaks the link from the views
    // back to the activity.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
