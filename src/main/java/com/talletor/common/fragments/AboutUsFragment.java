/*
 * About-us screen hosted in HomeActivity. It lists options built from the about_us_title and
 * about_us_icons typed arrays through MyAccountAboutUsAdapter, which reports a tap as a string
 * resource id to onOptionClicked. That method opens the FAQ fragment, a static page through
 * Utils.showStaticPage, or an external viewer for one of two document URLs. On each resume it
 * reconfigures HomeActivity's toolbar, showing the back arrow only when the isBackArrowShow
 * argument was true.
 */
package com.talletor.common.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.adapters.MyAccountAboutUsAdapter;
import com.talletor.utility.Utils;

import java.util.List;

/**
 * Suppresses the lint warning for setting the version label from a literal.
 */
@SuppressLint("SetTextI18n")
public class AboutUsFragment extends BaseFragment implements MyAccountAboutUsAdapter.OnClickAboutUsOrAccountOptions
{

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvVersionName)
    public TextView tvVersionName;
    public boolean showBackArrow;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
        {
            // A missing key reads as false, so without arguments no back arrow is shown.
            showBackArrow = getArguments().getBoolean("isBackArrowShow");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Binds the annotated fields from the inflated view; it has to run before tvVersionName
        // and recyclerView are used.
        ButterKnife.bind(this, view);
        tvVersionName.setText("Version 2.14");
        // The fragment passes itself as the click callback, which is how taps reach
        // onOptionClicked.
        recyclerView.setAdapter(new MyAccountAboutUsAdapter(getActivity(),
        getActivity().getResources().obtainTypedArray(R.array.about_us_title),
        getActivity().getResources().obtainTypedArray(R.array.about_us_icons), this));
        return view;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Skipped while detached from an activity; when attached, the host is cast to
        // HomeActivity, so any other host throws.
        if (getActivity() != null)
        {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity)getActivity()).tvPoints.setVisibility(View.GONE);
            ((HomeActivity)getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity)getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity)getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity)getActivity()).tvToolbarTitle.setText(getString(R.string.aboutus_tab_txt));
            ((HomeActivity) getActivity()).ivBack.setVisibility(showBackArrow ? View.VISIBLE : View.GONE);
            ((HomeActivity) getActivity()).hideCartViews();
            ((HomeActivity)getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onOptionClicked(int stringId)
    {
        // Ids not listed below match no case, and nothing happens.
        switch (stringId)
        {
            case R.string.text_faqs:
                ((HomeActivity) getActivity()).addFragment(new FAQFragment(), R.id.containerBase, true);
                break;

            case R.string.text_contact_us:
                // Static pages all pass static_content_short_name as the second argument; only the
                // first string differs per option.
                Utils.showStaticPage(getActivity(), getString(R.string.static_content_contact), getString(R.string.static_content_short_name));
                break;

            case R.string.text_overview:
                Utils.showStaticPage(getActivity(), getString(R.string.static_content_overview), getString(R.string.static_content_short_name));
                break;


            case R.string.text_program:
                Utils.showStaticPage(getActivity(), getString(R.string.static_content_program_url), getString(R.string.static_content_short_name));
                break;
            case R.string.text_program_highlight:
                // Opens the highlights URL with type text/html through a chooser titled with the
                // option's label.
                final Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(Uri.parse(getString(R.string.program_highlights_url)),"text/html");
                Intent intent = Intent.createChooser(pdfIntent, getString(R.string.text_program_highlight));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Handlers are looked up for the plain intent, not the chooser; when none exist
                // the tap is ignored, since startActivity would otherwise throw
                // ActivityNotFoundException.
                final List<ResolveInfo> activities = getActivity().getPackageManager().queryIntentActivities(pdfIntent, PackageManager.MATCH_DEFAULT_ONLY);
                boolean isIntentSafe = activities.size() > 0;

                if (isIntentSafe)
                {
                    getActivity().startActivity(intent);
                }
                break;

            case R.string.text_download_user_guide:
                // Same pattern for the user guide: a chooser around a text/html view intent,
                // started only if some activity resolves it.
                final Intent pdf = new Intent(Intent.ACTION_VIEW);
                pdf.setDataAndType(Uri.parse(getString(R.string.user_guide_url)),"text/html");
                Intent pdfintent = Intent.createChooser(pdf, getString(R.string.text_download_user_guide));
                pdfintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                final List<ResolveInfo> docs = getActivity().getPackageManager().queryIntentActivities(pdf, PackageManager.MATCH_DEFAULT_ONLY);
                boolean isSafe = docs.size() > 0;
                if (isSafe)
                {
                    getActivity().startActivity(pdfintent);
                }
                break;

            case R.string.text_security:
                Utils.showStaticPage(getActivity(), getString(R.string.static_content_security), getString(R.string.static_content_short_name));
                break;

            case R.string.text_terms_condition:
                Utils.showStaticPage(getActivity(), getString(R.string.static_content_tnc), getString(R.string.static_content_short_name));
                break;

            case R.string.text_privacy_policy:
                Utils.showStaticPage(getActivity(), getString(R.string.static_content_privacy_policy), getString(R.string.static_content_short_name));
                break;
        }
    }
}
