/*
 * Reads calendar and clock fields from TimeData and formats them as FlString values. It also
 * checks dates and measures elapsed days and years against a freshly constructed TimeData used as
 * the current moment. Both clock formatters build the text piece by piece and pad minutes and
 * seconds with a leading zero below ten. Elapsed days come from subtracting two day numbers
 * computed by GetJulianDayNumber.
 */
package ca.lanredex.flight;

public class TimeUtils {
    // get
    
    public static TimeData GetTime() {
        // Returns whatever the default TimeData constructor fills in; GetElapsedDays and
        // GetElapsedYears use the same constructor as their notion of now.
        return new TimeData();
    }
    
    public static int GetHour(TimeData data) {
        return data.GetHour();
    }
    
    public static int GetMin(TimeData data) {
        return data.GetMin();
    }
    
    public static int GetSec(TimeData data) {
        return data.GetSec();
    }
    
    public static int GetYear(TimeData data) {
        return data.GetYear();
    }
    
    public static int GetMonth(TimeData data) {
        return data.GetMonth();
    }
    
    public static int GetDay(TimeData data) {
        return data.GetDay();
    }
    
    // formatting
    
    public static FlString Get12HourFormat(TimeData data) {
        return Get12HourFormat(data, false);
    }
    
    public static FlString Get12HourFormat(TimeData data, boolean inWithSec) {
        return Get12HourFormat(data, inWithSec, (byte)':');
    }
    
    public static FlString Get12HourFormat(TimeData data, boolean inWithSec, byte inSeparator) {
        boolean am = true;

        // Maps 0 to 12 am, 12 to 12 pm and 13 through 23 to 1 through 11 pm; the hour itself is
        // not zero-padded.
        int hour = data.GetHour();
        if (hour >= 12) {
            am = false;
            if (hour > 12) {
                hour -= 12;
            }
        }
        else if (hour == 0) {
            hour = 12;
        }

        FlString str = new FlString(hour);
        str.AddAssign(FlString.FromChar(inSeparator));
        
        int min = data.GetMin();
        if (min < 10) {
            str.AddAssign(new FlString(0));
        }
        str.AddAssign(new FlString(min));
        
        if (inWithSec) {
            str.AddAssign(FlString.FromChar(inSeparator));
            
            int sec = data.GetSec();
            if (sec < 10) {
                str.AddAssign(new FlString(0));
            }
            str.AddAssign(new FlString(sec));
        }

        // The suffix is appended with no space, so 13:05:07 with seconds gives 1:05:07pm.
        if (am) {
            str.AddAssign(StringUtils.CreateString("am"));
        }
        else {
            str.AddAssign(StringUtils.CreateString("pm"));
        }
       
        return str;
    }
    
    public static FlString Get24HourFormat(TimeData data) {
        return Get24HourFormat(data, false);
    }
    
    public static FlString Get24HourFormat(TimeData data, boolean inWithSec) {
        return Get24HourFormat(data, inWithSec, (byte)':');
    }
    
    public static FlString Get24HourFormat(TimeData data, boolean inWithSec, byte inSeparator) {
        // The hour is written as is, so 9:05 keeps a single-digit hour while the minutes are
        // padded to 05.
        FlString str = new FlString(data.GetHour());
        str.AddAssign(FlString.FromChar(inSeparator));
        
        int min = data.GetMin();
        if (min < 10) {
            str.AddAssign(new FlString(0));
        }
        str.AddAssign(new FlString(min));
        
        if (inWithSec) {
            str.AddAssign(FlString.FromChar(inSeparator));
            
            int sec = data.GetSec();
            if (sec < 10) {
                str.AddAssign(new FlString(0));
            }
            str.AddAssign(new FlString(sec));
        }
        
        return str;
    }
    
    public static boolean IsDateValid(int year, int month, int day) {
        // TimeData takes month, day, year in that order, which differs from the order of this
        // method's parameters.
        TimeData time = new TimeData(month, day, year);
        return time.IsDateValid();
    }
    
    public static int GetElapsedDays(TimeData startDate) {        
        TimeData now = new TimeData();
        // The constant offset in GetJulianDayNumber cancels out, so only the difference in day
        // counts matters; the result is negative if startDate lies after now.
        return GetJulianDayNumber(now) - GetJulianDayNumber(startDate);
    }
    
    public static int GetElapsedYears(TimeData startDate) {
        TimeData now = new TimeData();

        // one year less unless the anniversary has been reached this year
        int years = now.GetYear() - startDate.GetYear() - 1;
        // For example, with a start in month 6 day 15 and now ten years later in month 6 day 14:
        // 10 - 1 = 9, the months are equal but 15 > 14, so there is no increment and the result is
        // 9.
        if (startDate.GetMonth() < now.GetMonth()) {
            ++ years;
        }
        else if (startDate.GetMonth() == now.GetMonth() &&
            startDate.GetDay() <= now.GetDay()) {
            ++ years;
        }

        return years;
    }
    
    public static int GetJulianDayNumber(TimeData data) {
        int year, month;

        month = data.GetMonth();
        year = data.GetYear();

        // January and February count as months 13 and 14 of the previous year, so any leap day
        // falls at the end of the counted year.
        if(month < 3) {
            month += 12;
            -- year;
        }

        // (153 * month - 457) / 5 gives the days from the start of March to the start of the
        // month: month 3 gives 0, month 4 gives 31, month 5 gives 61 and month 14 gives 337.
        int julianDay =
            data.GetDay() +
            ((153 * month - 457) / 5) +
            365 * year +
            (year / 4) +
            1721116;

        return julianDay;
    }

    public static TimeUtils[] InstArrayTimeUtils(int _dim1) {
        // Each element is constructed; the higher-dimension overloads fill every cell the same
        // way.
        TimeUtils[] newArray = new TimeUtils[_dim1];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TimeUtils();
        }
        return newArray;
    }

    public static TimeUtils[][] InstArrayTimeUtils(int _dim1, int _dim2) {
        TimeUtils[][] newArray = new TimeUtils[_dim1][];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TimeUtils[_dim2];
            for (int j = 0; j < _dim2; ++j) {
                newArray[i][j] = new TimeUtils();
            }
        }
        return newArray;
    }

    public static TimeUtils[][][] InstArrayTimeUtils(int _dim1, int _dim2, int _dim3) {
        TimeUtils[][][] newArray = new TimeUtils[_dim1][][];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TimeUtils[_dim2][];
            for (int j = 0; j < _dim2; ++j) {
                newArray[i][j] = new TimeUtils[_dim3];
                for (int k = 0; k < _dim3; ++k) {
                    newArray[i][j][k] = new TimeUtils();
                }
            }
        }
        return newArray;
    }
}
