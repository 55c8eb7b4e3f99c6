/*
 * Shows one partner's details, taken as a Parcelable under the "partnerDetails" argument: the
 * name, a cleaned-up description with a read-more toggle, an offer line, the logo and a contact
 * address. onCreateView binds the views through ButterKnife, fills each section or hides it when
 * its data is absent, and keeps the partner's programId. showPartnerStores later hands that id to
 * PartnerStoreListFragment. The expanded flag is the only state shared across showMore taps.
 * Without the argument, the inflated layout is returned as it is and programId stays null.
 */
package com.talletor.partners.fragments;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.partners.activities.PartnersActivity;
import com.talletor.partners.models.PartnerListModel;
import com.talletor.utility.Utils;

public class PartnerDetailFragment extends Fragment {

    @BindView(R.id.tvName)
    public TextView tvName;

    @BindView(R.id.ivPartner)
    public CustomImageView ivPartner;

    @BindView(R.id.tvOffer)
    public TextView tvOffer;

    @BindView(R.id.tvDescription)
    public TextView tvDescription;

    @BindView(R.id.tvShowMore)
    public TextView tvShowMore;

    @BindView(R.id.clAddress)
    public ViewGroup clAddress;

    @BindView(R.id.clDescription)
    public ViewGroup clDescription;

    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    /**
     * False while the description is capped at three lines; showMore flips it on every tap.
     */
    public boolean expanded = false;
    /**
     * Assigned last in onCreateView and read only by showPartnerStores.
     */
    public String programId;


    public PartnerDetailFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_partner_detail, container, false);
        // Must run before any bound field is touched; it fills the @BindView fields and wires both
        // click handlers.
        ButterKnife.bind(this, rootView);

        if (getArguments() != null && getArguments().getParcelable("partnerDetails") != null) {

            PartnerListModel partnerListModel = getArguments().getParcelable("partnerDetails");

            // Inter-word justification exists only from API 26, so older devices keep the default
            // alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                tvDescription.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }

            tvName.setText(partnerListModel.getName());

            if (!TextUtils.isEmpty(partnerListModel.getDescription().trim())) {
                // Newlines become <br /> so line breaks survive the HTML conversion; toString then
                // keeps the plain text without spans.
                String text = partnerListModel.getDescription().trim();
                text = text.replace("\n", "<br />");
                text = Utils.fromHtmlCompat(text).toString().trim();
                // Checked again because text made only of markup can turn empty after conversion,
                // in which case the whole description block is hidden.
                if (!TextUtils.isEmpty(text.trim())) {
                    tvDescription.setText(text);
                    // Offer the toggle only when the text runs past the three collapsed lines,
                    // which is known once the view has been laid out
                    tvDescription.post(() -> {
                        if (tvDescription.getLineCount() > 3) {
                            tvShowMore.setText(R.string.text_read_more);
                            tvShowMore.setVisibility(View.VISIBLE);
                        } else {
                            tvShowMore.setVisibility(View.GONE);
                        }
                    });
                } else
                    clDescription.setVisibility(View.GONE);
            } else
                clDescription.setVisibility(View.GONE);

            // A missing offer value, or one that parses to zero such as "0" or "0.00", shows the
            // redeem message. Otherwise a non-empty MGM description wins, and failing that a
            // sentence is built with the multiplier and the spend amount in red.
            if (TextUtils.isEmpty(partnerListModel.getOfferValue())
                    || Double.parseDouble(partnerListModel.getOfferValue()) == 0.0) {
                tvOffer.setText(R.string.redeem_your_points);
            } else {
                if (!TextUtils.isEmpty(partnerListModel.getMgmDescription())) {
                    tvOffer.setText(partnerListModel.getMgmDescription());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    tvOffer.setText(
                            Html.fromHtml("Earn Extra <font color='red'>" + partnerListModel.getOfferValue()
                                    + "X points</font> for every <font color='red'>" + getString(R.string.Rs)
                                    + " " + partnerListModel.getOfferValueOn() + "</font> spent",
                                    Html.FROM_HTML_MODE_LEGACY));
                else
                    tvOffer.setText(Html.fromHtml("Earn Extra <font color='red'>"
                            + partnerListModel.getOfferValue() + "X points</font> for every <font color='red'>"
                            + getString(R.string.Rs) + " " + partnerListModel.getOfferValueOn() + "</font> spent"));
            }

            // The logo URL is the model's logo path appended to a fixed base, passed together with
            // a placeholder drawable.
            ivPartner.loadImageWithFallback(
                    getActivity(),
                    R.drawable.ic_egv_placeholder,
                    "https://images.service.example/" + partnerListModel.getProgramLogoURL());

            // The address becomes two lines: line1 and line2 (blank when null), then city, code
            // and the landline, or the mobile number when the landline is null. For example, line1
            // "12 Main St", no line2, city "Pune", code "411001", mobile "5550100" give "12 Main
            // St " and "Pune - 411001 | 5550100".
            if (partnerListModel.getContactInformation() != null) {
                PartnerListModel.Address address = partnerListModel.getContactInformation().getAddress();
                if (address != null)
                    tvAddress.setText(
                            address.getLine1() + " " + (address.getLine2() == null ? "" : address.getLine2())
                                    + "\n" + address.getCity() + " - " + address.getCode()
                                    + " | " + (partnerListModel.getContactInformation().getLandLine() == null
                                    ? partnerListModel.getContactInformation().getMobileNumber()
                                    : partnerListModel.getContactInformation().getLandLine()));
                else clAddress.setVisibility(View.GONE);
            } else clAddress.setVisibility(View.GONE);

            programId = partnerListModel.getProgramId();
        }

        return rootView;
    }

    @OnClick(R.id.tvShowMore)
    public void showMore() {
        // Expanding animates maxLines to 100 over 100 ms, so descriptions longer than that are
        // still cut; collapsing returns it to the three-line cap. The button label is swapped to
        // match each time.
        if (!expanded) {
            expanded = true;
            ObjectAnimator.ofInt(tvDescription, "maxLines", 100)
                    .setDuration(100)
                    .start();
            tvShowMore.setText(getString(R.string.text_read_less));
        } else {
            expanded = false;
            ObjectAnimator.ofInt(tvDescription, "maxLines", 3)
                    .setDuration(100)
                    .start();
            tvShowMore.setText(getString(R.string.text_read_more));
        }
    }

    @OnClick(R.id.tvViewStores)
    public void showPartnerStores() {
        // The id goes under "programId", the key PartnerStoreListFragment reads; when it is null
        // or empty that fragment sends no request. The cast requires the host activity to be a
        // PartnersActivity.
        Bundle bundle = new Bundle();
        bundle.putString("programId", programId);
        PartnerStoreListFragment fragment = new PartnerStoreListFragment();
        fragment.setArguments(bundle);

        ((PartnersActivity) getActivity()).addFragment(fragment,
                R.id.fragmentContainer, true);
    }
}
