/*
 * Lists hotel rooms as RecyclerView rows, each with plus/minus buttons for adults and children and
 * up to four child-age spinners, and writes every change straight into the AddRoomsModel at that
 * row. onBindViewHolder fills a row from its model and attaches listeners. The add and remove
 * clicks keep at least 1 adult, at most 4 children and at most 8 guests per room, and call
 * updateChildAgeViews so one spinner shows per child and unused ages drop to 0. validateRoom then
 * checks a position and reports the first child without an age by toast. All spinners in every row
 * share one ArrayAdapter built in the constructor.
 */
package com.talletor.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.model.AddRoomsModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;

import app.clicks.AdapterItemClickListener;

/**
 * Declared with the raw RecyclerView.Adapter type, so holders arrive as RecyclerView.ViewHolder
 * and onBindViewHolder casts them to the inner ViewHolder.
 */
public class AddRoomAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The caller's list itself, not a copy. Counts and ages set by the row listeners land in these
     * same model objects, and its size drives getItemCount.
     */
    public ArrayList<AddRoomsModel> rooms;
    /**
     * A separate list filled once in the constructor with the same room objects. Later adds or
     * removals on rooms do not show here, while edits to a room do.
     */
    public ArrayList<AddRoomsModel> roomsCopy = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    /**
     * Built once from the child_age string array and set on all four spinners of every holder.
     */
    public ArrayAdapter<String> ageAdapter;


    /**
     * rooms arrives as a raw ArrayList and is kept by reference. ageAdapter must be created here
     * because the inner ViewHolder constructor reads it once onCreateViewHolder runs.
     */
    public AddRoomAdapter(FragmentActivity context, ArrayList rooms, OnItemClickListener listener) {
        this.context = context;
        this.rooms = rooms;
        roomsCopy.addAll(rooms);
        this.itemClickListener = listener;
        ageAdapter = new ArrayAdapter<String>(context, R.layout.custom_spinner_layout, context.getResources().getStringArray(R.array.child_age));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to parent, because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.cardview_add_hotel_room, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder recyclerViewHolder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) recyclerViewHolder;

        // The cancel icon appears only when more than one room exists, so the last remaining room
        // cannot be cancelled from its row.
        if (rooms.size() > 1) {
            viewHolder.tvCancel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCancel.setVisibility(View.GONE);
        }
        // Rows are numbered from 1; for example, position 0 shows Room 1.
        viewHolder.tvRoomNo.setText("Room " + (position + 1));
        viewHolder.tvAdultCount.setText("" + rooms.get(position).getTotalAdults());
        viewHolder.tvChildrenCount.setText("" + rooms.get(position).getTotalChildren());
        // Runs before the spinner selections below. Ages of slots beyond the child count are then
        // already 0, so the restore picks the first entry for them.
        updateChildAgeViews(viewHolder, position);

        // An age of 0 means "not chosen yet". In that case the spinner is reset to its first entry
        // "0".
        if (rooms.get(position).getChildOneAge() != 0)
            viewHolder.spinnerAgeOne.setSelection(((ArrayAdapter<String>) viewHolder.spinnerAgeOne.getAdapter()).getPosition("" + rooms.get(position).getChildOneAge()));
        else
            viewHolder.spinnerAgeOne.setSelection(0);
        // All spinners share ageAdapter, so spinnerAgeOne's adapter gives the same index for an
        // age that the second, third and fourth spinners would.
        if (rooms.get(position).getChildTwoAge() != 0)
            viewHolder.spinnerAgeTwo.setSelection(((ArrayAdapter<String>) viewHolder.spinnerAgeOne.getAdapter()).getPosition("" + rooms.get(position).getChildTwoAge()));
        else
            viewHolder.spinnerAgeTwo.setSelection(0);
        if (rooms.get(position).getChildThreeAge() != 0)
            viewHolder.spinnerAgeThree.setSelection(((ArrayAdapter<String>) viewHolder.spinnerAgeOne.getAdapter()).getPosition("" + rooms.get(position).getChildThreeAge()));
        else
            viewHolder.spinnerAgeThree.setSelection(0);
        if (rooms.get(position).getChildFourAge() != 0)
            viewHolder.spinnerAgeFour.setSelection(((ArrayAdapter<String>) viewHolder.spinnerAgeOne.getAdapter()).getPosition("" + rooms.get(position).getChildFourAge()));
        else
            viewHolder.spinnerAgeFour.setSelection(0);


        // The listener receives the row position, then the room is removed.
        viewHolder.tvCancel.setOnClickListener(new AdapterItemClickListener(this, position, 10));

        // Listeners are replaced on every bind and capture this bind's position and holder, so a
        // recycled row writes into the room it currently shows.
        viewHolder.imgAddAdult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is allowed only while adults plus children is below 8, so a room holds at
                // most 8 guests. For example, 5 adults and 3 children make 8, so the click instead
                // disables both add buttons and shows the limit toast.
                if (rooms.get(position).getTotalAdults() + rooms.get(position).getTotalChildren() < 8) {
                    rooms.get(position).setTotalAdults(rooms.get(position).getTotalAdults() + 1);
                    viewHolder.tvAdultCount.setText("" + rooms.get(position).getTotalAdults());
                } else {
                    viewHolder.imgAddAdult.setEnabled(false);
                    viewHolder.imgAddChild.setEnabled(false);
                    Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.hotel_adult_per_room_limit));
                }
            }
        });

        // Removing re-enables both add buttons first, since any removal frees a place under the 8
        // guest limit.
        viewHolder.imgRemoveAdult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.imgAddAdult.setEnabled(true);
                viewHolder.imgAddChild.setEnabled(true);
                // The adult count never goes below 1; a click at 1 only re-enables the add
                // buttons.
                if (rooms.get(position).getTotalAdults() != 1) {
                    rooms.get(position).setTotalAdults(rooms.get(position).getTotalAdults() - 1);
                    viewHolder.tvAdultCount.setText("" + rooms.get(position).getTotalAdults());
                }
            }
        });

        viewHolder.imgAddChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new child needs a free place under the 8 guest total and fewer than 4 children
                // already. For example, 2 adults and 4 children pass the first check but fail the
                // second, which disables only the add-child button.
                if (rooms.get(position).getTotalAdults() + rooms.get(position).getTotalChildren() < 8) {
                    if (rooms.get(position).getTotalChildren() < 4) {
                        rooms.get(position).setTotalChildren(rooms.get(position).getTotalChildren() + 1);
                        viewHolder.tvChildrenCount.setText("" + rooms.get(position).getTotalChildren());
                        // Shows the age spinner for the child just added.
                        updateChildAgeViews(viewHolder, position);
                    } else {
                        viewHolder.imgAddChild.setEnabled(false);
                        Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.hotel_child_per_room_limit));
                    }
                } else {
                    viewHolder.imgAddAdult.setEnabled(false);
                    viewHolder.imgAddChild.setEnabled(false);
                    Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.hotel_adult_per_room_limit));
                }
            }
        });

        viewHolder.imgRemoveChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.imgAddAdult.setEnabled(true);
                viewHolder.imgAddChild.setEnabled(true);
                // Children stop at 0. After a removal, updateChildAgeViews hides the last spinner
                // and zeroes its age; for example, going from 3 to 2 children clears the third
                // child's age.
                if (rooms.get(position).getTotalChildren() != 0) {
                    rooms.get(position).setTotalChildren(rooms.get(position).getTotalChildren() - 1);
                    viewHolder.tvChildrenCount.setText("" + rooms.get(position).getTotalChildren());
                    updateChildAgeViews(viewHolder, position);
                }
            }
        });

        // Each selection is parsed as an integer and stored as that child's age. A stored 0 is
        // treated by validateRoom as an age not yet chosen.
        viewHolder.spinnerAgeOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pickerPosition, long id) {
                rooms.get(position).setChildOneAge(Integer.parseInt(adapterView.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same handling as the first spinner, storing the second child's age.
        viewHolder.spinnerAgeTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pickerPosition, long id) {
                rooms.get(position).setChildTwoAge(Integer.parseInt(adapterView.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same handling, storing the third child's age.
        viewHolder.spinnerAgeThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pickerPosition, long id) {
                rooms.get(position).setChildThreeAge(Integer.parseInt(adapterView.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same handling, storing the fourth child's age.
        viewHolder.spinnerAgeFour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pickerPosition, long id) {
                rooms.get(position).setChildFourAge(Integer.parseInt(adapterView.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Shows one age spinner per child and resets the ages and spinners of unused slots to 0, so no
     * stale age outlives a removed child. Counts outside 0–4 change nothing.
     */
    public final void updateChildAgeViews(ViewHolder viewHolder ,int position){
        // Switches on the room's current child count, so a call made right after the count changes
        // brings the row in line with it.
        switch (rooms.get(position).getTotalChildren()) {

            // No children: every slot is hidden and all four ages and spinners are reset.
            case 0:
                viewHolder.viewAgeOne.setVisibility(View.GONE);
                viewHolder.viewAgeTwo.setVisibility(View.GONE);
                viewHolder.viewAgeThree.setVisibility(View.GONE);
                viewHolder.viewAgeFour.setVisibility(View.GONE);
                rooms.get(position).setChildOneAge(0);
                rooms.get(position).setChildTwoAge(0);
                rooms.get(position).setChildThreeAge(0);
                rooms.get(position).setChildFourAge(0);
                viewHolder.spinnerAgeOne.setSelection(0);
                viewHolder.spinnerAgeTwo.setSelection(0);
                viewHolder.spinnerAgeThree.setSelection(0);
                viewHolder.spinnerAgeFour.setSelection(0);
                break;

            // Only slots two to four are cleared; the first child's age is kept.
            case 1:
                viewHolder.viewAgeOne.setVisibility(View.VISIBLE);
                viewHolder.viewAgeTwo.setVisibility(View.GONE);
                viewHolder.viewAgeThree.setVisibility(View.GONE);
                viewHolder.viewAgeFour.setVisibility(View.GONE);
                rooms.get(position).setChildTwoAge(0);
                rooms.get(position).setChildThreeAge(0);
                rooms.get(position).setChildFourAge(0);
                viewHolder.spinnerAgeTwo.setSelection(0);
                viewHolder.spinnerAgeThree.setSelection(0);
                viewHolder.spinnerAgeFour.setSelection(0);
                break;

            // Slots three and four are cleared; the first two ages are kept.
            case 2:
                viewHolder.viewAgeOne.setVisibility(View.VISIBLE);
                viewHolder.viewAgeTwo.setVisibility(View.VISIBLE);
                viewHolder.viewAgeThree.setVisibility(View.GONE);
                viewHolder.viewAgeFour.setVisibility(View.GONE);
                rooms.get(position).setChildThreeAge(0);
                rooms.get(position).setChildFourAge(0);
                viewHolder.spinnerAgeThree.setSelection(0);
                viewHolder.spinnerAgeFour.setSelection(0);
                break;

            case 3:
                viewHolder.viewAgeOne.setVisibility(View.VISIBLE);
                viewHolder.viewAgeTwo.setVisibility(View.VISIBLE);
                viewHolder.viewAgeThree.setVisibility(View.VISIBLE);
                viewHolder.viewAgeFour.setVisibility(View.GONE);
                rooms.get(position).setChildFourAge(0);
                viewHolder.spinnerAgeFour.setSelection(0);
                break;

            // With four children every slot is in use, so no age is reset.
            case 4:
                viewHolder.viewAgeOne.setVisibility(View.VISIBLE);
                viewHolder.viewAgeTwo.setVisibility(View.VISIBLE);
                viewHolder.viewAgeThree.setVisibility(View.VISIBLE);
                viewHolder.viewAgeFour.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Returns true only when each child up to the room's child count has an age above 0. Checks
     * run from child one upward, and only the first missing age is reported by toast. For example,
     * 3 children with ages 5, 0, 7 show the second-child error and return false.
     */
    public final boolean validateRoom(int position) {

        boolean isValidated = false;

        // Any exception, such as a position outside rooms, is swallowed, and the method then
        // returns false.
        try {

            int childrenCount = rooms.get(position).getTotalChildren();

            switch (childrenCount) {
                // A room without children is always valid.
                case 0:
                    isValidated = true;
                    break;
                case 1:
                    if (rooms.get(position).getChildOneAge()> 0) {
                        isValidated = true;
                    } else {
                        Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_one_age));
                    }
                    break;
                case 2:
                    if (rooms.get(position).getChildOneAge()> 0) {
                        if (rooms.get(position).getChildTwoAge()> 0) {
                            isValidated = true;
                        } else {
                            Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_two_age));
                        }
                    } else {
                        Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_one_age));
                    }
                    break;
                case 3:
                    if (rooms.get(position).getChildOneAge()> 0) {
                        if (rooms.get(position).getChildTwoAge()> 0) {
                            if (rooms.get(position).getChildThreeAge()> 0) {
                                isValidated = true;
                            } else {
                                Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_three_age));
                            }
                        } else {
                            Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_two_age));
                        }
                    } else {
                        Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_one_age));
                    }
                    break;
                case 4:
                    if (rooms.get(position).getChildOneAge()> 0) {
                        if (rooms.get(position).getChildTwoAge()> 0) {
                            if (rooms.get(position).getChildThreeAge()> 0) {
                                if (rooms.get(position).getChildFourAge()> 0) {
                                    isValidated = true;
                                } else {
                                    Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_four_age));
                                }
                            } else {
                                Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_three_age));
                            }
                        } else {
                            Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_two_age));
                        }
                    } else {
                        Utils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.error_child_one_age));
                    }
                    break;
            }

        } catch (Exception ignored) {

        }
        return isValidated;
    }

    @Override
    public int getItemCount() {
        // One row per entry in the shared rooms list.
        return rooms.size();
    }

    /**
     * An inner class rather than a static one, so its constructor can reach the outer adapter's
     * ageAdapter.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first, because the spinner fields are null until ButterKnife fills
            // them.
            ButterKnife.bind(this, itemView);
            spinnerAgeOne.setAdapter(ageAdapter);
            spinnerAgeTwo.setAdapter(ageAdapter);
            spinnerAgeThree.setAdapter(ageAdapter);
            spinnerAgeFour.setAdapter(ageAdapter);
        }
    }

    /**
     * Callback that receives a row position; an instance is supplied through the adapter's
     * constructor.
     */
    public interface OnItemClickListener {
        public void onItemClick(int Position);
    }
}
