/*
 * Shows one row per flight solution in a RecyclerView and records which row the user picks.
 * onBindViewHolder reads the first flight and first fare of each solution and fills in the
 * airline, price, fare category, times, duration, stops and optional points. Tapping a row marks
 * it selected and redraws the list so only that row is grey. The tap also builds a
 * RoutesRequestModel from the chosen solution and stores it on the FlightDetailListFragment passed
 * in as listener, with a booking class in a static field. The fields segments, fares, arrivalText
 * and stopCount are scratch state that each bind or click overwrites.
 */
package com.talletor.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.FlightUtils;
import com.talletor.flights.fragment.FlightDetailListFragment;
import com.talletor.flights.interfaces.OnItemClickListener;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;
import com.talletor.utility.Utils;

import java.text.ParseException;
import java.util.ArrayList;

public class DomesticDestOriginAdapter extends RecyclerView.Adapter
{
	public AppCompatActivity activity;
	/**
	 * Adapter position of the tapped row. -1 means nothing is selected, so every row is white.
	 */
	public int selectedPosition = -1;
	public ArrayList<Flight> flights;
	public ArrayList<Solution> solutions;
	public ArrayList<Segment> segments;
	public ArrayList<Fare> fares;
	public FareSummary fareSummary;
	/**
	 * Stop count of the solution being bound. It is compared as a double with 0 and 1 to pick the
	 * label.
	 */
	public double stopCount;
	public String arrivalText = "";
	public OnItemClickListener listener;

	/**
	 * The solutions list is stored as given, so getItemCount follows its size. The listener must
	 * be a FlightDetailListFragment because the click handler casts it back to that type.
	 */
	public DomesticDestOriginAdapter(AppCompatActivity activity, ArrayList solutions, FlightDetailListFragment listener)
	{
		this.activity = activity;
		this.solutions = solutions;
		this.listener = listener;
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
	{
		MyViewHolder holder = (MyViewHolder) viewHolder;
		// Only the first flight of each solution and, below, only its first fare are read for the
		// row.
		segments = solutions.get(position).getFlights().get(0).getSegments();

		stopCount = solutions.get(position).getFlights().get(0).getStops();
		fares = solutions.get(position).getFares();

		// Rows are recycled, so both branches are needed: a reused view that was once the selected
		// row must be reset to white.
		if (selectedPosition == position)
		{
			holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.grey_f1));
		}
		else
		{
			holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
		}
		holder.mTxtAirlineName.setText(segments.get(0).getAirlineName());
		// The total fare is cast to int for display, which drops any fraction. For example,
		// 4599.75 is shown as 4599 with digit grouping.
		double fareProcessed = fares.get(0).getFareSummary().getTotalFare();
		holder.mTxtPrice.setText(activity.getString(R.string.rs) + " " + Utils.formatIntGrouped((int)fareProcessed));

		// The text after the pipe is shown, so "X|Refundable" gives "Refundable". A category
		// ending in the pipe gives empty text. split takes a regex, so the pipe
		// must be escaped.
		if (fares.get(0).getFareCategory().contains("|"))
		{
			String[] splitFareCategory = fares.get(0).getFareCategory().split("\\|", -1);
			holder.mTxtRefundable.setText(splitFareCategory[1]);
		}
		else
		{
			holder.mTxtRefundable.setText(fares.get(0).getFareCategory());
		}

		// The colour follows the displayed text, so only a category that reads refundable, in any
		// letter case, turns green.
		if (holder.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable"))
		{
			holder.mTxtRefundable.setTextColor(ContextCompat.getColor(activity, R.color.green_28c));
		}
		else
		{
			holder.mTxtRefundable.setTextColor(ContextCompat.getColor(activity, R.color.tertiary_text_color));
		}

		String mDepartureText = FlightUtils.getHourMinute(FlightUtils.getTimePart(segments.get(0).getDepartureDateTime()));

		// With more than one segment, the arrival time comes from the last segment. For example,
		// three segments use index 2.
		int segmentSize = solutions.get(position).getFlights().get(0).getSegments().size();
		if (segmentSize > 1)
		{
			ArrayList<Segment> segments = solutions.get(position).getFlights().get(0).getSegments();
			arrivalText = FlightUtils.getHourMinute(FlightUtils.getTimePart(segments.get(segmentSize - 1).getArrivalDateTime()));
			String airLine = segments.get(0).getAirlineName();
			// The airline logo is shown only when every segment is flown by the same airline
			boolean sameAirLine = false;
			// The loop starts at 1 and compares each later segment with the first airline. On the
			// first mismatch, setting i to segmentSize ends the loop with sameAirLine false, so it
			// stays true only if every segment matches.
			for (int i = 1; i <= segmentSize - 1; i++)
			{
				if (airLine.equalsIgnoreCase(solutions.get(position).getFlights().get(0).getSegments().get(i).getAirlineName()))
				{
					sameAirLine = true;
				}
				else
				{
					i = segmentSize;
					sameAirLine = false;
				}
			}
			if (sameAirLine)
			{
				holder.mImgAirline.loadAirlineLogo(activity, "https://media.airline-logos.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif");
			}
			else
			{
				// Mixed airlines get a generic drawable instead of any single carrier's logo.
				holder.mImgAirline.setImageFromResource(activity, R.drawable.multiple_airline);
			}
		}
		else
		{
			arrivalText = FlightUtils.getHourMinute(FlightUtils.getTimePart(segments.get(0).getArrivalDateTime()));
			holder.mImgAirline.loadAirlineLogo(activity, "https://media.airline-logos.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif");
		}

		// arrivalText is a shared field, but both branches above set it before this use.
		holder.mTxtTime.setText(mDepartureText + " - " + arrivalText);

		// The duration runs from the first segment's departure to the last segment's arrival, so
		// it includes layovers. The first segment's own duration stays if a time cannot be parsed.
		String mTotalDurationFormatted = FlightUtils.formatDuration(segments.get(0).getDuration());
		try
		{
			// The parsed times are in milliseconds, and dividing by 1000 gives seconds for
			// formatDuration. For example, 08:00 to 10:30 gives 9000.
			mTotalDurationFormatted = FlightUtils.formatDuration((FlightUtils.dateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime()).getTime()
					- FlightUtils.dateTimeFormat.parse(segments.get(0).getDepartureDateTime()).getTime()) / 1000);
		}
		catch (ParseException ignored)
		{
		}

		// 0 gives Non-Stop, 1 gives 1 Stop, and 2 or more gives the count with Stops, such as 2
		// Stops.
		if (stopCount == 0)
		{
			holder.mTxtDurationStop.setText(mTotalDurationFormatted + " | " + "Non-Stop");
		}
		else if (stopCount == 1)
		{
			holder.mTxtDurationStop.setText(mTotalDurationFormatted + " | " + (int)stopCount + " Stop");
		}
		else
		{
			holder.mTxtDurationStop.setText(mTotalDurationFormatted + " | " + (int)stopCount + " Stops");
		}

		// Points are shown only when the show_points resource is true. Otherwise mTxtPoints keeps
		// its text from the layout.
		if (activity.getResources().getBoolean(R.bool.show_points))
		{
			double mBurnratio = Utils.getBurnRatio("ba28f740-da29-11e7-960e-00155dc90735");
			// Points are the total fare divided by the burn ratio through Utils.divideRounded,
			// then truncated to int for display.
			double mPoints = Utils.divideRounded(fareProcessed, mBurnratio);
			holder.mTxtPoints.setText(Utils.formatIntGrouped((int)mPoints) + " " + activity.getString(R.string.pts));
		}
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		// Each row is inflated from row_returnway_domestic_list. attachToRoot is false because
		// RecyclerView adds the view to the parent itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_returnway_domestic_list, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public final int getItemCount()
	{
		return solutions.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.imgAirline)
		public CustomImageView mImgAirline;
		@BindView(R.id.txt_refundable)
		public CustomTextView mTxtRefundable;
		@BindView(R.id.txt_airline_name)
		public CustomTextView mTxtAirlineName;
		@BindView(R.id.txtprice)
		public CustomTextView mTxtPrice;
		@BindView(R.id.txt_time)
		public CustomTextView mTxtTime;
		@BindView(R.id.txt_duration_stop)
		public CustomTextView mTxtDurationStop;
		@BindView(R.id.txt_points)
		public CustomTextView mTxtPoints;

		public MyViewHolder(@NonNull View itemView)
		{
			super(itemView);
			// The binder fills the seven annotated fields here, before onBindViewHolder writes
			// text and images into them.
			ButterKnife.bind(this, itemView);

			itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public final void onClick(View v)
				{
					// A row that is being removed or is not yet laid out has no position. Using it
					// would index solutions with -1.
					if (getAdapterPosition() == RecyclerView.NO_POSITION)
					{
						return;
					}
					segments = solutions.get(getAdapterPosition()).getFlights().get(0).getSegments();
					flights = solutions.get(getAdapterPosition()).getFlights();
					fares = solutions.get(getAdapterPosition()).getFares();
					fareSummary = fares.get(0).getFareSummary();
					// selectedPosition is set before notifyDataSetChanged, so the rebind paints
					// this row grey and every other row white.
					selectedPosition = getAdapterPosition();
					itemView.setBackgroundColor(activity.getResources().getColor(R.color.grey_f1));
					notifyDataSetChanged();
					ArrayList<Flight> partnerFlight = new ArrayList<>();
					// The solution's own Flight object is changed in place with the airline code,
					// name, fare key and class from its first segment, then wrapped in a one-item
					// list.
					Flight mFlight = solutions.get(selectedPosition).getFlights().get(0);
					mFlight.setName(segments.get(0).getAirline());
					mFlight.setFullName(segments.get(0).getAirlineName());
					mFlight.setFareKey(flights.get(0).getFareKey());
					mFlight.setFlyingClass(segments.get(0).getAvailClass());
					partnerFlight.add(mFlight);
					ReviewFlightRequestModel.RoutesRequestModel routesRequestModel = new ReviewFlightRequestModel.RoutesRequestModel();
					routesRequestModel.setFlights(partnerFlight);
					routesRequestModel.setFareSummary(fareSummary);
					routesRequestModel.setArrivalDateTime(segments.get(segments.size() - 1).getArrivalDateTime());
					routesRequestModel.setDepartureDateTime(segments.get(0).getDepartureDateTime());
					routesRequestModel.setFareCategory(fares.get(0).getFareCategory());
					// The route name joins the first departure airport and the last arrival
					// airport, so a trip with a stop still reads like DEL-BOM.
					routesRequestModel.setName(segments.get(0).getDepartureAirport() + "-" + segments.get(segments.size() - 1).getArrivalAirport());
					routesRequestModel.setComboCode(fares.get(0).getComboCode());
					routesRequestModel.setComboFlightNumbers(fares.get(0).getComboFlightNumbers());
					routesRequestModel.setFullName(segments.get(0).getAirlineName());
					routesRequestModel.setFare(fares.get(0));
					FlightDetailListFragment fragment = (FlightDetailListFragment) listener;
					routesRequestModel.setFareCategory(routesRequestModel.getFareCategory());
					// The booking class of the first booking entry in the first fare breakup goes
					// into a static field of FlightDetailListFragment, so every instance shares
					// it.
					FlightDetailListFragment.bookingClassFlyOut = routesRequestModel.getFare().getFareBreakUp()
							.get(0).getBookingInfoList().get(0).getBookingClass();
					// Each tap replaces the fragment's returnRouteModel with the route just built.
					fragment.returnRouteModel = routesRequestModel;
				}
			});
		}

	}
}
