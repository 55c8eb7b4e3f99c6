package callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talletor.member.interfaces.DatePickerListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date picker callback of Utils.showDatePicker: hands the picked date, as dd-MM-yyyy, to the
 * listener together with the caller's purpose code.
 */
public class DateSetCallback implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final DatePickerListener listener;
    public final Integer purposeCode;

    public DateSetCallback(Calendar calendar, DatePickerListener listener, Integer purposeCode) {
        this.calendar = calendar;
        this.listener = listener;
        this.purposeCode = purposeCode;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
        listener.onDatePicked(purposeCode, new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime()));
    }
}
