package functions;

import com.talletor.hotel.model.Hotels;

import java.util.Comparator;

/**
 * Orders hotel results for the list tabs. 6 puts the lowest price first and 7 the highest; 8 puts
 * the highest star rating first and 9 the lowest. The price is the total of the first room rate.
 */
public final class HotelSortComparator implements Comparator<Hotels> {
    public final int caseIndex;

    public HotelSortComparator(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final int compare(Hotels first, Hotels second) {
        switch (caseIndex) {
            case 6:
                return Double.compare(first.getRoom_Rates().get(0).getTotalAmount(), second.getRoom_Rates().get(0).getTotalAmount());
            case 7:
                return Double.compare(second.getRoom_Rates().get(0).getTotalAmount(), first.getRoom_Rates().get(0).getTotalAmount());
            case 8:
                return Double.compare(second.getBasic_Info().getStar_Rating(), first.getBasic_Info().getStar_Rating());
            default:
                return Double.compare(first.getBasic_Info().getStar_Rating(), second.getBasic_Info().getStar_Rating());
        }
    }
}
