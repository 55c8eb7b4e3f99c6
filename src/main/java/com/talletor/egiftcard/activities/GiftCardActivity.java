/*
 * Hosts the gift card screens in one fragment container and keeps a toolbar search box in step
 * with them. onCreate picks the first fragment from intent extras. currentFragment is refreshed in
 * onResume and after each back-stack change, and restoreSearchIcon and onBackStackChanged read it.
 * onBackPressed closes an open search before popping fragments and re-registers this activity as
 * back-stack listener on each pop; onBackStackChanged drops that registration once the home
 * fragment is back on top. showInputError marks a field inside a TextInputLayout and clears the
 * mark at the field's next edit.
 */
package com.talletor.egiftcard.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.fragments.BuyVoucherNewFragment;
import com.talletor.egiftcard.fragments.EVoucherFragment;
import com.talletor.egiftcard.fragments.GiftCardHomeFragment;
import com.talletor.utility.Utils;

public class GiftCardActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.searchBox)
    public SearchView searchBox;

    /**
     * Taken once when the activity object is built and shared by onResume, onBackPressed and
     * onBackStackChanged.
     */
    public FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Fragment last found in the container; null until onResume first runs.
     */
    public Fragment currentFragment;

    @OnClick(R.id.ivBack)
    public void clickBackArrow(){
        // Hides the keyboard, then runs the same handling as the system back key, including
        // closing an open search.
        Utils.hideKeyboard(this);
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card);

        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        // Extras are checked in order and only the first match counts. A non-empty egvId opens the
        // buy screen even if category_id is also set. A non-empty category_id opens the voucher
        // list for that category. show_e_voucher true opens the voucher list with no arguments.
        // Anything else opens the home fragment.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("egvId"))) {
            BuyVoucherNewFragment buyVoucherNewFragment = new BuyVoucherNewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("egvId", getIntent().getStringExtra("egvId"));
            buyVoucherNewFragment.setArguments(bundle);
            addFragment(buyVoucherNewFragment, R.id.fragmentContainer, false);
        } else if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("category_id"))) {
            EVoucherFragment eVoucherFragment = new EVoucherFragment();
            Bundle bundle = new Bundle();
            bundle.putString("category_id", getIntent().getStringExtra("category_id"));
            eVoucherFragment.setArguments(bundle);
            addFragment(eVoucherFragment, R.id.fragmentContainer, false);
        } else if(getIntent() != null && getIntent().getBooleanExtra("show_e_voucher", false)){
            addFragment(new EVoucherFragment(), R.id.fragmentContainer, false);
        } else {
            addFragment(new GiftCardHomeFragment(), R.id.fragmentContainer, false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed here so restoreSearchIcon sees the fragment on screen after the activity comes
        // back.
        currentFragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
    }

    @OnClick(R.id.ivSearch)
    public void showSearchFragment(){
        searchBox.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.GONE);
        tvToolbarTitle.setVisibility(View.GONE);
        // setIconified(false) expands the search field so it is ready for typing instead of
        // showing only its icon.
        searchBox.setIconified(false);
        searchBox.requestFocus();
    }

    public void focusView(View view){
        view.requestFocus();
        // Besides focusing the view, tells its direct parent that this child now holds focus,
        // which a scrolling parent uses to bring the child into view.
        view.getParent().requestChildFocus(view,view);
    }

    public void resetSearch() {

        // The query is cleared only when non-empty, and with submit false so clearing fires no
        // search submission.
        if (searchBox.getQuery().length() > 0){
            searchBox.setQuery("", false);
        }

        // Undoes showSearchFragment: the box hides and the icon and title return.
        searchBox.setVisibility(View.GONE);
        ivSearch.setVisibility(View.VISIBLE);
        tvToolbarTitle.setVisibility(View.VISIBLE);
    }

    public void restoreSearchIcon(){

        // The icon comes back only when the search box is hidden, the current fragment is the home
        // fragment and its pager is on page 0; otherwise its visibility is left as it is.
        if (searchBox.getVisibility() == View.GONE){
            if (currentFragment != null && currentFragment instanceof GiftCardHomeFragment){
                GiftCardHomeFragment giftCardHomeFragment = (GiftCardHomeFragment) currentFragment;
                if (giftCardHomeFragment.viewPager.getCurrentItem() == 0){
                    ivSearch.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void showInputError(TextInputEditText editText, String error){
        // Assumes the field sits two levels below a TextInputLayout, as a TextInputEditText does
        // inside its layout; any other grandparent makes this cast throw ClassCastException.
        TextInputLayout parent = (TextInputLayout) editText.getParent().getParent();
        parent.setErrorEnabled(true);
        focusView(parent);
        parent.setError(error);

        // Each call adds a new watcher that removes itself after the first edit, so the error
        // lasts only until the user types.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removed after this dispatch ends: removing a watcher while the field is still
                // notifying its watchers would shift the list under that loop.
                editText.post(() -> editText.removeTextChangedListener(this));
                parent.setError(null);
                parent.setErrorEnabled(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An open search is closed first, so one back press never both closes the search and
        // leaves the fragment.
        if (searchBox.getVisibility() == View.VISIBLE){
            resetSearch();
        } else if (fragmentManager.getBackStackEntryCount() > 0){
            fragmentManager.popBackStack();
            // Removing before adding keeps this activity registered only once, however many times
            // back is pressed.
            fragmentManager.removeOnBackStackChangedListener(this);
            fragmentManager.addOnBackStackChangedListener(this);
        } else {
            // With no back stack entries left, the default handling runs and closes the activity.
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        // popBackStack is asynchronous, so the container is read here, after the pop has finished,
        // rather than in onBackPressed.
        currentFragment = fragmentManager.findFragmentById(R.id.fragmentContainer);

        if (currentFragment != null){
            // For the home fragment, the pager's current page is refreshed instead of the home
            // fragment itself; instantiateItem fetches that page for the current index, and the
            // page must be a BaseFragment for the cast.
            if (currentFragment instanceof GiftCardHomeFragment){
                fragmentManager.removeOnBackStackChangedListener(this);
                GiftCardHomeFragment giftCardHomeFragment = (GiftCardHomeFragment) currentFragment;
                ((BaseFragment) giftCardHomeFragment.viewPager.getAdapter()
                        .instantiateItem(giftCardHomeFragment.viewPager, giftCardHomeFragment.viewPager.getCurrentItem())).onResume();
            } else {
                // Calling onResume by hand re-runs the revealed fragment's refresh logic when it
                // comes back on top.
                currentFragment.onResume();
            }
        }
    }
}
