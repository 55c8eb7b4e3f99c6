/*
 * Chooses one of many orderings by caseIndex and applies it to the objects being sorted: fare
 * comparison solutions, flight solutions, hotels or banners. Each branch casts both arguments to
 * the type it expects and reads a single key from each. It then returns Double.compare, compareTo
 * or an int difference on that key, with the arguments swapped for descending sorts. Fare and
 * departure keys come only from the first element of the fare, flight and segment lists. The
 * caller must pair each index with a collection of the matching type, since the raw Comparator
 * accepts any Object.
 */
package app.garrario.listeners;

import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.garrario.model.CompareFare;
import com.talletor.garrario.model.CompareSolution;
import com.talletor.comparestay.adapter.HotelListAdapter;
import com.talletor.comparestay.model.Hotels;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;

import java.util.Comparator;

/**
 * Declared on the raw Comparator type, so the compiler cannot check that the sorted elements match
 * the branch a caseIndex picks; a mismatch surfaces as a ClassCastException during the sort.
 */
public final class SolutionComparator implements Comparator {
   // selects which of the comparisons below is applied
   public final int caseIndex;

   /**
    * The index is fixed for the lifetime of the comparator, so a new instance is needed to switch
    * orderings.
    */
   public SolutionComparator(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final int compare(Object first, Object second) {
      // Values above 28 or below 0 fall through to the default branch, which sorts flight
      // solutions by ascending fare.
      switch (this.caseIndex) {
         // Descending by the first fare's total: with totals 120.0 and 80.0, Double.compare(80.0,
         // 120.0) is negative, so the 120.0 solution sorts first.
         case 0: {
            CompareSolution firstSolution = (CompareSolution)first;
            CompareSolution secondSolution = (CompareSolution)second;
            return Double.compare(
               secondSolution.getFares().get(0).getFareSummary().getTotalFare(), firstSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Ascending by the first fare's total, the reverse of case 0; equal totals return 0 and
         // keep their relative order under a stable sort.
         case 1: {
            CompareSolution firstSolution = (CompareSolution)first;
            CompareSolution secondSolution = (CompareSolution)second;
            return Double.compare(
               firstSolution.getFares().get(0).getFareSummary().getTotalFare(), secondSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Same ascending fare order as case 1.
         case 2: {
            CompareSolution firstSolution = (CompareSolution)first;
            CompareSolution secondSolution = (CompareSolution)second;
            return Double.compare(
               firstSolution.getFares().get(0).getFareSummary().getTotalFare(), secondSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Descending fare, identical to case 0.
         case 3: {
            CompareSolution firstSolution = (CompareSolution)first;
            CompareSolution secondSolution = (CompareSolution)second;
            return Double.compare(
               secondSolution.getFares().get(0).getFareSummary().getTotalFare(), firstSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Also descending fare, matching cases 0 and 3.
         case 4: {
            CompareSolution firstSolution = (CompareSolution)first;
            CompareSolution secondSolution = (CompareSolution)second;
            return Double.compare(
               secondSolution.getFares().get(0).getFareSummary().getTotalFare(), firstSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Ascending fare again; cases 5 through 7 share this body.
         case 5: {
            CompareSolution firstSolution = (CompareSolution)first;
            CompareSolution secondSolution = (CompareSolution)second;
            return Double.compare(
               firstSolution.getFares().get(0).getFareSummary().getTotalFare(), secondSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Ascending fare, as in case 5.
         case 6: {
            CompareSolution firstSolution = (CompareSolution)first;
            CompareSolution secondSolution = (CompareSolution)second;
            return Double.compare(
               firstSolution.getFares().get(0).getFareSummary().getTotalFare(), secondSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Last of the fare comparison branches; ascending, as in case 5.
         case 7: {
            CompareSolution firstSolution = (CompareSolution)first;
            CompareSolution secondSolution = (CompareSolution)second;
            return Double.compare(
               firstSolution.getFares().get(0).getFareSummary().getTotalFare(), secondSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Sorts hotels ascending by the price of the provider that
         // HotelListAdapter.selectCheapestProvider returns from each hotel's provider details; the
         // helper runs twice per comparison, once per hotel.
         case 8: {
            Hotels firstHotel = (Hotels)first;
            Hotels secondHotel = (Hotels)second;
            return Double.compare(
               HotelListAdapter.selectCheapestProvider(firstHotel.getProviderDetails()).getPrice(),
                  HotelListAdapter.selectCheapestProvider(secondHotel.getProviderDetails()).getPrice()
            );
         }
         // Descending provider price: the arguments are swapped relative to case 8, so with prices
         // 50.0 and 90.0 the 90.0 hotel comes first.
         case 9: {
            Hotels firstHotel = (Hotels)first;
            Hotels secondHotel = (Hotels)second;
            return Double.compare(
               HotelListAdapter.selectCheapestProvider(secondHotel.getProviderDetails()).getPrice(),
                  HotelListAdapter.selectCheapestProvider(firstHotel.getProviderDetails()).getPrice()
            );
         }
         // Descending star rating; the second argument is cast inline, which behaves the same as
         // the separate local variable in case 11.
         case 10: {
            Hotels firstHotel = (Hotels)first;
            return Double.compare(((Hotels)second).getBasic_Info().getStar_Rating(), firstHotel.getBasic_Info().getStar_Rating());
         }
         // Ascending star rating, the mirror of case 10; a rating of 3 sorts ahead of a rating of
         // 4.
         case 11: {
            Hotels firstHotel = (Hotels)first;
            Hotels secondHotel = (Hotels)second;
            return Double.compare(firstHotel.getBasic_Info().getStar_Rating(), secondHotel.getBasic_Info().getStar_Rating());
         }
         // Ascending banner weight by subtraction: weights 3 and 7 give -4, so the weight-3 banner
         // comes first.
         case 12: {
            StaticContentResponseModel.Banners firstBanner = (StaticContentResponseModel.Banners)first;
            StaticContentResponseModel.Banners secondBanner = (StaticContentResponseModel.Banners)second;
            return firstBanner.getWeight() - secondBanner.getWeight();
         }
         // Sorts flight solutions ascending by the first fare's total, the same key used by cases
         // 24, 25, 28 and default.
         case 13: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return Double.compare(
               firstSolution.getFares().get(0).getFareSummary().getTotalFare(), secondSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Ascending by the departure value of the first segment of the first flight, ordered by
         // that value's own compareTo; later segments and flights are not consulted.
         case 14: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return firstSolution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(secondSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         // Same ascending departure order as case 14.
         case 15: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return firstSolution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(secondSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         // Same ascending departure order; cases 14 to 16 are interchangeable.
         case 16: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return firstSolution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(secondSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         // Descending departure: the second argument's value is compared against the first's,
         // reversing case 14.
         case 17: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return secondSolution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(firstSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         // Ascending departure, same as case 14.
         case 18: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return firstSolution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(secondSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         // Ascending departure, same as case 18.
         case 19: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return firstSolution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(secondSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         // Ascending departure; cases 18 to 20 share one body.
         case 20: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return firstSolution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(secondSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         // Descending departure, the same swapped comparison as case 17.
         case 21: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return secondSolution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(firstSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         // Sorts flight solutions descending by the first fare's total: 300.0 and 450.0 give
         // Double.compare(450.0, 300.0) > 0, so 450.0 sorts first.
         case 22: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return Double.compare(
               secondSolution.getFares().get(0).getFareSummary().getTotalFare(), firstSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Descending fare, same as case 22.
         case 23: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return Double.compare(
               secondSolution.getFares().get(0).getFareSummary().getTotalFare(), firstSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Ascending fare, same as case 13.
         case 24: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return Double.compare(
               firstSolution.getFares().get(0).getFareSummary().getTotalFare(), secondSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Ascending fare, same as case 24.
         case 25: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return Double.compare(
               firstSolution.getFares().get(0).getFareSummary().getTotalFare(), secondSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Descending fare, same as case 22.
         case 26: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return Double.compare(
               secondSolution.getFares().get(0).getFareSummary().getTotalFare(), firstSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Descending fare, same as case 26.
         case 27: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return Double.compare(
               secondSolution.getFares().get(0).getFareSummary().getTotalFare(), firstSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Ascending fare, same as case 13.
         case 28: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return Double.compare(
               firstSolution.getFares().get(0).getFareSummary().getTotalFare(), secondSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Catches every index not listed above, including negatives, and sorts flight solutions
         // by ascending fare.
         default: {
            Solution firstSolution = (Solution)first;
            Solution secondSolution = (Solution)second;
            return Double.compare(
               firstSolution.getFares().get(0).getFareSummary().getTotalFare(), secondSolution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
      }
   }
}
