/*
 * Static helpers that convert between Date and Calendar in the default time zone and locale.
 * Unless keepTime is set, they truncate the value to midnight of the same day. The Calendar-taking
 * toDate overloads change the calendar passed in rather than working on a copy.
 */
package ch.telvaro.step.shared.util;

import java.util.Calendar;
import java.util.Date;

public final class CalendarUtil {
    
    private CalendarUtil ( ) {
    }
    
    public static Calendar fromDate( Date date ) {
        return fromDate( date , false );
    }
    
    public static Calendar fromDate( Date date, boolean keepTime ) {
        final Calendar result = Calendar.getInstance( );
        result.setTime( date );
        if ( !keepTime ) stripTime( result );
        return result;
    }

    public static Date toDate( Calendar calendar ) {
        return toDate( calendar, false );
    }
    
    public static Date toDate( Calendar calendar, boolean keepTime ) {
        if (!keepTime) stripTime(calendar);
        return calendar.getTime();
    }

    public static Date toDate( int year , int month , int day ) {
        return toDate( toCalendar( year , month , day ) , false);
    }
    
    /**
     * Month is zero-based as in Calendar, so 0 means January. Calendar is lenient by default, so a
     * day past the month's end rolls into the next month instead of failing.
     */
    public static Calendar toCalendar( int year , int month , int day ) {
        final Calendar result = Calendar.getInstance( );
        result.set( Calendar.YEAR, year );
        result.set( Calendar.MONTH, month );
        result.set( Calendar.DAY_OF_MONTH, day );
        return stripTime( result );
    }
    
    /**
     * HOUR_OF_DAY is set to 0 and the other time fields are cleared, and cleared fields count as
     * zero. The result is midnight of the same day. The same calendar is returned, so calls can be
     * chained.
     */
    public static Calendar stripTime( Calendar calendar ) {
        calendar.set( Calendar.HOUR_OF_DAY , 0 );
        calendar.clear( Calendar.HOUR );
        calendar.clear( Calendar.MINUTE );
        calendar.clear( Calendar.SECOND );
        calendar.clear( Calendar.MILLISECOND );
        return calendar;
    }
    
}
