/*
 * Orders one of several kinds of objects, picking the rule from the sortType fixed at
 * construction: file names, in-app messaging campaigns, bus results, bus operator names, banners,
 * flight names, stop headings and flight solutions. Both arguments are cast to the class their
 * case expects, so a list of any other class throws ClassCastException when compared. Descending
 * cases swap the operands rather than negating the result. Every list-based key reads only element
 * 0, so later fares, flights or segments never affect the order.
 */
package app.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.talletor.bus.model.BusModel;
import com.talletor.bus.model.BusNameModel;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.garrario.model.CompareFlightFilteredStopsModel;
import com.talletor.garrario.model.CompareFlightNamesModel;
import com.talletor.garrario.model.CompareSolution;

import java.io.File;
import java.util.Comparator;

public final class SortTypeComparator implements Comparator {
    public final int sortType;

    public SortTypeComparator(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.sortType) {
            case 0: {
                // Compares only the first CrashlyticsReportPersistence.e characters of each name,
                // so names sharing that prefix compare equal and keep their relative order under a
                // stable sort. A name shorter than that throws StringIndexOutOfBoundsException
                // from substring.
                File file = (File) first;
                File otherFile = (File) second;
                return file.getName().substring(0, CrashlyticsReportPersistence.e).compareTo(otherFile.getName().substring(0, CrashlyticsReportPersistence.e));
            }
            case 1: {
                // Orders full names descending because the operands are swapped, so "b" sorts
                // ahead of "a".
                File file = (File) first;
                File otherFile = (File) second;
                return otherFile.getName().compareTo(file.getName());
            }
            case 2: {
                // For example, of two non-test campaigns with priorities 3 and 1, the priority-1
                // one comes first, but a test campaign with priority 9 still precedes both.
                CampaignProto$ThickContent content = (CampaignProto$ThickContent) first;
                CampaignProto$ThickContent otherContent = (CampaignProto$ThickContent) second;
                // Items whose getIsTestCampaign() is true go ahead of those where it is false. When both agree,
                // the smaller getPriority().getValue() comes first. Integer.compare gives the sign without
                // subtracting.
                return content.getIsTestCampaign() && !otherContent.getIsTestCampaign() ? -1 : otherContent.getIsTestCampaign() && !content.getIsTestCampaign() ? 1 : Integer.compare(content.getPriority().getValue(), otherContent.getPriority().getValue());
            }
            case 3: {
                // Orders by departure time, latest first, by swapping the operands; case 9 gives
                // the same order.
                BusModel busModel = (BusModel) first;
                BusModel otherBusModel = (BusModel) second;
                return otherBusModel.getDepartureTime().compareTo(busModel.getDepartureTime());
            }
            case 4: {
                // Orders by departure time, earliest first.
                BusModel busModel = (BusModel) first;
                BusModel otherBusModel = (BusModel) second;
                return busModel.getDepartureTime().compareTo(otherBusModel.getDepartureTime());
            }
            case 5: {
                // Orders by duration, longest first, by swapping the operands.
                BusModel busModel = (BusModel) first;
                BusModel otherBusModel = (BusModel) second;
                return otherBusModel.getDuration().compareTo(busModel.getDuration());
            }
            case 6: {
                // Orders by duration, shortest first.
                BusModel busModel = (BusModel) first;
                BusModel otherBusModel = (BusModel) second;
                return busModel.getDuration().compareTo(otherBusModel.getDuration());
            }
            case 7: {
                // Highest first base fare comes first: with fares 450.0 and 300.0 the swapped
                // Double.compare returns a negative value for the 450.0 bus. Double.compare also
                // gives NaN and -0.0 a consistent place.
                BusModel busModel = (BusModel) first;
                BusModel otherBusModel = (BusModel) second;
                return Double.compare(otherBusModel.getBusStatus().getBaseFares().get(0).doubleValue(), busModel.getBusStatus().getBaseFares().get(0).doubleValue());
            }
            case 8: {
                // Orders by first base fare, lowest first; cases 12 and 13 give the same order.
                BusModel busModel = (BusModel) first;
                BusModel otherBusModel = (BusModel) second;
                return Double.compare(busModel.getBusStatus().getBaseFares().get(0).doubleValue(), otherBusModel.getBusStatus().getBaseFares().get(0).doubleValue());
            }
            case 9: {
                // Same latest-first departure order as case 3.
                BusModel busModel = (BusModel) first;
                BusModel otherBusModel = (BusModel) second;
                return otherBusModel.getDepartureTime().compareTo(busModel.getDepartureTime());
            }
            case 10: {
                // Same highest-fare-first order as case 7.
                BusModel busModel = (BusModel) first;
                BusModel otherBusModel = (BusModel) second;
                return Double.compare(otherBusModel.getBusStatus().getBaseFares().get(0).doubleValue(), busModel.getBusStatus().getBaseFares().get(0).doubleValue());
            }
            case 11: {
                // Orders operator entries ascending by the natural order of getmCompanyName.
                BusNameModel busNameModel = (BusNameModel) first;
                BusNameModel otherBusNameModel = (BusNameModel) second;
                return busNameModel.getmCompanyName().compareTo(otherBusNameModel.getmCompanyName());
            }
            case 12: {
                // Same lowest-fare-first order as case 8.
                BusModel busModel = (BusModel) first;
                BusModel otherBusModel = (BusModel) second;
                return Double.compare(busModel.getBusStatus().getBaseFares().get(0).doubleValue(), otherBusModel.getBusStatus().getBaseFares().get(0).doubleValue());
            }
            case 13: {
                // Same lowest-fare-first order as case 8.
                BusModel busModel = (BusModel) first;
                BusModel otherBusModel = (BusModel) second;
                return Double.compare(busModel.getBusStatus().getBaseFares().get(0).doubleValue(), otherBusModel.getBusStatus().getBaseFares().get(0).doubleValue());
            }
            case 14: {
                // The sign of the weight difference gives the order, so weights 2 and 5 return -3
                // and the weight-2 banner comes first.
                StaticContentResponseModel.Banners banners = (StaticContentResponseModel.Banners) first;
                StaticContentResponseModel.Banners otherBanners = (StaticContentResponseModel.Banners) second;
                return banners.getWeight() - otherBanners.getWeight();
            }
            case 15: {
                // Orders flight name entries ascending by the natural order of getmFlightName;
                // case 16 matches.
                CompareFlightNamesModel namesModel = (CompareFlightNamesModel) first;
                CompareFlightNamesModel otherNamesModel = (CompareFlightNamesModel) second;
                return namesModel.getmFlightName().compareTo(otherNamesModel.getmFlightName());
            }
            case 16: {
                // Same ascending flight-name order as case 15.
                CompareFlightNamesModel namesModel = (CompareFlightNamesModel) first;
                CompareFlightNamesModel otherNamesModel = (CompareFlightNamesModel) second;
                return namesModel.getmFlightName().compareTo(otherNamesModel.getmFlightName());
            }
            case 17: {
                // Orders stop entries ascending by the natural order of getHeading.
                CompareFlightFilteredStopsModel stopsModel = (CompareFlightFilteredStopsModel) first;
                CompareFlightFilteredStopsModel otherStopsModel = (CompareFlightFilteredStopsModel) second;
                return stopsModel.getHeading().compareTo(otherStopsModel.getHeading());
            }
            case 18: {
                // Orders solutions by the total fare of their first fare, cheapest first. A
                // solution with total fare 120.0 precedes one with 180.0. Cases 19 and 28 give the
                // same order.
                CompareSolution solution = (CompareSolution) first;
                CompareSolution otherSolution = (CompareSolution) second;
                return Double.compare(solution.getFares().get(0).getFareSummary().getTotalFare(), otherSolution.getFares().get(0).getFareSummary().getTotalFare());
            }
            case 19: {
                // Same cheapest-first order as case 18.
                CompareSolution solution = (CompareSolution) first;
                CompareSolution otherSolution = (CompareSolution) second;
                return Double.compare(solution.getFares().get(0).getFareSummary().getTotalFare(), otherSolution.getFares().get(0).getFareSummary().getTotalFare());
            }
            case 20: {
                // Orders by the departure date-time of the first segment of the first flight,
                // earliest first. Cases 21, 22, 24, 25 and 26 give the same order.
                CompareSolution solution = (CompareSolution) first;
                CompareSolution otherSolution = (CompareSolution) second;
                return solution.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(otherSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
            }
            case 21: {
                // Same earliest-departure order as case 20.
                CompareSolution solution = (CompareSolution) first;
                CompareSolution otherSolution = (CompareSolution) second;
                return solution.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(otherSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
            }
            case 22: {
                // Same earliest-departure order as case 20.
                CompareSolution solution = (CompareSolution) first;
                CompareSolution otherSolution = (CompareSolution) second;
                return solution.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(otherSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
            }
            case 23: {
                // Orders by first-segment departure, latest first, by swapping the operands; case
                // 27 matches.
                CompareSolution solution = (CompareSolution) first;
                CompareSolution otherSolution = (CompareSolution) second;
                return otherSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(solution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
            }
            case 24: {
                // Same earliest-departure order as case 20.
                CompareSolution solution = (CompareSolution) first;
                CompareSolution otherSolution = (CompareSolution) second;
                return solution.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(otherSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
            }
            case 25: {
                // Same earliest-departure order as case 20.
                CompareSolution solution = (CompareSolution) first;
                CompareSolution otherSolution = (CompareSolution) second;
                return solution.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(otherSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
            }
            case 26: {
                // Same earliest-departure order as case 20.
                CompareSolution solution = (CompareSolution) first;
                CompareSolution otherSolution = (CompareSolution) second;
                return solution.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(otherSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
            }
            case 27: {
                // Same latest-departure order as case 23.
                CompareSolution solution = (CompareSolution) first;
                CompareSolution otherSolution = (CompareSolution) second;
                return otherSolution.getFlights().get(0).getSegments().get(0).getDepartureDateTime().compareTo(solution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
            }
            case 28: {
                // Same cheapest-first order as case 18.
                CompareSolution solution = (CompareSolution) first;
                CompareSolution otherSolution = (CompareSolution) second;
                return Double.compare(solution.getFares().get(0).getFareSummary().getTotalFare(), otherSolution.getFares().get(0).getFareSummary().getTotalFare());
            }
            default: {
                // Any sortType not listed above, including negative values and values above 28,
                // sorts by first total fare, most expensive first, through swapped operands.
                CompareSolution solution = (CompareSolution) first;
                CompareSolution otherSolution = (CompareSolution) second;
                return Double.compare(otherSolution.getFares().get(0).getFareSummary().getTotalFare(), solution.getFares().get(0).getFareSummary().getTotalFare());
            }
        }
    }
}
