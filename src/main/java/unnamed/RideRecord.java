package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * Data object describing a single ride with its statistics and stops.
 */
public class RideRecord {
	
	/** Date of the ride, formatted MM/dd/yy. */
	private String date;
	private String address;
	
	private int passengers;
	private int duration;
	private int distance;
	private int wait;
	
	/** Stops of the ride. */
	private ArrayList<RideStop> stops;

	public RideRecord() {
		// stops starts empty and is never null unless setStops(null) is called.
		setStops(new ArrayList<RideStop>());
	}

	/** The date of the ride, formatted "MM/dd/yy". */
	public String getDate() {
		return date;
	}


	/** Parses a UTC timestamp and stores it formatted as "MM/dd/yy". */
	public void setDate(String date) {
		// Null or empty input leaves the previous date unchanged.
		if (date == null || date.isEmpty())
			return;
		try {
			// Input must include milliseconds and the literal Z. Anything else throws
			// ParseException, which is logged, and the previous date is kept.
			SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
			input.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date ts = input.parse(date);
			// The output uses the device's default time zone, so the day can differ from the UTC
			// day.
			SimpleDateFormat output = new SimpleDateFormat("MM/dd/yy");
			this.date = output.format(ts);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	public int getPassengers() {
		return passengers;
	}

	public void setPassengers(int passengers) {
		this.passengers = passengers;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getWait() {
		return wait;
	}

	public void setWait(int wait) {
		this.wait = wait;
	}
	
	/** The stops of the ride. */
	public ArrayList<RideStop> getStops() {
		return stops;
	}

	/** Sets the stops of the ride. */
	public void setStops(ArrayList<RideStop> stops) {
		this.stops = stops;
	}
	
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
