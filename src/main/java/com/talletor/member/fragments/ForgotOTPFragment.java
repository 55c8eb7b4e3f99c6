/*
 * Runs the one-time-code step of a forgot-password or forgot-username flow. The user types a
 * six-digit code or gets it from an SMS, and the code is encrypted and sent to one of two verify
 * endpoints, chosen by the type in the model passed as the ForgotPasswordModel argument.
 * onCreateView starts the SMS user consent request and registers a receiver. The receiver's
 * consent intent comes back through onActivityResult, which pulls out the code and starts a
 * five-second timer that presses verify. Three inner listeners handle the network replies and
 * share the fragment's model, counters and timers.
 */
package com.talletor.member.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.models.LoginForgetResponseModel;
import com.talletor.member.models.ResendOTPRequestModel;
import com.talletor.member.models.VerifyOtpRequestModel;
import com.talletor.member.models.resendOTPResponseModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.receivers.SmsBroadcastReceiver;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgotOTPFragment extends BaseFragment implements View.OnClickListener {

	@BindView(R.id.inputEnterOTP)
	public TextInputLayout mInptEnterOTP;

	@BindView(R.id.edtEnterOTP)
	public TextInputEditText mEdtEnterOTP;

	@BindView(R.id.btn_verify_otp)
	public Button mBtnVerifyOTP;

	@BindView(R.id.text_resend_otp)
	public CustomTextView mTxtResendOTP;

	@BindView(R.id.tvResendTimerMsg)
	public CustomTextView tvResendTimerMsg;

	@BindView(R.id.textAutoFetch)
	public CustomTextView textAutoFetch;

	public SmsBroadcastReceiver smsReceiver; //receiver to handle auto read sms

	/**
	 * Must be supplied as the ForgotPasswordModel argument before any click is handled, since both
	 * click paths read it; the resend listener replaces its OTP reference, and the password path
	 * hands it on to ResetPasswordFragment.
	 */
	public LoginForgetResponseModel forgotPasswordModel;

	/**
	 * Raised only after a successful resend; once it reaches 3, a further tap shows the blocked
	 * dialog instead of calling the service.
	 */
	public int resendCount = 0; // initialize it to zero

	/**
	 * Divided by tickIntervalMs to get the seconds in the first resend message: 30000 / 1000 = 30.
	 */
	public int resendIntervalMs = 30 * 1000; //30 seconds

	public int autoFetchTotalMs = 5 * 1000; //5 seconds

	/**
	 * Counts server rejections reported through onResponse of either verify listener, shared by
	 * both flows.
	 */
	public int invalidOtpCount = 0;

	/**
	 * Started after each successful resend and cancelled in onDestroyView, so its callbacks stop
	 * touching the bound views.
	 */
	public CountDownTimer resendTimer;

	/**
	 * Started when a code arrives by SMS consent; verify cancels it so a manual tap and the
	 * timer's onFinish don't both submit.
	 */
	public CountDownTimer autoFetchTimer;
	public int tickIntervalMs = 1000; // a second

	public static final int DEFAULT_CODE = 0;

	// Tracks a successful OTP verification with the encrypted customer id
	public static void trackOtpSuccess(ForgotOTPFragment fragment, String eventName, String customerId) {
		// The customer id goes out with a literal $customerID: prefix, next to the fixed SUCCESS
		// and FORGOT_OTP strings.
		MatomoUtils.trackUserEvent((BaseActivity) fragment.getActivity(), eventName, "$customerID:" + customerId,
				"SUCCESS", "FORGOT_OTP");
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// With no bundle or no key, forgotPasswordModel stays null.
		Bundle bundle = getArguments();
		if (bundle != null && getArguments().containsKey("ForgotPasswordModel")) {
			forgotPasswordModel = getArguments().getParcelable("ForgotPasswordModel");
		}

		// Both views route to onClick, which branches on the view id.
		mTxtResendOTP.setOnClickListener(view -> onClick(view));

		mBtnVerifyOTP.setOnClickListener(view -> onClick(view));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// 200 is the request code used when the receiver's consent intent is launched in
			// onCreateView; other codes are ignored.
			case 200: // SMS user consent request
				if (resultCode == Activity.RESULT_OK && data != null) {
					// Get SMS message content
					String message = data.getStringExtra(
							"com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
					// The first match of Validation.sixDigitPattern in the SMS text becomes the
					// entered code; if nothing matches, the field is left alone and no timer
					// starts.
					Pattern pattern = Pattern.compile(Validation.sixDigitPattern);
					Matcher matcher = pattern.matcher(message);
					if (matcher.find()) {
						mEdtEnterOTP.setText(matcher.group(0));
						if (getActivity() != null) {
							// Starting seconds for the label before the first tick arrives: 5000 /
							// 1000 = 5.
							int intentMs = autoFetchTotalMs / tickIntervalMs;

							Spanned resendMsg = Html.fromHtml(getString(R.string.submit_otp_after) + "<br/> <b>" + intentMs + " Seconds </b>");
							textAutoFetch.setText(resendMsg);

							autoFetchTimer = new CountDownTimer(autoFetchTotalMs, tickIntervalMs) {
								public void onTick(long millisUntilFinished) {
									// Integer division truncates, so a tick with 4300 ms left
									// shows 4.
									Spanned resendMsg = Html.fromHtml(getActivity().getResources().getString(R.string.submit_otp_after) + "<br/><b> " + millisUntilFinished / 1000 + " Seconds</b>");
									textAutoFetch.setText(resendMsg);
								}

								public void onFinish() {
									textAutoFetch.setText(getString(R.string.auto_fetching_otp));
									// Submits as if verify were tapped, running the same
									// validation and request.
									onClick(mBtnVerifyOTP);
								}
							}.start();
						}
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.text_resend_otp:
				// Since only successful resends raise the count, the tap after three successful
				// resends lands here, and the dialog's button goes home.
				if (resendCount == 3) {
					showMessageDialog(getString(R.string.otp_blocked_msg));
				} else {
					ResendOTPRequestModel resendOTPRequestModel = new ResendOTPRequestModel();
					resendOTPRequestModel.setType(forgotPasswordModel.getType());
					resendOTPRequestModel.setUniqueCustomerId(forgotPasswordModel.getUniqueCustomerId());
					resendOTPRequestModel.setmActivityContext((AppCompatActivity) getActivity());
					resendOTPRequestModel.setBaseUrl("https://members.service.example/V2/");
					resendOTPRequestModel.setCommunicationModuleId("YOUR_COMMUNICATION_MODULE_ID");
					// Tells the network layer which model to parse the reply into;
					// ResendOTPResponse.onData casts to that same type.
					resendOTPRequestModel.setResponseType(new TypeToken<resendOTPResponseModel>() {
					});
					resendOTPRequestModel.setHeaders(ModuleHeaderGenerator.getMemberServiceHeaders());
					resendOTPRequestModel.setUrl("ResendOtp");
					NetworkService.getInstance().performFetch(new ResendOTPResponse(), resendOTPRequestModel, true);
				}
				break;

			case R.id.btn_verify_otp:
				Utils.hideKeyboard(getActivity());
				// Stops a pending auto-submit so a manual tap isn't followed by a second verify
				// when the timer ends, and resets its label.
				if (autoFetchTimer != null) {
					autoFetchTimer.cancel();
					textAutoFetch.setText(getString(R.string.auto_fetching_otp));
				}
				boolean isValidOtp;
				// An empty input, or one whose trimmed length isn't 6, shows a field error and
				// sends nothing; for example " 12345 " trims to 5 characters and is rejected.
				if (Validation.isNullOrEmpty(mEdtEnterOTP.getText().toString())) {
					Utils.showFieldError(mEdtEnterOTP, getString(R.string.error_otp_number_empty));
					isValidOtp = false;
				} else if (mEdtEnterOTP.getText().toString().trim().length() != 6) {
					Utils.showFieldError(mEdtEnterOTP, getString(R.string.error_otp_number_invalid));
					isValidOtp = false;
				} else {
					mInptEnterOTP.setErrorEnabled(false);
					isValidOtp = true;
				}
				if (isValidOtp) {
					VerifyOtpRequestModel verifyOtpRequestModel = new VerifyOtpRequestModel();
					try {

						// The OTP is encrypted before sending. If anything in this block throws,
						// no request goes out and the error is shown.
						verifyOtpRequestModel.setOtp(Aes256Algorithm.encryptCbc(mEdtEnterOTP.getText().toString().trim(), CommonController.clientSecret));
						verifyOtpRequestModel.setoStatus(forgotPasswordModel.getoStatus());
						verifyOtpRequestModel.setUniqueCustomerId(forgotPasswordModel.getUniqueCustomerId());
						verifyOtpRequestModel.setmActivityContext((AppCompatActivity) getActivity());
						verifyOtpRequestModel.setBaseUrl("https://members.service.example/V2/");
						verifyOtpRequestModel.setOtpReference(forgotPasswordModel.getOtpReference());
						verifyOtpRequestModel.setHeaders(ModuleHeaderGenerator.getMemberServiceHeaders());
						// The type, compared without case, picks the endpoint, response model and
						// listener; a type matching neither string sends no request and shows no
						// message.
						if (forgotPasswordModel.getType().equalsIgnoreCase("FORGET_PASSWORD")) {
							verifyOtpRequestModel.setUrl("ForgotPassword/VerifyOtp");
							verifyOtpRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
							});
							NetworkService.getInstance().performFetch(new VerifyOtPPswrdRespAPI(), verifyOtpRequestModel, true);
						} else if (forgotPasswordModel.getType().equalsIgnoreCase("FORGET_USERNAME")) {
							verifyOtpRequestModel.setUrl("ForgotUserName/VerifyOtp");
							verifyOtpRequestModel.setResponseType(new TypeToken<resendOTPResponseModel>() {
							});
							NetworkService.getInstance().performFetch(new VerifyOtPUserNameRespAPI(), verifyOtpRequestModel, true);
						}
					} catch (Exception e) {
						Utils.showToast(getActivity(), Toast.LENGTH_SHORT, e.getMessage());
					}

				}
				break;
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_user_otp, container, false);
		ButterKnife.bind(this, view);
		// Starts SMS user consent with no sender filter; both task listeners are empty, so if this
		// fails the user just types the code.
		Task task = SmsRetriever.getClient(getActivity()).startSmsUserConsent(null);

		task.addOnSuccessListener(new OnSuccessListener<Void>() {
			@Override
			public void onSuccess(Void aVoid) {

			}
		});
		task.addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
			}
		});
		smsReceiver = new SmsBroadcastReceiver();

		// When the receiver delivers the consent intent it is launched with request code 200,
		// which onActivityResult handles; a timeout does nothing.
		smsReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
			@Override
			public void onConsentIntent(Intent data) {
				startActivityForResult(data, 200);
			}

			@Override
			public void onTimeout() {
			}
		};

		// register receiver
		IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
		// Registered with the SMS Retriever send permission, so only broadcasts from a holder of
		// that permission are delivered; onDestroyView unregisters it.
		getActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
		return view;
	}

	@Override
	public void onDestroyView() {
		// Both timers are stopped before the view goes away so no later tick or onFinish updates
		// the released views.
		if (resendTimer != null) {
			resendTimer.cancel();
		}

		if (autoFetchTimer != null) {
			autoFetchTimer.cancel();
		}

		if (getActivity() != null) {
			getActivity().unregisterReceiver(smsReceiver);
		}

		super.onDestroyView();
		// Called after super.onDestroyView so Utils.resumeTopFragment runs once this view is torn
		// down.
		Utils.resumeTopFragment((AppCompatActivity) getActivity());

	}

	@Override
	public void onResume() {
		super.onResume();
		// Casts the host to MemberActivity, so this fragment has to be hosted by that activity.
		if (getActivity() != null) {
			((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_verifyAccount));
			((MemberActivity) getActivity()).toolbar.setElevation(10.0f);
		}
	}

	/**
	 * Used for the resend limit and the third rejected code; the dialog's button sends the user
	 * home.
	 */
	public final void showMessageDialog(String alertMessage) {
		Utils.showMessageDialog(getContext(), alertMessage, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Utils.goHome(getActivity());
			}
		});
	}

	/**
	 * Handles the ResendOtp reply. On success it counts the resend and hides the resend link for
	 * resendIntervalMs, showing a countdown in its place. The server message is toasted whether or
	 * not the resend succeeded.
	 */
	public class ResendOTPResponse implements RetrofitListener {
		@Override
		public void onData(Object data) {
			resendOTPResponseModel resendOTPResponseModel = (resendOTPResponseModel) data;
			if (getActivity() != null && resendOTPResponseModel != null) {
				if (resendOTPResponseModel.isSuccess()) {
					// Verify sends the model's reference, so storing the new one ties the next
					// verify to the newly sent code.
					forgotPasswordModel.setOtpReference(resendOTPResponseModel.getData().getOtpReference());
					resendCount++;
					int resendSeconds = resendIntervalMs / tickIntervalMs;
					mTxtResendOTP.setVisibility(View.GONE);
					tvResendTimerMsg.setText(getString(R.string.resend_otp_activation) + " " + resendSeconds + " seconds");
					tvResendTimerMsg.setVisibility(View.VISIBLE);

					resendTimer = new CountDownTimer(resendIntervalMs, tickIntervalMs) {

						public void onTick(long millisUntilFinished) {
							tvResendTimerMsg.setText(getString(R.string.resend_otp_activation) + " " + millisUntilFinished / 1000 + " seconds");
						}

						public void onFinish() {
							tvResendTimerMsg.setVisibility(View.GONE);
							mTxtResendOTP.setVisibility(View.VISIBLE);
						}
					}.start();
				}
				Utils.showToast(getActivity(), Toast.LENGTH_LONG, resendOTPResponseModel.getMessage());
			}
		}

		@Override
		public void onResponse(CommonJsonObjModel data) {
			// Only the message is shown; counters, timers and the model are unchanged.
			Utils.showToast(getActivity(), Toast.LENGTH_LONG, data.getMessage());

		}

		@Override
		public void onError(RetrofitException error) {
			Utils.showToast(getActivity(), Toast.LENGTH_LONG, error.getMessage());
		}
	}

	/**
	 * Handles the forgot-password verify reply: success records an event and moves on to
	 * ResetPasswordFragment, while rejections and errors record a failure and toast the message.
	 */
	public class VerifyOtPPswrdRespAPI implements RetrofitListener {
		@Override
		public void onData(Object data) {
			CommonJsonObjModel commonJsonObj = (CommonJsonObjModel) data;
			if (getActivity() != null && commonJsonObj != null) {
				if (commonJsonObj.isSuccess()) {
					try {
						String uniqueCustomerId = forgotPasswordModel.getUniqueCustomerId();
						// The client secret is loaded if empty before the customer id is encrypted
						// for tracking; any exception is swallowed so tracking can't block
						// navigation.
						if (TextUtils.isEmpty(CommonController.clientSecret)) {
							CommonController.loadClientDetails();
						}
						trackOtpSuccess(ForgotOTPFragment.this, "FORGOT_PASSWORD",
								Aes256Algorithm.encryptCbc(uniqueCustomerId, CommonController.clientSecret));
					} catch (Exception e) {
					}
					if (getActivity() != null) {
						// Pops the top back-stack entry first; popBackStack is asynchronous, so
						// the pop runs after this callback returns.
						getActivity().getSupportFragmentManager().popBackStack();
					}
					Fragment fragment = new ResetPasswordFragment();
					Bundle bundle = new Bundle();
					// The same model, with the latest OTP reference, goes to the reset screen
					// under the key this fragment also reads.
					bundle.putParcelable("ForgotPasswordModel", forgotPasswordModel);
					fragment.setArguments(bundle);
					((MemberActivity) getActivity()).addFragment(fragment, R.id.containerBase, Boolean.TRUE);
				} else {
					trackFailure(commonJsonObj.getMessage());
					Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObj.getMessage());
				}
			}
		}

		@Override
		public void onResponse(CommonJsonObjModel data) {
			if (getActivity() != null) {
				trackFailure(data.getMessage());
				Utils.showToast(getActivity(), Toast.LENGTH_SHORT, data.getMessage());
				// The count rises on every rejection, but the go-home dialog appears only when it
				// equals 3 exactly.
				invalidOtpCount++;
				if (invalidOtpCount == 3) {
					showMessageDialog(getString(R.string.invalid_otp_try));
				}
			}
		}

		@Override
		public void onError(RetrofitException error) {
			trackFailure(error.getMessage());
			Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
		}

		/**
		 * The message is sent with a literal $message: prefix under the FORGOT_PASSWORD name.
		 */
		public final void trackFailure(String message) {
			MatomoUtils.trackUserEvent((BaseActivity) getActivity(), "FORGOT_PASSWORD",
					"$message:" + message, "FAILURE", "FORGOT_OTP");
		}
	}


	/**
	 * Handles the forgot-username verify reply; success shows a dialog that can't be cancelled,
	 * and its OK button goes home.
	 */
	public class VerifyOtPUserNameRespAPI implements RetrofitListener {
		public final ForgotOTPFragment fragment = ForgotOTPFragment.this;

		@Override
		public void onData(Object data) {
			resendOTPResponseModel commonJsonObj = (resendOTPResponseModel) data;
			try {
				if (getActivity() != null && commonJsonObj != null) {
					// isAdded guards the getString calls below, which need the fragment attached
					// to an activity.
					if (isAdded()) {
						if (commonJsonObj.isSuccess()) {
							try {
								// Here the tracked customer id comes from the reply data, not from
								// forgotPasswordModel.
								trackOtpSuccess(ForgotOTPFragment.this, "FORGOT_USER_NAME",
										Aes256Algorithm.encryptCbc(commonJsonObj.getData().uniqueCustomerId, CommonController.getClientSecret()));
							} catch (Exception e) {
							}
							FragmentActivity activity = getActivity();
							String title = getString(R.string.text_success);
							String message = getString(R.string.message_user_id_sent);
							String buttonText = getString(R.string.button_ok);
							DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									Utils.goHome(getActivity());
								}
							};
							// The dialog is built only while the activity isn't finishing.
							if (activity != null && !((AppCompatActivity) activity).isFinishing()) {
								AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
								builder.setTitle(title);
								builder.setMessage(message);
								builder.setCancelable(false);
								builder.setPositiveButton(buttonText, okListener);
								builder.create().show();
							}
						} else {
							trackFailure(commonJsonObj.getMessage());
							Utils.showToast(getActivity(), Toast.LENGTH_LONG, commonJsonObj.getMessage());
						}
					}
				}
			} catch (Exception e) {
			}
		}

		@Override
		public void onResponse(CommonJsonObjModel data) {
			if (getActivity() != null) {
				trackFailure(data.getMessage());
				Utils.showToast(getActivity(), Toast.LENGTH_LONG, data.getMessage());
				invalidOtpCount++;
				// Same rule as the password flow: the dialog appears on exactly the third
				// rejection.
				if (invalidOtpCount == 3) {
					showMessageDialog(getString(R.string.invalid_otp_try));
				}
			}
		}

		@Override
		public void onError(RetrofitException error) {
			trackFailure(error.getMessage());
			Utils.showToast(getActivity(), Toast.LENGTH_LONG, error.getMessage());
		}

		public final void trackFailure(String message) {
			MatomoUtils.trackUserEvent((BaseActivity) getActivity(), "FORGOT_USER_NAME",
					"$message:" + message, "FAILURE", "FORGOT_OTP");
		}
	}
}
