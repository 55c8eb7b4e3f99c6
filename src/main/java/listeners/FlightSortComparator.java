package listeners;

import com.talletor.flights.model.Solution;

import java.util.Comparator;

/**
 * Orders flight solutions by the total of their first fare, lowest first.
 */
public final class FlightSortComparator implements Comparator<Solution> {
    public final int caseIndex;

    public FlightSortComparator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final int compare(Solution first, Solution second) {
        return Double.compare(first.getFares().get(0).getFareSummary().getTotalFare(),
                second.getFares().get(0).getFareSummary().getTotalFare());
    }
}
