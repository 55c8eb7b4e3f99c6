/*
 * Fetches the merchandise category list and fills the dashboard's popular-categories section from
 * the reply. fetchCategories sends the request with the progress flag off, and
 * GetProductCategoriesList handles the outcome. A successful, non-empty list is cached as JSON
 * under "MERCHANDISE_CATEGORIES_LIST", handed to the fragment for display, and the shimmer is
 * hidden. Every other outcome hides both the shimmer and the whole section.
 */
package com.talletor.merchandise.commonapi;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.DashboardFragment;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.member.SessionManager;
import com.talletor.merchandise.models.Group;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.List;

public class PopularCategoryPresenter {

    public Context context;
    /**
     * Must be a DashboardFragment. The interface is empty and only types this field, and every
     * callback casts it, so any other implementation fails with ClassCastException.
     */
    public OnPopularCategoryResponse listener;

    public interface OnPopularCategoryResponse {
    }

    /**
     * Accepts a FragmentActivity, but fetchCategories casts it to AppCompatActivity, so the
     * activity must also be one of those.
     */
    public PopularCategoryPresenter(FragmentActivity context, OnPopularCategoryResponse listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void fetchCategories() {
        Request requestModel = new Request();
        requestModel.setmActivityContext(((AppCompatActivity) context));
        requestModel.setBaseUrl("https://api.example/V2/merchandise/");
        requestModel.setUrl("Categories?categoryId= ");
        requestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
        requestModel.setResponseType(new TypeToken<CommonJsonArrayModel<Group>>(){});
        NetworkService.getInstance().performSubmit(new GetProductCategoriesList(), requestModel, false);
    }


    public class GetProductCategoriesList implements RetrofitListener<CommonJsonArrayModel<Group>> {

        @Override
        public void onData(CommonJsonArrayModel<Group> response) {
            // A null context skips all handling, so the shimmer is never hidden on that path.
            if (context != null) {
                // An empty list is treated like a failure, so the section is hidden rather than
                // shown empty.
                if (response != null && response.isSuccess() && response.getData() != null
                                                        && !response.getData().isEmpty()) {
                    // Cache the categories as JSON
                    SessionManager.getInstance();
                    List<Group> categories = response.getData();
                    if (categories != null) {
                        // Stored as the Gson JSON of the list, so a reader must parse it back as a
                        // list of Group.
                        CommonPreference.saveString("MERCHANDISE_CATEGORIES_LIST", new Gson().toJson(categories));
                    }
                    ((DashboardFragment)listener).showPopularCategories(response.getData());
                    DashboardFragment.hideShimmer(((DashboardFragment)listener).shimmerLayoutPop,
                                        ((DashboardFragment)listener).rvPopularCategory);
                } else {
                    DashboardFragment.hideShimmer(((DashboardFragment)listener).shimmerLayoutPop,
                                        ((DashboardFragment)listener).rvPopularCategory);
                    ((DashboardFragment)listener).llPopularCategory.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel response) {
            DashboardFragment.hideShimmer(((DashboardFragment)listener).shimmerLayoutPop,
                                ((DashboardFragment)listener).rvPopularCategory);
            ((DashboardFragment)listener).llPopularCategory.setVisibility(View.GONE);
        }

        @Override
        public void onError(RetrofitException error) {
            DashboardFragment.hideShimmer(((DashboardFragment)listener).shimmerLayoutPop,
                                ((DashboardFragment)listener).rvPopularCategory);
            ((DashboardFragment)listener).llPopularCategory.setVisibility(View.GONE);
        }
    }
}
