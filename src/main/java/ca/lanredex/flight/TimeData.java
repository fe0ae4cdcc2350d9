package ca.lanredex.flight;

import java.util.Calendar;

/**
	Wrapper for Calendar-date operations (services from java.util.Calendar)
*/
public class TimeData 
{
	/**
	 * These are indices into mData. TD_SIZE is the element count and the length that Equals
	 * compares.
	 */
	public static final byte TD_YEAR               = 0;
	public static final byte TD_MONTH              = 1;
	public static final byte TD_DAY                = 2;
	public static final byte TD_HOUR               = 3;
	public static final byte TD_MINUTE             = 4;
	public static final byte TD_SECOND             = 5;
	public static final byte TD_SIZE               = 6;

	/**
	 * Months are 1-based here, one more than java.util.Calendar's 0-based months.
	 */
	public static final byte MonthJanuary      = 1;
	public static final byte MonthFebruary     = 2;
	public static final byte MonthMarch        = 3;
	public static final byte MonthApril        = 4;
	public static final byte MonthMay          = 5;
	public static final byte MonthJune         = 6;
	public static final byte MonthJuly         = 7;
	public static final byte MonthAugust       = 8;
	public static final byte MonthSeptember    = 9;
	public static final byte MonthOctober      = 10;
	public static final byte MonthNovember     = 11;
	public static final byte MonthDecember     = 12;

	// members
	public int[]                      mData;
	
	/**
		constructor that initialize the class with the current time/date according to the system
	 */
	public TimeData()
	{
		mData = new int[TD_SIZE];
		
		// Calendar.getInstance uses the default time zone and locale, so the fields are in local
		// time.
		final Calendar theCalendar = Calendar.getInstance();

		mData[TD_YEAR]   = theCalendar.get(Calendar.YEAR);
		
		mData[TD_MONTH]  = theCalendar.get(Calendar.MONTH) + 1;  // java.util.Calendar.MONTH starts at 0
		
		mData[TD_DAY]    = theCalendar.get(Calendar.DAY_OF_MONTH);

		// HOUR_OF_DAY gives 0 to 23, which matches GetHour.
		mData[TD_HOUR]   = theCalendar.get(Calendar.HOUR_OF_DAY);

		mData[TD_MINUTE] = theCalendar.get(Calendar.MINUTE);

		mData[TD_SECOND] = theCalendar.get(Calendar.SECOND);

	}


	/**
		constructor that initialize the class with the specified date. The date string is in the format MMDDYYYY
		@param  aDateFormattedStr  formatted date (FlString form) in the format MMDDYYYY
	*/
	public TimeData(FlString aDateFormattedStr)
	{
		mData = new int[TD_SIZE];
		
		// The whole string is read as one number, so a month written with a leading zero yields
		// the same value without it.
		final long theDate = aDateFormattedStr.ToLong();
		
		// MMDDYYYY numeric
		final int theYear = (int)(theDate % 10000);
		// Read as a number, MMDDYYYY splits three ways. Dividing by 1000000 leaves MM, dividing by
		// 10000 and taking % 100 leaves DD, and % 10000 leaves YYYY. 13450001 gives month 13, day
		// 45 and year 1, and these are stored as they are. Extra leading digits all end up in the
		// month.
		final int theMonth = (int)(theDate / 1000000);
		final int theDay = (int)((theDate / 10000) % 100);
		
		mData[TD_MONTH] = theMonth;
		mData[TD_DAY] = theDay;
		mData[TD_YEAR] = theYear;

		// Date-only constructions get midnight as their time of day.
		mData[TD_HOUR] = 0;
		mData[TD_MINUTE] = 0;
		mData[TD_SECOND] = 0;

	}


	/**
		constructor that initialize the class with the specified date
		@param	aMonth	the month of the new date<br>
		@param	aDay	the day of the new date<br>
		@param	aYear	the year of the new date<br>
	*/
	public TimeData(int aMonth, int aDay, int aYear)
	{
		mData = new int[TD_SIZE];
		
		// Values are stored without checks. Call IsDateValid to test them.
		mData[TD_MONTH] = aMonth;
		mData[TD_DAY] = aDay;
		mData[TD_YEAR] = aYear;

		mData[TD_HOUR] = 0;
		mData[TD_MINUTE] = 0;
		mData[TD_SECOND] = 0;
	}

	/**
		constructor that initialize the class with the specified date
		@param	aMonth	the month of the new date<br>
		@param	aDay	the day of the new date<br>
		@param	aYear	the year of the new date<br>
		@param	aHour	the hour (in 24-hour mode)<br>
		@param	aMinute	the minute<br>
		@param	aSecond	the second<br>
	*/
	public TimeData(int aMonth, int aDay, int aYear, int aHour, int aMinute, int aSecond)
	{
		mData = new int[TD_SIZE];
		
		mData[TD_MONTH] = aMonth;
		mData[TD_DAY] = aDay;
		mData[TD_YEAR] = aYear;

		mData[TD_HOUR] = aHour;
		mData[TD_MINUTE] = aMinute;
		mData[TD_SECOND] = aSecond;
	}


	/**
		reads the current hour of the specified date (as an integer 0-23)
		@return	int	the hour number of this date
	*/
	public int GetHour()
	{
		return mData[TD_HOUR];
	}


	/**
		reads the current minute of the specified date (as an integer 0-59)
		@return	int	the minute number of this date
	*/
	public int GetMin()
	{
		return mData[TD_MINUTE];
	}


	/**
		reads the current second of the specified date (as an integer 0-59)
		@return	int	the second number of this date
	*/
	public int GetSec()
	{
		return mData[TD_SECOND];
	}

	
	/**
		reads the current year of the specified date
		@return	int	the year
	*/
	public int GetYear()
	{
		return mData[TD_YEAR];
	}

    
	/**
		reads the month of the specified date (starts at 1)
		@return	int	the value of the month
	*/
	public int GetMonth()
	{
		return mData[TD_MONTH];
	}


	/**
		reads the day of the month of the specified date (starts at 1)
		@return	int	the value of the day of the month
	*/
	public int GetDay()
	{
		return mData[TD_DAY];
	}


	/**
		determines if the date is a valid one
		@return	boolean	positive if this is a valid date according to the gregorian date.
	*/
	public boolean IsDateValid()
	{
		final int theYear = mData[TD_YEAR];
		final int theMonth = mData[TD_MONTH];
		final int theDay = mData[TD_DAY];
		
		// Only month and day are checked. The time fields and the year's range are not.
		if (theMonth < TimeData.MonthJanuary || theMonth > TimeData.MonthDecember)
		{
			return false;
		}

		if (theDay < 1)
		{
			return false;
		}

		// This is the Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. A
		// year divisible by 100 but not by 400 gets 28 days.
		if (theMonth == TimeData.MonthFebruary)
		{
			// 29 days only for leap years
			if ((theYear % 4 == 0 && theYear % 100 != 0) ||
				(theYear % 400 == 0))
			{
				// Each limit is written as one past the last valid day.
				return theDay < 30;
			}
			else
			{
				return theDay < 29;
			}
		}

		else if (theMonth == TimeData.MonthJanuary   ||
				 theMonth == TimeData.MonthMarch     ||
				 theMonth == TimeData.MonthMay       ||
				 theMonth == TimeData.MonthJuly      ||
				 theMonth == TimeData.MonthAugust    ||
				 theMonth == TimeData.MonthOctober   ||
				 theMonth == TimeData.MonthDecember)
		{
			return theDay < 32;
		}
		else
		{
			return theDay < 31;
		}
	}


	/**
		determines if the date is equal to another one
		@param	a_timeData		the date to compare
		@return	boolean			true if they represent the same date, false otherwise
	*/
	public boolean Equals(TimeData a_timeData)
	{
		// determine if both dates are equal
		boolean theResult = true;
		// All six fields are compared, so the same date at different times is not equal. This is
		// not Object.equals, so collections and hashCode do not use it. A null argument throws.
		for (int i =0; i < TD_SIZE; ++i)
		{
			if (mData[i] != a_timeData.mData[i])
			{
				theResult = false;
				break;
			}
		}

		return theResult;
	}

	
	//==========================================================================
	//	static TimeData [] InstArrayTimeData(int aSize)
	//==========================================================================
	public static TimeData [] InstArrayTimeData(int aSize)
	{
		TimeData [] theArray = new TimeData[aSize];
		for (int i = 0; i < aSize; ++i)
		{
			// Each element reads the clock separately, so elements can differ if a second boundary
			// passes during the loop.
			theArray[i] = new TimeData();
		}
		return theArray;
	}
	
	//==========================================================================
	//	static TimeData [][] InstArrayTimeData(int aSize1, int aSize2)
	//==========================================================================
	public static TimeData [][] InstArrayTimeData(int aSize1, int aSize2)
	{
		TimeData [][] theArray = new TimeData[aSize1][];
		for (int i = 0; i < aSize1; ++i)
		{
			theArray[i] = new TimeData[aSize2];
			for (int j = 0; j < aSize2; ++j)
			{
				theArray[i][j] = new TimeData();
			}
		}
		return theArray;
	}
	
	//==========================================================================
	//	static TimeData [][][] InstArrayTimeData(int aSize1, int aSize2, int aSize3)
	//==========================================================================
	public static TimeData [][][] InstArrayTimeData(int aSize1, int aSize2, int aSize3)
	{
		TimeData [][][] theArray = new TimeData[aSize1][][];
		for (int i = 0; i < aSize1; ++i)
		{
			theArray[i] = new TimeData[aSize2][];
			for (int j = 0; j < aSize2; ++j)
			{
				theArray[i][j] = new TimeData[aSize3];
				for (int k = 0; k < aSize3; ++k)
				{
					theArray[i][j][k] = new TimeData();
				}
			}
		}
		return theArray;
	}
}
