/*
 * Pins the looping pager adapter's item type to banner entries from the static content response.
 */
package com.talletor.common.adapters;

import com.talletor.common.model.StaticContentResponseModel;

public abstract class EliteSdkBannerInfiniteAdapter extends EliteSdkLoopingViewPagerAdapter<StaticContentResponseModel.Banners> {
}
