/*
 * Shows frequently asked questions that are fetched as static content. A shimmer placeholder shows
 * while loading, and an error panel with retry and cancel buttons shows on failure. onCreateView
 * starts loadFaqs, whose listener either fills the list through a new FAQAdapter or calls
 * showEmptyMessage. retryApiCall hides the panel and loads again. onResume sets the host toolbar's
 * title and back arrow.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.adapters.FAQAdapter;
import com.talletor.common.apimanagers.StaticContentApiManager;
import com.talletor.common.model.StaticContentResponseModel;

import java.util.List;

public class FAQFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.rvFAQ)
    public RecyclerView rvFAQ;
    @BindView(R.id.shimmerFaq)
    public ShimmerFrameLayout shimmerFaq;

    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        ButterKnife.bind(this, view);
        // A fetch runs for every new view, so returning after the view was destroyed loads the
        // FAQs again.
        loadFaqs();
        return view;
    }

    @OnClick(R.id.btnCancel)
    public void cancel() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.btnRetry)
    public void retryApiCall() {
        llEmptyLayout.setVisibility(View.GONE);
        loadFaqs();
    }

    public final void loadFaqs() {
        // Without an activity, neither the resources nor the context the request needs are
        // available, so nothing starts and the shimmer stays as it was.
        if (getActivity() == null) {
            return;
        }


        shimmerFaq.setVisibility(View.VISIBLE);
        shimmerFaq.startShimmer();
        new StaticContentApiManager().fetchContent(getActivity(),
                getActivity().getResources().getString(R.string.static_content_short_name),
                "",
                getActivity().getResources().getString(R.string.static_content_faq),
                false,
                new StaticContentApiManager.StaticContentListener() {
                    @Override
                    public void onContentLoaded(List<StaticContentResponseModel> contentData) {
                        // The reply may arrive after the user has left; checking the activity
                        // first stops view updates and resource lookups on a detached fragment.
                        if (getActivity() == null) {
                            return;
                        }

                        if (contentData.size() > 0) {
                            shimmerFaq.stopShimmer();
                            shimmerFaq.setVisibility(View.GONE);

                            llEmptyLayout.setVisibility(View.GONE);
                            rvFAQ.setVisibility(View.VISIBLE);

                            FAQAdapter faqAdapter = new FAQAdapter(getActivity(), contentData);
                            // A new adapter is set on each successful load, so a retry replaces
                            // the rows instead of adding to them.
                            rvFAQ.setAdapter(faqAdapter);
                        } else {
                            // An empty result hides the buttons; the onError path below keeps them
                            // so the user can retry.
                            showEmptyMessage(FAQFragment.this,
                                    getActivity().getResources().getString(R.string.no_data_found),
                                    true);
                        }
                    }

                    @Override
                    public void onError(String Message) {
                        if (getActivity() == null) {
                            return;
                        }

                        showEmptyMessage(FAQFragment.this,
                                getActivity().getResources().getString(R.string.no_data_found),
                                false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

       // The cast requires HomeActivity as the host; any other activity makes it throw.
       if(getActivity()!=null) {
           ((HomeActivity) getActivity()).tvToolbarTitle
                   .setText(getActivity().getResources().getString(R.string.text_faqs));
           ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
       }
    }

    /**
     * Unlike a successful load, this also hides the list. It does not check attachment itself, so
     * each caller checks getActivity first.
     */
    public static void showEmptyMessage(FAQFragment fragment, String msg, boolean isHideBtn) {

        fragment.shimmerFaq.stopShimmer();
        fragment.shimmerFaq.setVisibility(View.GONE);
        fragment.rvFAQ.setVisibility(View.GONE);
        fragment.llEmptyLayout.setVisibility(View.VISIBLE);
        fragment.tvErrorMsg.setText(msg);

        if (isHideBtn) {
            fragment.llBtnLayout.setVisibility(View.GONE);
        }
    }
}
