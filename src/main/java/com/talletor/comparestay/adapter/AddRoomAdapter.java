/*
 * Shows one editable card per hotel room in a RecyclerView, where the user adjusts adults,
 * children and each child's age from a picker. Each edit is written straight into the
 * AddRoomsModel objects of the list the caller passed in, so the caller reads the results from
 * that same list. onBindViewHolder fills a card, refreshes which age pickers show through
 * updateChildAgeVisibility, and attaches click and selection listeners tied to that card's
 * position. validateRoom checks one position's child ages and reports the first missing one by
 * toast.
 */
package com.talletor.comparestay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.comparestay.model.AddRoomsModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

import app.clicks.AdapterItemClickListener;

public class AddRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows, reading strings and showing toasts; it is the activity given to the
     * constructor.
     */
    public Context context;
    /**
     * roomList is the caller's own list, not a copy. initialRooms gets the same model references
     * at construction time, so later edits to a model show in both, while rooms added to or
     * removed from roomList afterward do not.
     */
    public ArrayList<AddRoomsModel> roomList, initialRooms = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    /**
     * One adapter of age strings shared by all four pickers in every row, so each picker lists the
     * same entries in the same order.
     */
    public ArrayAdapter<String> childAgeAdapter;

    /**
     * The list parameter is a raw ArrayList, so its elements are assumed to be AddRoomsModel; any
     * other element type fails with ClassCastException when read.
     */
    public AddRoomAdapter(FragmentActivity activity, ArrayList roomList, OnItemClickListener itemClickListener) {
        this.context = activity;
        this.roomList = roomList;
        // Throws NullPointerException if roomList is null, since addAll needs a collection.
        initialRooms.addAll(roomList);
        this.itemClickListener = itemClickListener;

        // Built here, before any holder exists, because each ViewHolder constructor attaches it to
        // its pickers.
        childAgeAdapter = new ArrayAdapter<String>(activity,
                R.layout.custom_spinner_layout, activity.getResources()
                .getStringArray(R.array.child_age));
    }

    /**
     * Callback taking a room position; the constructor only stores it.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Inner, not static, so its constructor can reach the adapter's shared childAgeAdapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRoomNumber)
        public CustomTextView tvRoomNo;
        @BindView(R.id.tvValueAdult)
        public CustomTextView tvAdultCount;
        @BindView(R.id.tvValueChildAge)
        public CustomTextView tvChildrenCount;
        @BindView(R.id.tvCancelRoom)
        public CustomImageView tvCancel;
        @BindView(R.id.imgRemoveAdult)
        public CustomImageView imgRemoveAdult;
        @BindView(R.id.ivAddAdult)
        public CustomImageView imgAddAdult;
        @BindView(R.id.ivRemoveChild)
        public CustomImageView imgRemoveChild;
        @BindView(R.id.ivAddChild)
        public CustomImageView imgAddChild;
        @BindView(R.id.view_child_one_age)
        public View viewAgeOne;
        @BindView(R.id.view_child_two_age)
        public View viewAgeTwo;
        @BindView(R.id.view_child_three_age)
        public View viewAgeThree;
        @BindView(R.id.view_child_four_age)
        public View viewAgeFour;
        @BindView(R.id.spinner_child_one_age)
        public Spinner spinnerAgeOne;
        @BindView(R.id.spinner_child_two_age)
        public Spinner spinnerAgeTwo;
        @BindView(R.id.spinner_child_three_age)
        public Spinner spinnerAgeThree;
        @BindView(R.id.spinner_child_four_age)
        public Spinner spinnerAgeFour;

        public ViewHolder(View view) {
            super(view);
            // Binding must come first; the picker fields below are null until ButterKnife fills
            // them.
            ButterKnife.bind(this, view);
            // The same adapter instance backs all four pickers, so they share entries but keep
            // separate selections.
            spinnerAgeOne.setAdapter(childAgeAdapter);
            spinnerAgeTwo.setAdapter(childAgeAdapter);
            spinnerAgeThree.setAdapter(childAgeAdapter);
            spinnerAgeFour.setAdapter(childAgeAdapter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, as RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cardview_add_hotel_room, parent, false));
    }

    // Shows one age picker per child and clears the ages and pickers of the hidden ones
    public void updateChildAgeVisibility(ViewHolder viewHolder, int position) {
        // Counts outside 0 to 4 match no case, so the pickers and stored ages stay as they were.
        // Zeroing hidden ages means a dropped child's age is not kept and later passed by
        // validateRoom; resetting the picker too means a child added again shows no age.
        switch (roomList.get(position).getTotalChildren()) {
            case 0:
                viewHolder.viewAgeOne.setVisibility(View.GONE);
                viewHolder.viewAgeTwo.setVisibility(View.GONE);
                viewHolder.viewAgeThree.setVisibility(View.GONE);
                viewHolder.viewAgeFour.setVisibility(View.GONE);

                roomList.get(position).setChildOneAge(0);
                roomList.get(position).setChildTwoAge(0);
                roomList.get(position).setChildThreeAge(0);
                roomList.get(position).setChildFourAge(0);
                viewHolder.spinnerAgeOne.setSelection(0);
                viewHolder.spinnerAgeTwo.setSelection(0);
                viewHolder.spinnerAgeThree.setSelection(0);
                viewHolder.spinnerAgeFour.setSelection(0);
                break;
            // With one child only the first picker shows; the second to fourth ages are zeroed,
            // e.g. going from 3 children to 1 clears ages two and three.
            case 1:
                viewHolder.viewAgeOne.setVisibility(View.VISIBLE);
                viewHolder.viewAgeTwo.setVisibility(View.GONE);
                viewHolder.viewAgeThree.setVisibility(View.GONE);
                viewHolder.viewAgeFour.setVisibility(View.GONE);

                roomList.get(position).setChildTwoAge(0);
                roomList.get(position).setChildThreeAge(0);
                roomList.get(position).setChildFourAge(0);
                viewHolder.spinnerAgeTwo.setSelection(0);
                viewHolder.spinnerAgeThree.setSelection(0);
                viewHolder.spinnerAgeFour.setSelection(0);
                break;
            case 2:
                viewHolder.viewAgeOne.setVisibility(View.VISIBLE);
                viewHolder.viewAgeTwo.setVisibility(View.VISIBLE);
                viewHolder.viewAgeThree.setVisibility(View.GONE);
                viewHolder.viewAgeFour.setVisibility(View.GONE);

                roomList.get(position).setChildThreeAge(0);
                roomList.get(position).setChildFourAge(0);
                viewHolder.spinnerAgeThree.setSelection(0);
                viewHolder.spinnerAgeFour.setSelection(0);
                break;
            case 3:
                viewHolder.viewAgeOne.setVisibility(View.VISIBLE);
                viewHolder.viewAgeTwo.setVisibility(View.VISIBLE);
                viewHolder.viewAgeThree.setVisibility(View.VISIBLE);
                viewHolder.viewAgeFour.setVisibility(View.GONE);

                roomList.get(position).setChildFourAge(0);
                viewHolder.spinnerAgeFour.setSelection(0);
                break;
            // All four pickers show and nothing is cleared, as every slot is in use.
            case 4:
                viewHolder.viewAgeOne.setVisibility(View.VISIBLE);
                viewHolder.viewAgeTwo.setVisibility(View.VISIBLE);
                viewHolder.viewAgeThree.setVisibility(View.VISIBLE);
                viewHolder.viewAgeFour.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast assumes the holder came from onCreateViewHolder, which creates only this
        // ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;

        // The remove button shows only when there are at least two rooms, so the last room cannot
        // be removed from its card.
        if (roomList.size() > 1)
            viewHolder.tvCancel.setVisibility(View.VISIBLE);
        else
            viewHolder.tvCancel.setVisibility(View.GONE);

        // Positions start at 0, so the first card reads "Room 1".
        viewHolder.tvRoomNo.setText("Room " + (position + 1));
        // The "" prefix turns the int into a String; passing the int alone to setText would treat
        // it as a resource id.
        viewHolder.tvAdultCount.setText("" + roomList.get(position).getTotalAdults());
        viewHolder.tvChildrenCount.setText("" + roomList.get(position).getTotalChildren());

        // Runs before the pickers are restored so ages of hidden children are already zeroed and
        // their pickers reset below.
        updateChildAgeVisibility(viewHolder, position);

        // An age of 0 means none chosen, and the picker is then reset to its first entry "0".
        // Otherwise the age is looked up by its text, e.g. age 5 selects the entry "5".
        if (roomList.get(position).getChildOneAge() != 0)
            viewHolder.spinnerAgeOne.setSelection(((ArrayAdapter<String>) viewHolder.spinnerAgeOne.getAdapter()).getPosition("" + roomList.get(position).getChildOneAge()));
        else
            viewHolder.spinnerAgeOne.setSelection(0);

        // All lookups use the first picker's adapter; it is the same shared childAgeAdapter, so
        // the positions match for every picker.
        if (roomList.get(position).getChildTwoAge() != 0)
            viewHolder.spinnerAgeTwo.setSelection(((ArrayAdapter<String>) viewHolder.spinnerAgeOne.getAdapter()).getPosition("" + roomList.get(position).getChildTwoAge()));
        else
            viewHolder.spinnerAgeTwo.setSelection(0);

        if (roomList.get(position).getChildThreeAge() != 0)
            viewHolder.spinnerAgeThree.setSelection(((ArrayAdapter<String>) viewHolder.spinnerAgeOne.getAdapter()).getPosition("" + roomList.get(position).getChildThreeAge()));
        else
            viewHolder.spinnerAgeThree.setSelection(0);

        if (roomList.get(position).getChildFourAge() != 0)
            viewHolder.spinnerAgeFour.setSelection(((ArrayAdapter<String>) viewHolder.spinnerAgeOne.getAdapter()).getPosition("" + roomList.get(position).getChildFourAge()));
        else
            viewHolder.spinnerAgeFour.setSelection(0);

        // The position is fixed when the row is bound. The listener is told, then the room is
        // removed.
        viewHolder.tvCancel.setOnClickListener(new AdapterItemClickListener(this, position, 3));

        // A room holds at most 8 guests in total
        viewHolder.imgAddAdult.setOnClickListener(v -> {
            // Example: 5 adults and 3 children make 8, so the tap disables both add buttons and
            // shows the limit toast instead of adding.
            if ((roomList.get(position).getTotalAdults() +
                    roomList.get(position).getTotalChildren()) < 8) {
                roomList.get(position).setTotalAdults(roomList.get(position).getTotalAdults() + 1);
                viewHolder.tvAdultCount.setText("" + roomList.get(position).getTotalAdults());
            } else {
                // Only the remove buttons turn these back on.
                viewHolder.imgAddAdult.setEnabled(false);
                viewHolder.imgAddChild.setEnabled(false);
                Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.hotel_adult_per_room_limit));
            }
        });

        viewHolder.imgRemoveAdult.setOnClickListener(v -> {
            // Removing frees a guest slot, so both add buttons are turned back on first, even when
            // nothing is removed.
            viewHolder.imgAddAdult.setEnabled(true);
            viewHolder.imgAddChild.setEnabled(true);

            // At least one adult always stays in a room; at 1 the tap does nothing more.
            if (roomList.get(position).getTotalAdults() != 1) {
                roomList.get(position).setTotalAdults(roomList.get(position).getTotalAdults() - 1);
                viewHolder.tvAdultCount.setText("" + roomList.get(position).getTotalAdults());
            }
        });

        viewHolder.imgAddChild.setOnClickListener(v -> {
            // Two limits apply in order: the 8-guest total, then at most 4 children. Example: 2
            // adults and 4 children make 6, so the total passes but the child limit stops the add.
            if ((roomList.get(position).getTotalAdults() +
                    roomList.get(position).getTotalChildren()) < 8) {
                if (roomList.get(position).getTotalChildren() < 4) {
                    roomList.get(position).setTotalChildren(roomList.get(position).getTotalChildren() + 1);
                    viewHolder.tvChildrenCount.setText("" + roomList.get(position).getTotalChildren());
                    // Reveals the picker for the new child, whose age is still 0 until one is
                    // chosen.
                    updateChildAgeVisibility(viewHolder, position);
                } else {
                    // Only the child add button is disabled here, since adults may still be added
                    // up to the total.
                    viewHolder.imgAddChild.setEnabled(false);
                    Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.hotel_child_per_room_limit));
                }
            } else {
                // Same total-limit handling as the adult add button.
                viewHolder.imgAddAdult.setEnabled(false);
                viewHolder.imgAddChild.setEnabled(false);
                Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.hotel_adult_per_room_limit));
            }
        });

        viewHolder.imgRemoveChild.setOnClickListener(v -> {
            viewHolder.imgAddAdult.setEnabled(true);
            viewHolder.imgAddChild.setEnabled(true);

            // Children never drop below 0; updateChildAgeVisibility then hides the last picker and
            // zeroes that child's age.
            if (roomList.get(position).getTotalChildren() != 0) {
                roomList.get(position).setTotalChildren(roomList.get(position).getTotalChildren() - 1);
                viewHolder.tvChildrenCount.setText("" + roomList.get(position).getTotalChildren());
                updateChildAgeVisibility(viewHolder, position);
            }
        });

        // Listeners are replaced on each bind, so a reused holder writes only into the room it
        // currently shows. A selection change, including the resets made by
        // updateChildAgeVisibility, is copied into the model.
        viewHolder.spinnerAgeOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pickerPosition, long id) {
                // pickerPosition is the index within the picker, while position is the room. The chosen
                // entry's text becomes the age, and parseInt throws if it is not a number.
                roomList.get(position).setChildOneAge(Integer.parseInt(parent.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        viewHolder.spinnerAgeTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pickerPosition, long id) {
                // Same as the first picker, for the second child's age.
                roomList.get(position).setChildTwoAge(Integer.parseInt(parent.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        viewHolder.spinnerAgeThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pickerPosition, long id) {
                roomList.get(position).setChildThreeAge(Integer.parseInt(parent.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        viewHolder.spinnerAgeFour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pickerPosition, long id) {
                // Fourth child's age; this picker shows only when there are 4 children.
                roomList.get(position).setChildFourAge(Integer.parseInt(parent.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // Checks that an age is chosen for every child in the room
    public boolean validateRoom(int position) {
        // An age must be above 0, so the picker's "0" entry counts as unset. Children are checked
        // in order and only the first missing age is reported, e.g. 3 children aged 4, 0 and 6
        // give the second-child toast and false.
        try {
            switch (roomList.get(position).getTotalChildren()) {
                case 0:
                    // No children means nothing to check.
                    return true;

                case 1:
                    if (roomList.get(position).getChildOneAge() > 0)
                        return true;
                    else {
                        Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_one_age));
                        return false;
                    }

                case 2:
                    if (roomList.get(position).getChildOneAge() > 0) {
                        if (roomList.get(position).getChildTwoAge() > 0)
                            return true;
                        else {
                            Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_two_age));
                            return false;
                        }
                    } else {
                        Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_one_age));
                        return false;
                    }

                case 3:
                    if (roomList.get(position).getChildOneAge() > 0) {
                        if (roomList.get(position).getChildTwoAge() > 0) {
                            if (roomList.get(position).getChildThreeAge() > 0)
                                return true;
                            else {
                                Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_three_age));
                                return false;
                            }
                        } else {
                            Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_two_age));
                            return false;
                        }
                    } else {
                        Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_one_age));
                        return false;
                    }

                case 4:
                    if (roomList.get(position).getChildOneAge() > 0) {
                        if (roomList.get(position).getChildTwoAge() > 0) {
                            if (roomList.get(position).getChildThreeAge() > 0) {
                                if (roomList.get(position).getChildFourAge() > 0)
                                    return true;
                                else {
                                    Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_four_age));
                                    return false;
                                }
                            } else {
                                Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_three_age));
                                return false;
                            }
                        } else {
                            Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_two_age));
                            return false;
                        }
                    } else {
                        Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_one_age));
                        return false;
                    }
            }
        } catch (Exception e) {
            // Any exception, such as a position outside roomList, yields false with no toast.
            return false;
        }
        // Reached only for child counts outside 0 to 4, which count as invalid.
        return false;
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so whoever adds or removes rooms must notify the adapter for rows
        // to match.
        return roomList.size();
    }
}
