/*
 * Shows an editable list of contacts, one row per model in the shared contacts list, and writes
 * edits straight back into that list. Text inputs write through the holder's text-change
 * callbacks, the title and nationality dropdowns through item-click listeners, and the
 * primary-contact radio through a click handler. The default model is tracked by its index in the
 * static primaryContactPosition. The constructor seeds that index, and each radio click moves it
 * and then rebinds all rows. Removing a row is handed to the caller's listener, and the adapter
 * itself never changes the list's length.
 */
package com.talletor.egiftcard.golf.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.talletor.egiftcard.golf.models.GolfContactDetailsModel;

import java.util.ArrayList;

public class GolfContactDetailsTabAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The constructor replaces this with its argument, so the list it starts with is discarded;
     * the replacement feeds every row's nationality dropdown.
     */
    public ArrayList<String> nationalities = new ArrayList<>();
    public ArrayList<GolfContactDetailsModel> contacts;
    public onItemClickListener itemClickListener;
    private ArrayList<String> nationality = new ArrayList<>();
    /**
     * Static, so every instance of this adapter shares it. -1 means no primary contact, and each
     * constructor resets it.
     */
    public static int primaryContactPosition = -1;

    /**
     * The raw list arguments are assigned to typed fields unchecked. savedList is kept by
     * reference, so row edits show up in the caller's list, and it must hold
     * GolfContactDetailsModel items or the isDefault read fails.
     */
    public GolfContactDetailsTabAdapter(FragmentActivity context, ArrayList savedList, ArrayList nationalityList, onItemClickListener itemClickListener) {
        this.context = context;
        this.contacts = savedList;
        primaryContactPosition = -1;
        // When several models are flagged default, the last one wins: flags at indexes 1 and 3
        // give 3, and no flags leave -1.
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).isDefault) primaryContactPosition = i;
        }
        this.nationalities = nationalityList;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(android.support.v4.media.TextAndViewHelpers.inflate(parent, R.layout.item_add_contact_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder contactHolder = (ViewHolder) holder;
        // New dropdown adapters are built on every bind, so a recycled row always shows the
        // current salutation array and nationality list.
        contactHolder.tvtitle.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_dropdown_item, context.getResources().getStringArray(R.array.salutation)));
        contactHolder.tvNationality.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_dropdown_item, this.nationalities));


        // A null or empty salutation is shown as blank text instead of passing it to setText.
        if (TextUtils.isEmpty(contacts.get(position).salutation))
            contactHolder.tvtitle.setText("");
        else
            contactHolder.tvtitle.setText(contacts.get(position).salutation);
        if (TextUtils.isEmpty(contacts.get(position).nationality))
            contactHolder.tvNationality.setText("");
        else
            contactHolder.tvNationality.setText(contacts.get(position).nationality);

        // Each setText also triggers the holder's onTextChanged callback for that field, which
        // writes the text into the model at the holder's adapter position.
        contactHolder.etFirstName.setText(contacts.get(position).firstName);
        contactHolder.etLastName.setText(contacts.get(position).lastName);
        contactHolder.etContactNo.setText(contacts.get(position).phone);
        contactHolder.etEmailId.setText(contacts.get(position).email);

        // A lone contact is always made primary: with one model, position 0 becomes
        // primaryContactPosition and is flagged default, even if it was not before.
        if (contacts.size() == 1) {
            primaryContactPosition = position;
            contacts.get(position).isDefault = true;
            contactHolder.primaryContactRadioButton.setChecked(true);
        }

        // The checked state is recomputed on every bind because rows are recycled; without it, a
        // reused row could keep another contact's check.
        contactHolder.primaryContactRadioButton.setChecked(primaryContactPosition == position);
        contactHolder.primaryContactRadioButton.setOnClickListener(v -> {
            // The bounds check skips clearing when the old index is -1 or past the end, for
            // example a primary index of 3 after the list has shrunk to 2 items.
            if (primaryContactPosition != -1 && contacts.size() > primaryContactPosition) {
                contacts.get(primaryContactPosition).isDefault = false;
            }
            primaryContactPosition = position;
            contacts.get(primaryContactPosition).isDefault = true;
            // Rebinding every row unchecks the previous primary's radio. For example, with primary
            // 2 and a tap on row 0, model 2 loses isDefault, model 0 gains it, and only row 0
            // shows checked.
            notifyDataSetChanged();
        });

        // The remove control is hidden when only one contact remains, so this control cannot empty
        // the list.
        if (contacts.size() > 1) {
            contactHolder.linLayRemoveContact.setVisibility(View.VISIBLE);
        } else {
            contactHolder.linLayRemoveContact.setVisibility(View.GONE);
        }
        contactHolder.linLayRemoveContact.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // Passes the position captured at bind time; the adapter does not remove the model
                // itself.
                itemClickListener.onItem(position);
            }
        });

        // With a threshold of 1, typing a single character filters the suggestions, and the click
        // handler opens the full dropdown without any typing.
        contactHolder.tvtitle.setThreshold(1);
        contactHolder.tvtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactHolder.tvtitle.showDropDown();
            }
        });
        contactHolder.tvtitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Only a picked item is stored; text typed without choosing from the list is not
                // written to the model by this class.
                contacts.get(position).salutation = parent.getItemAtPosition(pos).toString();
            }
        });

        contactHolder.tvNationality.setThreshold(1);
        contactHolder.tvNationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactHolder.tvNationality.showDropDown();
            }
        });
        contactHolder.tvNationality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // As with the title, stores the chosen nationality string in the model at the
                // bind-time position.
                contacts.get(position).nationality = parent.getItemAtPosition(pos).toString();
            }
        });

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * An inner class, so its callbacks can reach the adapter's contacts list directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        public AppCompatAutoCompleteTextView tvtitle;
        @BindView(R.id.tvNationality)
        public AppCompatAutoCompleteTextView tvNationality;
        @BindView(R.id.primaryContactRadioButton)
        public RadioButton primaryContactRadioButton;

        @BindView(R.id.etFirstName)
        public TextInputEditText etFirstName;
        @BindView(R.id.etLastName)
        public TextInputEditText etLastName;
        @BindView(R.id.etEmailId)
        public TextInputEditText etEmailId;
        @BindView(R.id.etContactNo)
        public TextInputEditText etContactNo;
        @BindView(R.id.linLayRemoveContact)
        public LinearLayout linLayRemoveContact;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Wires the @BindView fields and the @OnTextChanged methods below to this row's views.
            ButterKnife.bind(this, itemView);
        }

        @OnTextChanged(value = R.id.etFirstName, callback = OnTextChanged.Callback.TEXT_CHANGED)
        public void OnFirstNameChange(Editable charSequenceEditable) {
            // Finds the model by the holder's current adapter position, not a bind-time index, and
            // stores the text trimmed, so "  Ann " becomes "Ann".
            contacts.get(getAdapterPosition()).firstName = charSequenceEditable.toString().trim();
        }

        @OnTextChanged(value = R.id.etLastName, callback = OnTextChanged.Callback.TEXT_CHANGED)
        public void OnLastNameChange(Editable charSequenceEditable) {
            contacts.get(getAdapterPosition()).lastName = charSequenceEditable.toString().trim();
        }

        @OnTextChanged(value = R.id.etEmailId, callback = OnTextChanged.Callback.TEXT_CHANGED)
        public void OnEmailIdChange(Editable charSequenceEditable) {
            contacts.get(getAdapterPosition()).email = charSequenceEditable.toString().trim();
        }

        @OnTextChanged(value = R.id.etContactNo, callback = OnTextChanged.Callback.TEXT_CHANGED)
        public void OnContactNoChange(Editable charSequenceEditable) {
            contacts.get(getAdapterPosition()).phone = charSequenceEditable.toString().trim();
        }
    }

    /**
     * Callback for the remove control; it receives the row position captured when that row was
     * bound.
     */
    public interface onItemClickListener {
        void onItem(int position);
    }
}
