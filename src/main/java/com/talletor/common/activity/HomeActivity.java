/*
 * Main screen that hosts HomeFragment, a tabbed pager, in containerBase and switches the toolbar
 * between its normal state and a search state. currentFragment mirrors the fragment in the
 * container; onResume and onBackStackChanged refresh it, and it decides which search screen opens,
 * whether pinned offers open and how back behaves. Voice search runs from the mic icon through the
 * audio permission request (code 1) to the recognizer activity (code 11), whose first result is
 * submitted into searchBox. Wishlist and cart open MerchandiseActivity with an extra naming which
 * one to show.
 */
package com.talletor.common.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.talletor.common.FirebaseInAppMessagingListener;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.GlobalSearchFragment;
import com.talletor.common.fragments.HomeFragment;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.eliteoffers.fragements.EliteOfferHomeFragment;
import com.talletor.eliteoffers.fragements.EliteOfferListFragment;
import com.talletor.member.SessionManager;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.offers.fragments.OfferSearchFragment;
import com.talletor.utility.Utils;

import java.util.List;
import java.util.Locale;

public class HomeActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * Set once when the class loads, not per activity instance, so it keeps its first value across
     * recreated activities.
     */
    public static final long startTime = System.currentTimeMillis();

    @BindView(R.id.mToolbar)
    public Toolbar toolbar;

    @BindView(R.id.searchBox)
    public SearchView searchBox;

    @BindView(R.id.linLaySearch)
    public LinearLayout linLaySearch;

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.ivMic)
    public ImageView ivMic;

    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;

    @BindView(R.id.ivSearch)
    public ImageView ivSearch;

    @BindView(R.id.ivMyCart)
    public ImageView ivMyCart;

    @BindView(R.id.tvCartCount)
    public TextView tvCartCount;

    @BindView(R.id.ivBankLogo)
    public ImageView ivBankLogo;

    @BindView(R.id.tvLocation)
    public TextView tvLocation;

    @BindView(R.id.tvPoints)
    public TextView tvPoints;

    @BindView(R.id.ivPinnedOffers)
    public ImageView ivPinnedOffers;

    @BindView(R.id.ivWishlist)
    public ImageView ivWishlist;

    @BindView(R.id.img_bill_pay_logo)
    public ImageView imgBillPayLogo;

    public SpeechRecognizer speechRecognizer;
    public Intent speechIntent;
    public FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * The fragment last found in containerBase; it stays null until onResume first runs.
     */
    public Fragment currentFragment;

    /**
     * Created with the activity and added in onCreate as the root, which is not on the back stack.
     */
    public HomeFragment homeFragment = new HomeFragment();

    /**
     * Back order: pop one back-stack entry if there is one, else move the home pager to its first
     * tab, else finish normally. The listener is removed before it is added so it stays registered
     * only once, however often back is pressed.
     */
    @Override
    public final void onBackPressed() {

        Utils.hideKeyboard(this);

        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            fragmentManager.removeOnBackStackChangedListener(this);
            fragmentManager.addOnBackStackChangedListener(this);
        } else if (currentFragment instanceof HomeFragment) {
            if (((HomeFragment) currentFragment).viewPager.getCurrentItem() != 0)
                ((HomeFragment) currentFragment).viewPager.setCurrentItem(0);
            else
                super.onBackPressed();
        } else {
            super.onBackPressed();
        }

        // Runs after whichever branch above was taken. It clears the query without submitting it
        // and hides the search widgets that showSearchViews shows.
        if (searchBox.getVisibility() == View.VISIBLE) {

            if (searchBox.getQuery().length() > 0)
                searchBox.setQuery("", false);

            searchBox.setVisibility(View.GONE);
            linLaySearch.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
            ivMic.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            // data is read only for RESULT_OK. The first entry of EXTRA_RESULTS is the
            // recognizer's best match, and passing true submits it as a search.
            if (resultCode == RESULT_OK) {
                List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (results != null) {
                    searchBox.setQuery(results.get(0), true);
                }
            }
        }
    }

    /**
     * Guests are sent to the member screen instead. For a logged-in user, an elite-offer page gets
     * OfferSearchFragment, whether it is the current tab inside HomeFragment or an
     * EliteOfferListFragment on top; anything else gets GlobalSearchFragment. The search fragment
     * goes on the back stack, so back removes it.
     */
    @OnClick(R.id.ivSearch)
    public void showSearchBox() {

        if (Utils.isLoggedIn()) {
            if (currentFragment != null && currentFragment instanceof HomeFragment) {
                // pick the search screen by the tab currently shown in the home pager
                ViewPager viewPager = ((HomeFragment) currentFragment).viewPager;
                PagerAdapter adapter = viewPager.getAdapter();
                // The page for the current tab is fetched through instantiateItem and cast to
                // BaseFragment, so the shown page must extend it or the cast throws.
                if ((BaseFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem()) instanceof EliteOfferHomeFragment)
                    addFragment(new OfferSearchFragment(), R.id.containerBase, true);
                else
                    addFragment(new GlobalSearchFragment(), R.id.containerBase, true);
            } else if (currentFragment != null && currentFragment instanceof EliteOfferListFragment)
                addFragment(new OfferSearchFragment(), R.id.containerBase, true);
            else
                addFragment(new GlobalSearchFragment(), R.id.containerBase, true);

            showSearchViews();

        } else {
            Utils.openMemberActivity(this);
        }

    }

    @OnClick(R.id.ivBack)
    public void clickBackArrow() {
        onBackPressed();
    }

    /**
     * Requires login, and does nothing while currentFragment is still null. Opens an
     * EliteOfferListFragment titled with the pinned-offers string and puts it on the back stack.
     */
    @OnClick(R.id.ivPinnedOffers)
    public void showPinnedOffers() {

        if (Utils.isLoggedIn()) {
            if (currentFragment != null) {
                addFragment(EliteOfferListFragment.newInstance(null, null,
                        null, true, false, false, null, true,
                        null, getString(R.string.pinned_offers), 20),
                        R.id.containerBase, true);
            }
        } else {
            Utils.openMemberActivity(this);
        }
    }


    @OnClick(R.id.ivMic)
    public void onClickOfMic() {

        // Request code 1 is matched in onRequestPermissionsResult. On API levels below 23 no
        // request is made, since runtime permission requests do not exist there.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        } else {
            startVoiceSearch();
        }
    }

    @OnClick(R.id.ivWishlist)
    public void onClickOfWishList() {

        Intent intent = new Intent(HomeActivity.this, MerchandiseActivity.class);
        intent.putExtra("isHomeWishList", true);
        startActivity(intent);

    }

    @OnClick(R.id.ivMyCart)
    public void gotoCart(){
        Intent intent = new Intent(HomeActivity.this, MerchandiseActivity.class);
        intent.putExtra("isHomeCart", true);
        startActivity(intent);
    }

    /**
     * Builds the recognizer and the intent only on first use, then launches the intent with
     * request code 11, which onActivityResult handles. The language extra is the device's default
     * locale.
     */
    public final void startVoiceSearch() {
        if (speechRecognizer == null || speechIntent == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
        }
        startActivityForResult(speechIntent, 11);
    }

    /**
     * Switches the toolbar into search mode. It hides the location, points, title, logo, search,
     * pinned and cart views and shows the search box, mic and back arrow. It then expands the
     * SearchView and focuses it so typing can start at once.
     */
    public final void showSearchViews() {
        tvLocation.setVisibility(View.GONE);
        tvPoints.setVisibility(View.GONE);
        searchBox.setVisibility(View.VISIBLE);
        linLaySearch.setVisibility(View.VISIBLE);

        ivMic.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.GONE);
        tvToolbarTitle.setVisibility(View.GONE);
        ivBankLogo.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        ivPinnedOffers.setVisibility(View.GONE);
        hideCartViews();

        searchBox.setIconified(false);
        searchBox.requestFocus();
    }

    public final void hideCartViews(){
        ivMyCart.setVisibility(View.GONE);
        tvCartCount.setVisibility(View.GONE);
    }

    @Override
    public final void onBackStackChanged() {

        // Refreshes currentFragment for the container after each change.
        currentFragment = fragmentManager.findFragmentById(R.id.containerBase);

        if (null != currentFragment) {

            // For HomeFragment the listener is removed after this change, and the page shown in
            // its pager is resumed rather than the host. Other fragments are resumed directly, and
            // the listener stays registered.
            if (currentFragment instanceof HomeFragment) {
                fragmentManager.removeOnBackStackChangedListener(this);
                // resume the page currently shown inside the home pager
                ViewPager viewPager = ((HomeFragment) currentFragment).viewPager;
                PagerAdapter adapter = viewPager.getAdapter();
                ((BaseFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem())).onResume();
            } else {
                currentFragment.onResume();
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        FirebaseInAppMessaging firebaseInAppMessaging = FirebaseApp.getInstance().get(FirebaseInAppMessaging.class);
        firebaseInAppMessaging.addClickListener(new FirebaseInAppMessagingListener(this));

        addFragment(homeFragment, R.id.containerBase, false);

        // A rate of 0 counts as unset and falls back to the default_point_rate string, which must
        // parse as a double or onCreate throws NumberFormatException.
        if (SessionManager.getInstance().getApplicationData().getRedemptionPointRate() == 0)
            ProgramConfiguration.getInstance().setRedemptionPointRate(Double.parseDouble(getResources().getString(R.string.default_point_rate)));
        else
            ProgramConfiguration.getInstance().setRedemptionPointRate(SessionManager.getInstance().getApplicationData().getRedemptionPointRate());

        // A notification payload passed under push_notification_data is handled after the home
        // fragment has been queued.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBundle("push_notification_data") != null) {
            Utils.handleActionBundle(this, getIntent().getExtras().getBundle("push_notification_data"));
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // On denial, a false shouldShowRequestPermissionRationale means the user chose not to
            // be asked again, so a dialog points to the app settings; its click handler is empty.
            // Below API 23 this branch always counts as never-ask.
            if (!(permissions.length > 0 && permissions[0].equals(Manifest.permission.RECORD_AUDIO) &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                boolean gotNeverAskEvent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) : true;
                if (gotNeverAskEvent) {
                    Utils.showMessageDialog(HomeActivity.this,"You clicked on Never ask again for " +
                            "Audio Record permission please change the permission from app setting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }
            } else {
                startVoiceSearch();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Refreshed on each resume so that search and back act on the fragment actually in
        // containerBase.
        currentFragment = fragmentManager.findFragmentById(R.id.containerBase);
    }

    /**
     * True only while HomeFragment is shown on its first pager tab.
     */
    public final boolean isHomeTabSelected() {
        return currentFragment != null &&
                currentFragment instanceof HomeFragment && ((HomeFragment) currentFragment).viewPager.getCurrentItem() == 0;
    }
}
