/*
 * Connects the views of a hotel search layout to a HotelSearchFragment and sends clicks on four
 * text inputs and a search button to the fragment's handlers. The constructor finds each view by
 * id under source, casts it where the field needs a typed widget, keeps the clickable views in its
 * own fields and attaches debouncing click listeners. unbind undoes this once; a second call
 * throws.
 */
package com.talletor.comparestay.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class HotelSearchFragment_ViewBinding implements Unbinder {

	private HotelSearchFragment target;

	/**
	 * The clickable views are kept so unbind can remove their listeners; the button has no field
	 * on the target, so this is its only reference.
	 */
	private View etHotelDestinationView;
	private View etHotelCheckinView;
	private View etHotelCheckoutView;
	private View etHotelRoomsView;
	private View btnHotelSearchView;

	@UiThread
	public HotelSearchFragment_ViewBinding(final HotelSearchFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is missing under source; the description string names
		// the field and method in that error.
		view = Utils.findRequiredView(source, R.id.etHotelDestination, "field 'etHotelDestination' and method 'onClickDestination'");
		target.etHotelDestination = Utils.castView(view, R.id.etHotelDestination, "field 'etHotelDestination'", TextInputEditText.class);
		etHotelDestinationView = view;
		// Butter Knife's debouncing listener ignores a click that arrives while an earlier
		// debounced click is still pending, so rapid taps reach the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View v) {
				target.onClickDestination();
			}
		});
		view = Utils.findRequiredView(source, R.id.etHotelCheckin, "field 'etHotelCheckin' and method 'onClickCheckin'");
		target.etHotelCheckin = Utils.castView(view, R.id.etHotelCheckin, "field 'etHotelCheckin'", TextInputEditText.class);
		etHotelCheckinView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View v) {
				target.onClickCheckin();
			}
		});
		view = Utils.findRequiredView(source, R.id.etHotelCheckout, "field 'etHotelCheckout' and method 'onClickCheckout'");
		target.etHotelCheckout = Utils.castView(view, R.id.etHotelCheckout, "field 'etHotelCheckout'", TextInputEditText.class);
		etHotelCheckoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View v) {
				target.onClickCheckout();
			}
		});
		view = Utils.findRequiredView(source, R.id.etHotelRooms, "field 'etHotelRooms' and method 'onClickRooms'");
		target.etHotelRooms = Utils.castView(view, R.id.etHotelRooms, "field 'etHotelRooms'", TextInputEditText.class);
		etHotelRoomsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View v) {
				target.onClickRooms();
			}
		});

		// These layouts get no listener, so only the target field is set and no view reference is
		// kept for unbind.
		target.tilHotelDestination = Utils.findRequiredViewAsType(source, R.id.tilHotelDestination, "field 'tilHotelDestination'", TextInputLayout.class);
		target.tilHotelCheckin = Utils.findRequiredViewAsType(source, R.id.tilHotelCheckin, "field 'tilHotelCheckin'", TextInputLayout.class);
		target.tilHotelCheckout = Utils.findRequiredViewAsType(source, R.id.tilHotelCheckout, "field 'tilHotelCheckout'", TextInputLayout.class);
		target.tilHotelRooms = Utils.findRequiredViewAsType(source, R.id.tilHotelRooms, "field 'tilHotelRooms'", TextInputLayout.class);

		// Only the handler is bound here, so the view is looked up without a cast.
		view = Utils.findRequiredView(source, R.id.btnHotelSearch, "method 'onClickSearchButton'");
		btnHotelSearchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View v) {
				target.onClickSearchButton();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HotelSearchFragment _target = target;
		// target is cleared right after this check, which makes unbind single-use.
		if (_target == null) throw new IllegalStateException("Bindings already cleared.");

		target = null;

		_target.etHotelDestination = null;
		_target.etHotelCheckin = null;
		_target.etHotelCheckout = null;
		_target.etHotelRooms = null;
		_target.tilHotelDestination = null;
		_target.tilHotelCheckin = null;
		_target.tilHotelCheckout = null;
		_target.tilHotelRooms = null;

		// The listeners capture the fragment, so detaching them stops views that outlive the
		// binding from keeping it reachable.
		etHotelDestinationView.setOnClickListener(null);
		etHotelDestinationView = null;
		etHotelCheckinView.setOnClickListener(null);
		etHotelCheckinView = null;
		etHotelCheckoutView.setOnClickListener(null);
		etHotelCheckoutView = null;
		etHotelRoomsView.setOnClickListener(null);
		etHotelRoomsView = null;
		btnHotelSearchView.setOnClickListener(null);
		btnHotelSearchView = null;
	}
}
