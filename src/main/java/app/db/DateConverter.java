/*
 * Turns epoch milliseconds into a Calendar in the default time zone. For example, 0 gives the
 * epoch instant.
 */
package app.db;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DateConverter {
  public final Calendar toCalendar(long value) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(value);
    Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance().a… { timeInMillis = value }");
    return calendar;
  }
}
