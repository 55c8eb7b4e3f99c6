/*
 * Orders HomeOffersModel items by ascending display order: orders 3 and 5 compare as 3 - 5 = -2,
 * putting 3 first.
 */
package com.talletor.offers.fragments;

import com.talletor.common.model.HomeOffersModel;

import java.util.Comparator;

class ExclusiveOffersDisplayOrderComparator implements Comparator {
  ExclusiveOffersDisplayOrderComparator() {
  }

  @Override
  public int compare(Object first, Object second) {
    return  ((HomeOffersModel) first).getDisplayOrder() - ((HomeOffersModel) second).getDisplayOrder();
  }
}
