/*
 * Attaches a MovieHomeFragment to its inflated layout. Each required view is found by id and
 * stored in the fragment's public fields, the search box gets a text watcher, and the retry and
 * cancel buttons get click listeners that call back into the fragment. The binding keeps the views
 * it put listeners on, so unbind can take them off again. unbind nulls the fragment's fields and
 * removes the watcher and listeners. Because it clears target first, a second call throws
 * IllegalStateException.
 */
package com.talletor.movie.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class MovieHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private MovieHomeFragment target;

  private View searchFieldView;

  /**
   * Held so the same watcher instance can be removed, since removeTextChangedListener needs the
   * exact object that was added.
   */
  private TextWatcher searchFieldTextWatcher;

  private View btnRetryView;

  private View btnCancelView;

  @UiThread
  public MovieHomeFragment_ViewBinding(final MovieHomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewRegion = Utils.findRequiredViewAsType(source, R.id.recyclerViewRegion, "field 'recyclerViewRegion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.etSearchView, "field 'etSearchView' and method 'onSearchRegion'");
    target.etSearchView = Utils.castView(view, R.id.etSearchView, "field 'etSearchView'", EditText.class);
    searchFieldView = view;
    // Only onTextChanged forwards to the fragment, on every edit including programmatic setText;
    // the other two callbacks do nothing.
    searchFieldTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // castParam checks that the CharSequence is an Editable before passing it to
        // onSearchRegion, and throws if it is not.
        target.onSearchRegion(Utils.castParam(s, "onTextChanged", 0, "onSearchRegion", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchFieldTextWatcher);
    target.shimmerMovieRegionList = Utils.findRequiredViewAsType(source, R.id.shimmerMovieRegionList, "field 'shimmerMovieRegionList'", ShimmerFrameLayout.class);
    target.tvRegionTitle = Utils.findRequiredViewAsType(source, R.id.tvRegionTitle, "field 'tvRegionTitle'", CustomTextView.class);
    target.layoutEmptyView = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'layoutEmptyView'");
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    // Retry and cancel have no fields in the fragment, so their views are kept only here, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRegion = null;
    target.etSearchView = null;
    target.shimmerMovieRegionList = null;
    target.tvRegionTitle = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.ivErrorPic = null;

    ((TextView) searchFieldView).removeTextChangedListener(searchFieldTextWatcher);
    // The watcher is detached before its reference is dropped, so later typing no longer reaches a
    // fragment whose fields are now null.
    searchFieldTextWatcher = null;
    searchFieldView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
