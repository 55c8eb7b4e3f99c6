/*
 * Shows one editable form row per passenger in a RecyclerView and writes each edit straight back
 * into the PassengerDetailModel at that row's position. onBindViewHolder fills the row from the
 * model and applies any gender lock from the matching seat in busData. It then installs click
 * listeners and text watchers that write gender, names and age to the same model. The constructor
 * keeps the caller's list itself, so whoever holds that list sees the entered details without any
 * copy step.
 */
package com.talletor.bus.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.talletor.bus.model.BusSeatsAvailModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.bus.model.PassengerDetailModel;
import com.talletor.common.customviews.CustomTextView;

import java.util.ArrayList;

public class BusPassengersDetailAdapter extends RecyclerView.Adapter {
    /**
     * One row per entry. Rows change these entries in place rather than replacing them.
     */
    public ArrayList<PassengerDetailModel> passengers;
    /**
     * Only its seat list is read, to look up the status of each passenger's seat.
     */
    public CommonBusDataModel busData;

    public BusPassengersDetailAdapter(
            ArrayList<PassengerDetailModel> passengers, CommonBusDataModel busData) {
        this.passengers = passengers;
        this.busData = busData;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.noOfPassengers)
        public CustomTextView mNumPassengers;
        @BindView(R.id.rgGender)
        public RadioGroup mRggender;
        @BindView(R.id.rbMale)
        public AppCompatRadioButton mRadioMale;
        @BindView(R.id.rbFemale)
        public AppCompatRadioButton mRadioFemale;

        @BindView(R.id.userFirstName)
        public TextInputEditText mEdtFirstName;
        @BindView(R.id.userLastName)
        public TextInputEditText mEdtLastName;
        @BindView(R.id.userAge)
        public TextInputEditText mEdtAge;

        /**
         * The watchers currently attached to the three fields are kept here so the next bind of
         * this recycled holder can detach them.
         */
        public CustomTextWatcher mFirstNameWatcher;
        public CustomTextWatcher mLastNameWatcher;
        public CustomTextWatcher mAgeWatcher;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bus_passenger_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        final MyViewHolder myHolder = (MyViewHolder) holder;
        // Labels are 1-based: position 0 shows "Passenger 1".
        myHolder.mNumPassengers.setText(new StringBuilder("Passenger ").append(position + 1).toString());

        // Matches this passenger's seat against the bus seats, ignoring case. Status "AF" locks
        // the row to "F" and "AM" locks it to "M", setting both the group tag and the model. Any
        // other status leaves both buttons enabled, showing the passenger's own choice if any.
        myHolder.mRadioMale.setEnabled(true);
        // Both buttons are re-enabled first, so a lock left by the passenger this holder showed
        // before does not carry over.
        myHolder.mRadioFemale.setEnabled(true);
        // A gender other than "M" or "F", including null, passes View.NO_ID, which clears the
        // group's selection.
        myHolder.mRggender.check("M".equals(passengers.get(position).getGender()) ? R.id.rbMale
                : "F".equals(passengers.get(position).getGender()) ? R.id.rbFemale : View.NO_ID);
        myHolder.mRggender.setTag(passengers.get(position).getGender());
        // Every bus seat is scanned, and each match applies its lock. For example, passenger seat
        // "a1" matches bus seat "A1". With status "am", the female button is disabled, male is
        // checked, and tag and model both become "M".
        for (BusSeatsAvailModel model : busData.getmBusSeatsAvailModel()) {
            if (model.getSeatNo().equalsIgnoreCase(passengers.get(position).getSeatNo())) {
                if (model.getSeatStatus().equalsIgnoreCase("AF")) {
                    myHolder.mRadioMale.setEnabled(false);
                    // Checking one button in a RadioGroup unchecks the other, so no explicit
                    // uncheck of male is needed.
                    myHolder.mRadioFemale.setChecked(true);
                    myHolder.mRggender.setTag("F");
                    passengers.get(position).setGender("F");
                } else if (model.getSeatStatus().equalsIgnoreCase("AM")) {
                    myHolder.mRadioFemale.setEnabled(false);
                    myHolder.mRadioMale.setChecked(true);
                    myHolder.mRggender.setTag("M");
                    passengers.get(position).setGender("M");
                }
            }
        }

        // Each bind replaces the previous listener. The new one writes to the model at the
        // position given to this bind call and updates the tag that mirrors it.
        myHolder.mRadioMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myHolder.mRggender.setTag("M");
                passengers.get(position).setGender("M");
            }
        });

        myHolder.mRadioFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myHolder.mRggender.setTag("F");
                passengers.get(position).setGender("F");
            }
        });

        // Each field shows this passenger's entry and gets its own watcher tied to this position.
        // The watcher tells the fields apart by view id.
        myHolder.mEdtFirstName.removeTextChangedListener(myHolder.mFirstNameWatcher);
        myHolder.mEdtLastName.removeTextChangedListener(myHolder.mLastNameWatcher);
        myHolder.mEdtAge.removeTextChangedListener(myHolder.mAgeWatcher);
        // The old watchers are detached before setText. setText fires afterTextChanged, which
        // would otherwise copy this passenger's values into the model of the row's former
        // passenger.
        myHolder.mEdtFirstName.setText(passengers.get(position).getFirstName());
        myHolder.mEdtLastName.setText(passengers.get(position).getLastName());
        // An age of zero or less is shown as an empty field rather than "0".
        myHolder.mEdtAge.setText(passengers.get(position).getAge() > 0 ? String.valueOf(passengers.get(position).getAge()) : "");
        // New watchers are attached only after the fields are filled, so loading the text does not
        // write back to the model.
        myHolder.mFirstNameWatcher = new CustomTextWatcher(myHolder.mEdtFirstName, position);
        myHolder.mLastNameWatcher = new CustomTextWatcher(myHolder.mEdtLastName, position);
        myHolder.mAgeWatcher = new CustomTextWatcher(myHolder.mEdtAge, position);
        myHolder.mEdtFirstName.addTextChangedListener(myHolder.mFirstNameWatcher);
        myHolder.mEdtLastName.addTextChangedListener(myHolder.mLastNameWatcher);
        myHolder.mEdtAge.addTextChangedListener(myHolder.mAgeWatcher);
    }

    @Override
    public final int getItemCount() {
        // One row for each entry in the list.
        return passengers.size();
    }

    /**
     * Writes the text of one field into the passenger at a fixed index, reading the adapter's
     * current passengers list directly.
     */
    public class CustomTextWatcher implements TextWatcher {

        public TextInputEditText editText;
        /**
         * The index into passengers is fixed when the watcher is created and never updated.
         */
        public int position;

        public CustomTextWatcher(TextInputEditText editText, int position) {
            this.editText = editText;
            this.position = position;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public final void afterTextChanged(Editable s) {

            // The field is identified by the view's id. A watcher on any other view changes
            // nothing.
            switch (editText.getId()) {
                case R.id.userFirstName:
                    // Names are stored trimmed, for example " abc " becomes "abc".
                    passengers.get(position).setFirstName(s.toString().trim());
                    break;
                case R.id.userLastName:
                    passengers.get(position).setLastName(s.toString().trim());
                    break;
                case R.id.userAge:
                    // The length is checked before trimming, and empty text leaves the stored age
                    // as it was. Deleting "25" one character at a time stores 2 on "2", then keeps
                    // 2 when the field becomes empty.
                    if (s.toString().length() > 0)
                        passengers.get(position).setAge(Integer.parseInt(s.toString().trim()));
                    break;
            }
        }
    }
}
