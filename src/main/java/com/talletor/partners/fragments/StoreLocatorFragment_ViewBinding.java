/*
 * Connects StoreLocatorFragment to its inflated layout. The constructor looks up each annotated
 * view, casts it, assigns it to the fragment's field, and adds debounced click listeners that call
 * the fragment's click handlers. The four clickable views are kept so unbind can detach their
 * listeners. unbind nulls every field; it must be called once, after the constructor, and a second
 * call throws.
 */
package com.talletor.partners.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.card.MaterialCardView;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class StoreLocatorFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private StoreLocatorFragment target;

  /**
   * The clickable views (list, terrain, satellite and edit) are held only so that unbind can
   * remove their listeners.
   */
  private View viewListButton;

  private View terrainButton;

  private View satelliteButton;

  private View editButton;

  @UiThread
  public StoreLocatorFragment_ViewBinding(final StoreLocatorFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException when the id is missing from the layout or the
    // view has the wrong type. A layout change therefore fails at bind time rather than later with
    // a null field.
    target.ivPartner = Utils.findRequiredViewAsType(source, R.id.iv_partner, "field 'ivPartner'", CustomImageView.class);
    target.tvEarnPoints = Utils.findRequiredViewAsType(source, R.id.tv_earn_points, "field 'tvEarnPoints'", CustomTextView.class);
    target.tvOnTotalSpent = Utils.findRequiredViewAsType(source, R.id.tv_on_total_spent, "field 'tvOnTotalSpent'", CustomTextView.class);
    target.recyclerStores = Utils.findRequiredViewAsType(source, R.id.recycler_stores, "field 'recyclerStores'", RecyclerView.class);
    // txt_view_list is both a field and a click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_view_list, "field 'txtViewList' and method 'onClickViewList'");
    target.txtViewList = Utils.castView(view, R.id.txt_view_list, "field 'txtViewList'", CustomTextView.class);
    viewListButton = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap runs onClickViewList
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewList();
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", CustomTextView.class);
    target.viewMapTypeOptions = Utils.findRequiredViewAsType(source, R.id.card_map_type, "field 'viewMapTypeOptions'", MaterialCardView.class);
    view = Utils.findRequiredView(source, R.id.txt_terrain, "field 'txtTerrain' and method 'onClickMapTypeTerrain'");
    target.txtTerrain = Utils.castView(view, R.id.txt_terrain, "field 'txtTerrain'", CustomTextView.class);
    terrainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMapTypeTerrain();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_satellite, "field 'txtSatellite' and method 'onClickMapTypeSatellite'");
    target.txtSatellite = Utils.castView(view, R.id.txt_satellite, "field 'txtSatellite'", CustomTextView.class);
    satelliteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMapTypeSatellite();
      }
    });
    // tv_edit is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClickEditFilter'");
    editButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreLocatorFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping views after its layout is gone, and makes
    // later use fail visibly.
    target.ivPartner = null;
    target.tvEarnPoints = null;
    target.tvOnTotalSpent = null;
    target.recyclerStores = null;
    target.txtViewList = null;
    target.tvLocation = null;
    target.viewMapTypeOptions = null;
    target.txtTerrain = null;
    target.txtSatellite = null;

    // Removing each listener drops the reference it holds to the fragment.
    viewListButton.setOnClickListener(null);
    viewListButton = null;
    terrainButton.setOnClickListener(null);
    terrainButton = null;
    satelliteButton.setOnClickListener(null);
    satelliteButton = null;
    editButton.setOnClickListener(null);
    editButton = null;
  }
}
