/*
 * Wraps a date for slip templates, built from either a Date or an ISO-8601 string with an offset.
 * A string that fails to parse is kept as it is and returned by both format and toString. The
 * static logger set through setLog reports parse and format errors.
 */
package ru.vallera.cft.slip;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;

public class CFTDate {
    /**
     * The XXX field reads and writes the zone as an offset such as +03:00 or Z.
     */
    private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static Logger log;

    private Date date;
    private String stringDate;

    public CFTDate(Date date) {
        this.date = date;
    }

    public static void setLog(Logger log) {
        CFTDate.log = log;
    }

    public CFTDate(String stringDate) {
        try {
            this.date = FORMATTER.parse(stringDate);
        } catch (ParseException e) {
            log.error("Error during date string parsing: {}", e.getLocalizedMessage());
            this.stringDate = stringDate;
        }
    }

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw, and the output falls back
     * to the standard pattern. When no Date was parsed, the pattern is ignored and the kept string
     * is returned.
     */
    public String format(String pattern) {
        if (date != null) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat(pattern);
                return formatter.format(date);
            } catch (Exception e) {
                log.error("Error during date formatting: {}. Standard pattern will be used", e.getLocalizedMessage());
                return FORMATTER.format(date);
            }
        }
        return stringDate;
    }

    @Override
    public String toString() {
        return date != null ? FORMATTER.format(date) : stringDate;
    }
}
