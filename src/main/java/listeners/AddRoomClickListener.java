package listeners;

import android.view.View;

import com.talletor.comparestay.fragment.HotelSearchFragment;

/**
 * "Add room" in the rooms sheet: kind 0 serves the compare-and-stay search, any other kind the
 * hotel search. Each tap appends a room with one adult. At four rooms the action hides; removing a
 * room brings it back through the adapter's item listener.
 */
public final class AddRoomClickListener implements View.OnClickListener {
    public static final int MAX_ROOMS = 4;
    public final int kind;
    public final Object fragment;
    public final View addRoomView;

    public AddRoomClickListener(int kind, Object fragment, View addRoomView) {
        this.kind = kind;
        this.fragment = fragment;
        this.addRoomView = addRoomView;
    }

    @Override
    public final void onClick(View view) {
        int rooms;
        if (kind == 0) {
            HotelSearchFragment searchFragment = (HotelSearchFragment) fragment;
            if (searchFragment.addRoomAdapter.roomList.size() < MAX_ROOMS) {
                com.talletor.comparestay.model.AddRoomsModel room = new com.talletor.comparestay.model.AddRoomsModel();
                room.setTotalAdults(1);
                searchFragment.addRoomAdapter.roomList.add(room);
                searchFragment.addRoomAdapter.notifyDataSetChanged();
            }
            rooms = searchFragment.addRoomAdapter.roomList.size();
        } else {
            com.talletor.hotel.fragment.HotelSearchFragment searchFragment = (com.talletor.hotel.fragment.HotelSearchFragment) fragment;
            if (searchFragment.roomAdapter.rooms.size() < MAX_ROOMS) {
                com.talletor.hotel.model.AddRoomsModel room = new com.talletor.hotel.model.AddRoomsModel();
                room.setTotalAdults(1);
                searchFragment.roomAdapter.rooms.add(room);
                searchFragment.roomAdapter.notifyDataSetChanged();
            }
            rooms = searchFragment.roomAdapter.rooms.size();
        }
        if (rooms >= MAX_ROOMS)
            addRoomView.setVisibility(View.GONE);
    }
}
