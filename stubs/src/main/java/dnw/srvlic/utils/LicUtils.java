package dnw.srvlic.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Stand-in for the maker's licence utilities (dnw.srvlic), which can't be had.
 */
public class LicUtils {

  public static String stringifyException(Throwable e) {
    StringWriter sw = new StringWriter();
    e.printStackTrace(new PrintWriter(sw));
    return sw.toString();
  }

  /**
   * The start of the day that lies the given number of days after a yyyyMMdd day.
   */
  public static Date addDays(String day, int days) {
    return Date.from(LocalDate.parse(day, DateTimeFormatter.BASIC_ISO_DATE).plusDays(days)
        .atStartOfDay(ZoneId.systemDefault()).toInstant());
  }
}
