/*
 * Shows one e-gift voucher and runs its purchase in three steps, each started by the one before.
 * onCreateView fetches the product by the id in the "egvId" argument, and EgvDetailResponse fills
 * the header and builds two tabs, BuyVoucherFragment and SendVoucherFragment, that share the
 * fetched model. onSubmit validates the visible tab and copies the amount and any recipient fields
 * into this fragment's fields, then opens a bottom sheet for the buyer's email and mobile.
 * Confirming posts a gift card request, and RequestIdResponse hands the returned request id, with
 * the saved buyer contact and amount, to PaymentUtil.
 */
package com.talletor.egiftcard.fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.egiftcard.models.Address;
import com.talletor.egiftcard.models.EgvDetailModel;
import com.talletor.egiftcard.models.GiftCardRequest;
import com.talletor.egiftcard.models.ProductImageModel;
import com.talletor.member.SessionManager;
import com.talletor.merchandise.adapters.MerchandiseTabAdapter;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import org.spongycastle.crypto.engines.FormFieldHelpers;

public class EgvDetailFragment extends BaseFragment implements View.OnClickListener
{
    @BindView(R.id.ivEgvPic)
    public CustomImageView ivEgvPic;
    @BindView(R.id.tvEgvName)
    public TextView tvEgvName;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Gift message typed on the send tab; onSubmit sets it to null for the buy tab, and the
     * confirm step then sends the literal "String" instead.
     */
    public String message;
    /**
     * Amount kept as the raw text the user entered or picked. The confirm step and
     * RequestIdResponse both parse it with Double.parseDouble, so it must be set by onSubmit
     * before either runs.
     */
    public String amount;
    public String productId;
    /**
     * Terms text from the product detail, already passed through Utils.fromHtmlCompat; it stays
     * null when the model has none.
     */
    public String tncPhone;

    /**
     * Recipient details from the send tab; the buy path sets them back to null so a gift chosen
     * earlier cannot become the shipping address.
     */
    public String firstName, sendEmail, sendMobile;
    /**
     * Buyer contact read from the confirm sheet; it is kept in fields because RequestIdResponse
     * reads it after the network call returns.
     */
    public String buyerEmail, buyerMobile;

    /**
     * Created once and reused, but showConfirmDialog inflates a fresh content view on every call,
     * so the four view fields below always point at the sheet currently shown.
     */
    public BottomSheetDialog confirmDialog;
    public TextView cancelButton, confirmButton;
    public TextInputEditText emailInput, mobileInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View theView = inflater.inflate(R.layout.fragment_egv_detail, container, false);
        ButterKnife.bind(this, theView);

        // With no arguments, or no "egvId", productId stays null and the request path is built
        // with "null" in it.
        if (getArguments() != null)
        {
            if (getArguments().getString("egvId") != null)
            {
                productId = getArguments().getString("egvId");
            }
        }

        // The shimmer placeholder runs until EgvDetailResponse gets a successful reply, which
        // hides it and reveals the content and submit button.
        shimmerLayout.startShimmer();
        Request<CommonJsonObjModel<EgvDetailModel>> mRequest = new Request<>();
        mRequest.setmActivityContext((AppCompatActivity) getActivity());
        mRequest.setBaseUrl("https://api.giftcards.example/V2/");
        mRequest.setUrl("GiftCard/Products/" + productId);
        mRequest.setHeaders(ModuleHeaderGenerator.getEgvHeaders());
        mRequest.setResponseType(new TypeToken<CommonJsonObjModel<EgvDetailModel>>()
        {
        });
        // The reply arrives later in EgvDetailResponse; the tabs and submit button exist only
        // after that, so onSubmit depends on this request having succeeded.
        NetworkService.getInstance().performSubmit(new EgvDetailResponse(), mRequest, false);

        return theView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Each time this fragment resumes, it clears the host activity's search and hides its
        // search icon, so the host must be a GiftCardActivity.
        if (getActivity() != null)
        {
            ((GiftCardActivity) getActivity()).resetSearch();
            ((GiftCardActivity) getActivity()).ivSearch.setVisibility(View.GONE);
        }

    }

    /**
     * Makes two parts of the string resource egv_tnc_txt clickable and sets the result on the
     * given TextView.
     */
    public final void setTncText(TextView view)
    {
        String abbr;
        abbr = getString(R.string.egv_tnc_txt);

        SpannableString spannableTnc = new SpannableString(abbr);

        ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View view)
            {
                // Opens tncPhone, the terms from the product detail, in a web dialog under the
                // booking policy title; before the detail loads, tncPhone is null.
                WebDialogFragment.showDialog(getFragmentManager(), null, tncPhone, getString(R.string.booking_policy));
            }
        };

        ClickableSpan tncPageSpan = new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View view)

            {
                // The span can fire after the fragment is detached, when getActivity returns null
                // and the resources can't be read.
                if (getActivity() == null)
                    return;

                String webUrl = getActivity().getResources().getString(R.string.static_content_egift_tnc);
                String shortName = getString(R.string.static_content_short_name);

                Utils.showStaticPage(getActivity(), webUrl, shortName);
            }
        };

        // The offsets are fixed character positions: the first span covers indices 19 to 32 and
        // the second runs from 38 to the end. egv_tnc_txt must therefore be at least 38 characters
        // in every locale, or setSpan throws IndexOutOfBoundsException.
        spannableTnc.setSpan(clickableSpan, 19, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableTnc.setSpan(tncPageSpan, 38, spannableTnc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        view.setText(spannableTnc);
        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpans,
        // and the links would not respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Validates whichever tab is showing, stopping at the first failure and reporting it on that
     * field. Only when everything passes does it copy the values into this fragment and open the
     * confirm sheet.
     */
    @OnClick(R.id.btnSubmit)
    public void onSubmit()
    {
        Utils.hideKeyboard(getActivity());

        boolean isValid = true;
        // Index 0 is the buy tab and any other index is the send tab, following the order in which
        // EgvDetailResponse adds them to the adapter.
        int currentIndex = viewPager.getCurrentItem();

        if (currentIndex == 0)
        {
            // instantiateItem returns the fragment the adapter already holds for this position,
            // which lets the code read the user's input from its views.
            BuyVoucherFragment fragment = (BuyVoucherFragment) viewPager.getAdapter()
                    .instantiateItem(viewPager, viewPager.getCurrentItem());

            if (fragment.getActivity() != null)
            {
                // When txtAmtLayout is visible the amount is typed into etAmount and checked
                // against the product's price range. Otherwise it is picked in atvAmount, and only
                // emptiness is checked.
                if (fragment.txtAmtLayout.getVisibility() == View.VISIBLE)
                {
                    if (FormFieldHelpers.isBlank(fragment.etAmount))
                    {
                        isValid = false;
                        ((GiftCardActivity) fragment.getActivity())
                                .showInputError(fragment.etAmount, fragment.getString(R.string.blank_amt_msg));
                    } else if (isAmountOutOfRange(fragment.etAmount.getText().toString().trim(), fragment.minPrice, fragment.maxPrice))
                    {
                        isValid = false;
                        ((GiftCardActivity) fragment.getActivity())
                                .showInputError(fragment.etAmount, fragment.getString(R.string.invalid_amt_msg));
                    }

                } else
                {
                    if (TextUtils.isEmpty(fragment.atvAmount.getText()))
                    {
                        isValid = false;
                        Utils.showToast(fragment.getActivity(), Toast.LENGTH_SHORT, fragment.getString(R.string.invalid_amt_msg));
                    }
                }


                // the terms are only checked once the amount is valid
                if (isValid && !fragment.cbTnC.isChecked())
                {
                    isValid = false;
                    Utils.showToast(fragment.getActivity(), Toast.LENGTH_SHORT, fragment.getString(R.string.err_checkbox_tnc));
                }
            }


            // Which view the amount is read from depends on the same visibility test used by the
            // checks above, so the stored value is always the one that was validated.
            if (isValid)
            {
                if (fragment.txtAmtLayout.getVisibility() == View.VISIBLE)
                {
                    ((EgvDetailFragment) fragment.getParentFragment()).amount = android.support.v4.media.TextAndViewHelpers.getText(fragment.etAmount); // amount
                } else
                {
                    ((EgvDetailFragment) fragment.getParentFragment()).amount = fragment.atvAmount.getText().toString().trim();
                }

                // Clears gift data from an earlier send-tab attempt; the confirm step uses an
                // empty sendEmail to route shipping to the buyer.
                firstName = null;
                sendEmail = null;
                sendMobile = null;
                message = null;

                showConfirmDialog();
            }
        } else
        {
            SendVoucherFragment fragment = (SendVoucherFragment) viewPager.getAdapter()
                    .instantiateItem(viewPager, viewPager.getCurrentItem());

            if (fragment.getActivity() != null)
            {
                if (fragment.txtAmtLayout.getVisibility() == View.VISIBLE)
                {
                    if (FormFieldHelpers.isBlank(fragment.etAmount))
                    {
                        isValid = false;
                        ((GiftCardActivity) fragment.getActivity())
                                .showInputError(fragment.etAmount, fragment.getString(R.string.blank_amt_msg));
                        // Scrolls the tab's form so the field in error comes into view; the later
                        // branches scroll to the bottom of the next field down instead.
                        fragment.nestedScrollView.scrollTo(0, fragment.etAmount.getBottom());
                    } else if (isAmountOutOfRange(fragment.etAmount.getText().toString().trim(), fragment.minPrice, fragment.maxPrice))
                    {
                        isValid = false;
                        ((GiftCardActivity) fragment.getActivity())
                                .showInputError(fragment.etAmount, fragment.getString(R.string.invalid_amt_msg));
                        fragment.nestedScrollView.scrollTo(0, fragment.etAmount.getBottom());
                    }

                } else
                {
                    if (TextUtils.isEmpty(fragment.atvAmount.getText()))
                    {
                        isValid = false;
                        Utils.showToast(fragment.getContext(), Toast.LENGTH_SHORT, fragment.getString(R.string.invalid_amt_msg));
                    }
                }

                // the recipient fields are only checked once the amount is valid
                if (isValid)
                {
                    // Checks run top to bottom in a fixed order: name must be present and letters
                    // and spaces only, then email, then a ten-digit mobile. Only the first failure
                    // is shown.
                    if (FormFieldHelpers.isBlank(fragment.etName))
                    {
                        isValid = false;
                        ((GiftCardActivity) fragment.getActivity())
                                .showInputError(fragment.etName, fragment.getString(R.string.blank_name_msg));
                        fragment.nestedScrollView.scrollTo(0, fragment.etEmail.getBottom());
                    } else if (!Validation.isAlphaSpace(fragment.etName.getText().toString().trim()))
                    {
                        isValid = false;
                        ((GiftCardActivity) fragment.getActivity())
                                .showInputError(fragment.etName, fragment.getString(R.string.invalid_name_msg));
                        fragment.nestedScrollView.scrollTo(0, fragment.etEmail.getBottom());

                    } else if (FormFieldHelpers.isBlank(fragment.etEmail))
                    {
                        isValid = false;
                        ((GiftCardActivity) fragment.getActivity())
                                .showInputError(fragment.etEmail, fragment.getString(R.string.blank_email_msg));
                        fragment.nestedScrollView.scrollTo(0, fragment.etMobile.getBottom());
                    } else if (!Validation.isValidEmail(fragment.etEmail.getText().toString().trim()))
                    {
                        isValid = false;
                        ((GiftCardActivity) fragment.getActivity())
                                .showInputError(fragment.etEmail, fragment.getString(R.string.invalid_email_msg));
                        fragment.nestedScrollView.scrollTo(0, fragment.etMobile.getBottom());
                    } else if (FormFieldHelpers.isBlank(fragment.etMobile))
                    {
                        isValid = false;
                        ((GiftCardActivity) fragment.getActivity())
                                .showInputError(fragment.etMobile, fragment.getString(R.string.blank_mobile_no_msg));
                        fragment.nestedScrollView.scrollTo(0, fragment.etMessage.getBottom());
                    } else if (!Validation.isTenDigits(fragment.etMobile.getText().toString().trim()))
                    {
                        isValid = false;
                        ((GiftCardActivity) fragment.getActivity())
                                .showInputError(fragment.etMobile, fragment.getString(R.string.invalid_mobile_no_msg));
                        fragment.nestedScrollView.scrollTo(0, fragment.etMessage.getBottom());
                    }
                }

                if (isValid && !fragment.cbTnC.isChecked())
                {
                    isValid = false;
                    Utils.showToast(fragment.getContext(), Toast.LENGTH_SHORT, fragment.getString(R.string.err_checkbox_tnc));
                    // The terms checkbox sits at the foot of the form, so the view scrolls fully
                    // down to reveal it, and the keyboard is hidden so it doesn't cover the
                    // checkbox.
                    fragment.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    Utils.hideKeyboard(fragment.getActivity());
                }
            }

            if (isValid)
            {
                // The recipient fields and amount are written to the parent fragment, which is
                // this fragment because the tabs live in its child fragment manager.
                if (fragment.getParentFragment() != null)
                {
                    ((EgvDetailFragment) fragment.getParentFragment()).firstName = android.support.v4.media.TextAndViewHelpers.getText(fragment.etName);
                    ((EgvDetailFragment) fragment.getParentFragment()).sendEmail = android.support.v4.media.TextAndViewHelpers.getText(fragment.etEmail);
                    ((EgvDetailFragment) fragment.getParentFragment()).sendMobile = android.support.v4.media.TextAndViewHelpers.getText(fragment.etMobile);
                    ((EgvDetailFragment) fragment.getParentFragment()).message = android.support.v4.media.TextAndViewHelpers.getText(fragment.etMessage);

                    if (fragment.txtAmtLayout.getVisibility() == View.VISIBLE)
                    {
                        ((EgvDetailFragment) fragment.getParentFragment()).amount = android.support.v4.media.TextAndViewHelpers.getText(fragment.etAmount); // amount
                    } else
                    {
                        ((EgvDetailFragment) fragment.getParentFragment()).amount = fragment.atvAmount.getText().toString().trim();
                    }
                }

                showConfirmDialog();
            }
        }
    }

    /**
     * Returns true when the text is not a number or lies outside the inclusive range. For example,
     * with min "100" and max "1000", "50" and "abc" return true, while "100" and "1000" return
     * false. minPrice and maxPrice are parsed outside the try, so they must be numeric.
     */
    private static boolean isAmountOutOfRange(String text, String minPrice, String maxPrice)
    {
        double value;
        try
        {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e)
        {
            return true;
        }
        return value < Double.parseDouble(minPrice) || value > Double.parseDouble(maxPrice);
    }

    /**
     * Builds the buyer-contact sheet and prefills it with the email and mobile stored in
     * SessionManager's application data. Its two buttons are routed to this fragment's onClick.
     */
    public final void showConfirmDialog()
    {
        if (confirmDialog == null)
        {
            confirmDialog = new BottomSheetDialog(getContext());
        }

        View dialogView = View.inflate(getContext(), R.layout.confirm_detail_layout, null);

        cancelButton = dialogView.findViewById(R.id.tvCancelBtn);
        confirmButton = dialogView.findViewById(R.id.tvConfirmBtn);

        emailInput = dialogView.findViewById(R.id.etEmail);
        mobileInput = dialogView.findViewById(R.id.etMobile);

        emailInput.setText(SessionManager.getInstance().getApplicationData().getEmailId());
        mobileInput.setText(SessionManager.getInstance().getApplicationData().getMobileNumber());

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        confirmDialog.setContentView(dialogView);
        confirmDialog.setCanceledOnTouchOutside(false);
        // Neither an outside touch nor back closes the sheet, so the cancel and confirm buttons in
        // onClick are the only ways out.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    @Override
    public void onClick(View view)
    {
        // Handles only the two sheet buttons registered in showConfirmDialog; any other id falls
        // through and nothing happens.
        switch (view.getId())
        {
            case R.id.tvCancelBtn:
                confirmDialog.dismiss();
                break;

            case R.id.tvConfirmBtn:
                boolean isCheck = true;
                if (getActivity() != null)
                {
                    // The buyer's email must be present and valid, then the mobile must be present
                    // and ten digits. The sheet stays open until both pass.
                    if (FormFieldHelpers.isBlank(emailInput))
                    {
                        isCheck = false;
                        ((GiftCardActivity) getActivity())
                                .showInputError(emailInput, getString(R.string.blank_email_msg));
                    } else if (!Validation.isValidEmail(emailInput.getText().toString().trim()))
                    {
                        isCheck = false;
                        ((GiftCardActivity) getActivity())
                                .showInputError(emailInput, getString(R.string.invalid_email_msg));
                    } else if (FormFieldHelpers.isBlank(mobileInput))
                    {
                        isCheck = false;
                        ((GiftCardActivity) getActivity())
                                .showInputError(mobileInput, getString(R.string.blank_mobile_no_msg));
                    } else if (!Validation.isTenDigits(mobileInput.getText().toString().trim()))
                    {
                        isCheck = false;
                        ((GiftCardActivity) getActivity())
                                .showInputError(mobileInput, getString(R.string.invalid_mobile_no_msg));
                    }
                }

                if (isCheck)
                {
                    // The buyer contact is saved to fields before the request is sent, because
                    // RequestIdResponse needs it for the payment details.
                    buyerEmail = android.support.v4.media.TextAndViewHelpers.getText(emailInput);
                    buyerMobile = android.support.v4.media.TextAndViewHelpers.getText(mobileInput);

                    confirmDialog.dismiss();

                    GiftCardRequest giftCardReq = new GiftCardRequest();
                    giftCardReq.setmActivityContext((AppCompatActivity) getActivity());
                    // The amount saved by onSubmit is parsed here; the quantity is always 1.
                    giftCardReq.setAmount(Double.parseDouble(amount));
                    giftCardReq.setProductId(productId);
                    giftCardReq.setQuantity(1);
                    giftCardReq.setMessage(TextUtils.isEmpty(message) ? "String" : message);
                    giftCardReq.setTheme("String");

                    // The form collects only the buyer's email and mobile, so every other address
                    // field is filled with ".".
                    Address billingAddress = new Address();
                    billingAddress.setEmail(buyerEmail);
                    billingAddress.setContactNo(buyerMobile);
                    billingAddress.setPincode(".");
                    billingAddress.setAddress1(".");
                    billingAddress.setAddress2(".");
                    billingAddress.setCity(".");
                    billingAddress.setState(".");

                    Address shippingAddress = new Address();

                    shippingAddress.setAddress1(".");
                    shippingAddress.setAddress2(".");
                    shippingAddress.setCity(".");
                    shippingAddress.setPincode(".");
                    shippingAddress.setState(".");

                    // a recipient e-mail means the voucher is sent as a gift
                    if (!TextUtils.isEmpty(sendEmail))
                    {
                        shippingAddress.setEmail(sendEmail);
                        shippingAddress.setContactNo(sendMobile);
                        shippingAddress.setFirstName(firstName);
                    } else
                    {
                        shippingAddress.setContactNo(buyerMobile);
                        shippingAddress.setEmail(buyerEmail);
                    }

                    giftCardReq.setBillingAddress(billingAddress);
                    giftCardReq.setShippingAddress(shippingAddress);

                    giftCardReq.setBaseUrl("https://api.giftcards.example/V2/");
                    giftCardReq.setUrl("GiftCard/Request");
                    giftCardReq.setHeaders(ModuleHeaderGenerator.getEgvHeaders());
                    giftCardReq.setResponseType(new TypeToken<CommonJsonObjModel<String>>()
                    {
                    });
                    // The reply carries a request id as a string, which RequestIdResponse uses to
                    // start payment.
                    NetworkService.getInstance().performFetch(new RequestIdResponse(), giftCardReq, true);

                }
                break;
        }
    }


    /**
     * Receives the product detail fetched in onCreateView and, on success, fills the header and
     * builds the two tabs.
     */
    public class EgvDetailResponse implements RetrofitListener<CommonJsonObjModel<EgvDetailModel>>
    {
        @Override
        public void onData(final CommonJsonObjModel<EgvDetailModel> response)
        {
            if (response != null)
            {
                // The reply can arrive after the fragment has left its activity; without this
                // return, the fragment methods and view updates below would run against a detached
                // fragment.
                if (getActivity() == null)
                    return;

                if (response.isSuccess() && response.getData() != null)
                {
                    updateUi(response.getData());


                    // Both tabs get the same parcelled model under "egvData", from which they take
                    // their amount options and price limits.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("egvData", response.getData());

                    if (getActivity() != null)
                    {
                        MerchandiseTabAdapter tabAdapter = new MerchandiseTabAdapter(getChildFragmentManager());
                        Fragment buyFragment = new BuyVoucherFragment();
                        buyFragment.setArguments(bundle);
                        Fragment sendFragment = new SendVoucherFragment();
                        sendFragment.setArguments(bundle);
                        tabAdapter.addFragment(buyFragment, EgvDetailFragment.this.getString(R.string.buy_for_yourself));
                        tabAdapter.addFragment(sendFragment, EgvDetailFragment.this.getString(R.string.send_as_gift));

                        viewPager.setAdapter(tabAdapter);
                        tabLayout.setupWithViewPager(viewPager);
                    }

                    // Content is revealed only on success; on a failed reply a toast is shown and
                    // the shimmer keeps running with the submit button still hidden.
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.VISIBLE);
                } else
                {
                    Utils.showToast(getContext(), Toast.LENGTH_SHORT, response.getMessage());
                }
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel)
        {
            // Shows the message of a reply that was not delivered through onData.
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }

        @Override
        public void onError(RetrofitException error)
        {
            // A failed request only shows the error message, so the placeholder stays in place and
            // no tabs are built.
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    /**
     * Copies the image, name and terms text from the detail into the header views; any value that
     * is missing leaves its view as it was.
     */
    private void updateUi(EgvDetailModel egvDetailModel)
    {
        if (getActivity() == null)
        {
            return;
        }

        // With an empty image list no image is loaded and ivEgvPic keeps its layout content.
        if (!egvDetailModel.getImageList().isEmpty())
        {
            // prefer the "SL" image, else fall back to the first one
            String imageUrl = "";
            // For a list with types ["BG", "SL"], the loop picks the second URL. With no "SL"
            // entry imageUrl stays empty, and the first entry's URL is used instead.
            for (ProductImageModel productImage : egvDetailModel.getImageList())
            {
                if (productImage.getType().equals("SL"))
                {
                    imageUrl = productImage.getUrl();
                    break;
                }
            }
            if (imageUrl.equals(""))
            {
                imageUrl = egvDetailModel.getImageList().get(0).getUrl();
            }
            // The placeholder drawable is passed along with the URL, as the fallback image.
            ivEgvPic.loadImageWithFallback(getActivity(), R.drawable.ic_egv_placeholder, imageUrl);
        }

        if (!TextUtils.isEmpty(egvDetailModel.getName()))
        {
            tvEgvName.setText(egvDetailModel.getName());
        }

        if (!TextUtils.isEmpty(egvDetailModel.getTncMobile()))
        {
            // The HTML is converted with Utils.fromHtmlCompat before String.valueOf turns it into
            // the string the terms span later opens.
            tncPhone = String.valueOf(Utils.fromHtmlCompat(egvDetailModel.getTncMobile()));
        }
    }



    /**
     * Receives the request id from the confirm step and, on success, starts payment with the buyer
     * contact and amount kept in this fragment's fields.
     */
    public class RequestIdResponse implements RetrofitListener<CommonJsonObjModel<String>>
    {
        @Override
        public void onData(final CommonJsonObjModel<String> response)
        {
            if (response != null)
            {
                // The reply can arrive after the fragment has left its activity, and PaymentUtil
                // needs a live activity.
                if (getActivity() == null)
                {
                    return;
                }

                if (response.isSuccess() && response.getData() != null)
                {
                    String reqId = response.getData();

                    PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
                    // A fixed module id is sent with every e-gift payment.
                    paymentDetailsModel.setModuleId("3a0d3ee2-e422-11e8-9b38-00155dc9974a");
                    paymentDetailsModel.setRequestId(reqId);
                    paymentDetailsModel.setMobileNumber(buyerMobile);
                    paymentDetailsModel.setEmailId(buyerEmail);
                    // The total and description come from this fragment's state: the amount saved
                    // by onSubmit and the product name shown by updateUi.
                    paymentDetailsModel.setTotalAmount(Double.parseDouble(amount));
                    paymentDetailsModel.setDescription(tvEgvName.getText().toString());

                    PaymentUtil.proceedPayment(getActivity(), paymentDetailsModel);
                } else
                {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, response.getMessage());
                }
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel)
        {
            // Shows the message of a reply that was not delivered through onData; payment does not
            // start.
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }

        @Override
        public void onError(RetrofitException error)
        {
            // On a failed request only the error message is shown; the confirm sheet is already
            // dismissed, so the user has to submit again.
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }
}
