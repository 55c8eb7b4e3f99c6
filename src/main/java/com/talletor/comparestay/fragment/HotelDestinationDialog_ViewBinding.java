/*
 * Looks up the hotel destination dialog's views in a source view hierarchy, stores them in the
 * dialog's fields and routes click and text-change events to its handler methods through
 * ButterKnife's Utils helpers. The constructor does every lookup and listener registration in one
 * pass, and unbind reverses it by clearing the dialog's fields and detaching each listener. The
 * binding keeps its own references to the views that carry listeners, so unbind can still reach
 * them after the dialog's fields are nulled. The constructor must run before unbind, and unbind
 * works only once.
 */
package com.talletor.comparestay.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class HotelDestinationDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect that the bindings
   * were already cleared.
   */
  private HotelDestinationDialog target;

  private View ivCloseView;

  private View editTextSearchView;

  /**
   * Held so that unbind can pass this same instance to removeTextChangedListener, which removes
   * only the exact watcher object that was added.
   */
  private TextWatcher editTextSearchWatcher;

  private View ivBackView;

  private View btnRetryView;

  private View btnCancelView;

  @UiThread
  public HotelDestinationDialog_ViewBinding(final HotelDestinationDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted description goes into the error message, so a layout missing any of these ids fails
    // here rather than later.
    target.recyclerViewHotelLocation = Utils.findRequiredViewAsType(source, R.id.recyclerViewHotelDestinations, "field 'recyclerViewHotelLocation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickClose'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", CustomImageView.class);
    ivCloseView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so the close
    // handler is not run several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextSearch, "field 'editTextSearch' and method 'onTextChange'");
    target.editTextSearch = Utils.castView(view, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    editTextSearchView = view;
    editTextSearchWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only onTextChanged forwards to the dialog, and the other two callbacks do nothing. The
        // CharSequence is cast to Editable, which holds for an EditText's own text.
        target.onTextChange(Utils.castParam(text, "onTextChanged", 0, "onTextChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextSearchWatcher);
    target.shimmerHotelDestinationList = Utils.findRequiredViewAsType(source, R.id.shimmerHotelDestinationList, "field 'shimmerHotelDestinationList'", ShimmerFrameLayout.class);
    // These views are only checked for presence; the dialog keeps no reference to them.
    Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBarLayout'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layoutEmptyView, "field 'layoutEmptyView'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    // The back, retry and cancel buttons get listeners but no dialog field, so only this binding
    // holds their references.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDestinationDialog target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, the binding is already marked as cleared.
    this.target = null;

    target.recyclerViewHotelLocation = null;
    target.ivClose = null;
    target.editTextSearch = null;
    target.shimmerHotelDestinationList = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ((TextView) editTextSearchView).removeTextChangedListener(editTextSearchWatcher);
    editTextSearchWatcher = null;
    editTextSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
