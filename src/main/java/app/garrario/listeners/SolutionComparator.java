package app.garrario.listeners;

import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.garrario.fragments.GarraRioDetailsListFragment;
import com.talletor.garrario.model.CompareFare;
import com.talletor.garrario.model.CompareSolution;
import com.talletor.comparestay.adapter.HotelListAdapter;
import com.talletor.comparestay.model.Hotels;
import com.talletor.eliteoffers.fragements.EliteOfferHomeFragment;
import com.talletor.flights.fragment.FlightDetailListFragment;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;

import java.util.Comparator;

/**
 * Raw comparator whose ordering is fixed at construction. Each compare casts both arguments to the
 * type its case expects, so a list of the wrong type throws ClassCastException.
 */
public final class SolutionComparator implements Comparator {
   // selects which of the comparisons below is applied
   public final int caseIndex;

   public SolutionComparator(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   /**
    * Cases 0 to 7 expect CompareSolution, 8 to 11 Hotels, 12 Banners, and 13 upward plus default
    * expect Solution.
    */
   @Override
   public final int compare(Object first, Object second) {
      // Fare cases read only the first fare's total, and departure cases only the first segment of
      // the first flight. Every element needs those lists non-empty, and anything after them is
      // ignored.
      switch (this.caseIndex) {
         // Highest fare first. With totals 4500.0 and 3200.0 this returns Double.compare(3200.0,
         // 4500.0) = -1, so the 4500.0 solution sorts ahead.
         case 0: {
            CompareSolution solution = (CompareSolution)first;
            CompareSolution solution1 = (CompareSolution)second;
            boolean priceSorted = GarraRioDetailsListFragment.sPriceSorted;
            return Double.compare(
               solution1.getFares().get(0).getFareSummary().getTotalFare(), solution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Lowest fare first, the reverse of case 0. Double.compare places NaN totals after every
         // number.
         case 1: {
            CompareSolution solution = (CompareSolution)first;
            CompareSolution solution1 = (CompareSolution)second;
            boolean priceSorted = GarraRioDetailsListFragment.sPriceSorted;
            return Double.compare(
               solution.getFares().get(0).getFareSummary().getTotalFare(), solution1.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Same lowest-first order as case 1.
         case 2: {
            CompareSolution solution = (CompareSolution)first;
            CompareSolution solution1 = (CompareSolution)second;
            boolean priceSorted = GarraRioDetailsListFragment.sPriceSorted;
            return Double.compare(
               solution.getFares().get(0).getFareSummary().getTotalFare(), solution1.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Cases 3 and 4 repeat the highest-first order of case 0.
         case 3: {
            CompareSolution solution = (CompareSolution)first;
            CompareSolution solution1 = (CompareSolution)second;
            boolean priceSorted = GarraRioDetailsListFragment.sPriceSorted;
            return Double.compare(
               solution1.getFares().get(0).getFareSummary().getTotalFare(), solution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         case 4: {
            CompareSolution solution = (CompareSolution)first;
            CompareSolution solution1 = (CompareSolution)second;
            boolean priceSorted = GarraRioDetailsListFragment.sPriceSorted;
            return Double.compare(
               solution1.getFares().get(0).getFareSummary().getTotalFare(), solution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Cases 5 to 7 repeat the lowest-first order of case 1.
         case 5: {
            CompareSolution solution = (CompareSolution)first;
            CompareSolution solution1 = (CompareSolution)second;
            boolean priceSorted = GarraRioDetailsListFragment.sPriceSorted;
            return Double.compare(
               solution.getFares().get(0).getFareSummary().getTotalFare(), solution1.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         case 6: {
            CompareSolution solution = (CompareSolution)first;
            CompareSolution solution1 = (CompareSolution)second;
            boolean priceSorted = GarraRioDetailsListFragment.sPriceSorted;
            return Double.compare(
               solution.getFares().get(0).getFareSummary().getTotalFare(), solution1.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         case 7: {
            CompareSolution solution = (CompareSolution)first;
            CompareSolution solution1 = (CompareSolution)second;
            boolean priceSorted = GarraRioDetailsListFragment.sPriceSorted;
            return Double.compare(
               solution.getFares().get(0).getFareSummary().getTotalFare(), solution1.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Each hotel is ranked by the price of the provider selectCheapestProvider picks from its
         // providers, lowest first.
         case 8: {
            Hotels hotels = (Hotels)first;
            Hotels hotels1 = (Hotels)second;
            return Double.compare(
               HotelListAdapter.selectCheapestProvider(hotels.getProviderDetails()).getPrice(),
                  HotelListAdapter.selectCheapestProvider(hotels1.getProviderDetails()).getPrice()
            );
         }
         // Same key as case 8, but the highest of those prices comes first.
         case 9: {
            Hotels hotels = (Hotels)first;
            Hotels hotels1 = (Hotels)second;
            return Double.compare(
               HotelListAdapter.selectCheapestProvider(hotels1.getProviderDetails()).getPrice(),
                  HotelListAdapter.selectCheapestProvider(hotels.getProviderDetails()).getPrice()
            );
         }
         // Star rating, highest first: second is compared to first, so 5.0 sorts ahead of 3.0.
         case 10: {
            Hotels hotels = (Hotels)first;
            return Double.compare(((Hotels)second).getBasic_Info().getStar_Rating(), hotels.getBasic_Info().getStar_Rating());
         }
         // Star rating, lowest first, the reverse of case 10.
         case 11: {
            Hotels hotels = (Hotels)first;
            Hotels hotels1 = (Hotels)second;
            return Double.compare(hotels.getBasic_Info().getStar_Rating(), hotels1.getBasic_Info().getStar_Rating());
         }
         // Banner weight ascending by plain int subtraction. Weights 3 and 7 give -4, so the 3
         // comes first. The difference must fit in an int for its sign to be right.
         case 12: {
            StaticContentResponseModel.Banners banners = (StaticContentResponseModel.Banners)first;
            StaticContentResponseModel.Banners banners1 = (StaticContentResponseModel.Banners)second;
            int index = EliteOfferHomeFragment.NO_INDEX;
            return banners.getWeight() - banners1.getWeight();
         }
         // Flight solutions by first fare total, lowest first.
         case 13: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return Double.compare(
               solution.getFares().get(0).getFareSummary().getTotalFare(), solution1.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Earliest departure first, using the natural compareTo of the first segment's departure
         // value. Cases 15, 16, 18, 19 and 20 share this order.
         case 14: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return solution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(solution1.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         case 15: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return solution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(solution1.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         case 16: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return solution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(solution1.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         // Latest departure first: the arguments are swapped relative to case 14.
         case 17: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return solution1.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(solution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         case 18: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return solution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(solution1.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         case 19: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return solution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(solution1.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         case 20: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return solution.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(solution1.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         // Same latest-first departure order as case 17.
         case 21: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return solution1.getFlights()
               .get(0)
               .getSegments()
               .get(0)
               .getDepartureDateTime()
               .compareTo(solution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
         }
         // Highest fare first. Cases 23, 26 and 27 use the same order.
         case 22: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return Double.compare(
               solution1.getFares().get(0).getFareSummary().getTotalFare(), solution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         case 23: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return Double.compare(
               solution1.getFares().get(0).getFareSummary().getTotalFare(), solution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Lowest fare first. Cases 25 and 28 and the default branch use the same order.
         case 24: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return Double.compare(
               solution.getFares().get(0).getFareSummary().getTotalFare(), solution1.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         case 25: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return Double.compare(
               solution.getFares().get(0).getFareSummary().getTotalFare(), solution1.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         case 26: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return Double.compare(
               solution1.getFares().get(0).getFareSummary().getTotalFare(), solution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         case 27: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return Double.compare(
               solution1.getFares().get(0).getFareSummary().getTotalFare(), solution.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         case 28: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return Double.compare(
               solution.getFares().get(0).getFareSummary().getTotalFare(), solution1.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
         // Any index not listed above, including negative ones, lands here and sorts by lowest
         // fare.
         default: {
            Solution solution = (Solution)first;
            Solution solution1 = (Solution)second;
            boolean priceSorted = FlightDetailListFragment.sPriceSorted;
            return Double.compare(
               solution.getFares().get(0).getFareSummary().getTotalFare(), solution1.getFares().get(0).getFareSummary().getTotalFare()
            );
         }
      }
   }
}
