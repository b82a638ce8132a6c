/*
 * Turns a JSON string of the form yyyy-MM-dd HH:mm:ss into a Calendar for Gson, and ApiService
 * registers it for every Calendar field. The text is read in the device's default time zone.
 * Locale.US keeps the parsing the same whatever the device language.
 */
package app.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            Intrinsics.checkNotNullParameter(json, "json");
            String dateString = json.getAsString();
            Intrinsics.checkNotNullExpressionValue(dateString, "json.asString");
            Intrinsics.checkNotNullParameter(dateString, "$this$toCalendar");
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullParameter("yyyy-MM-dd HH:mm:ss", "$this$getDateFormat");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // SimpleDateFormat.parse throws ParseException for text it cannot read, such as a
            // value missing its time part. A JSON object already fails earlier, in getAsString.
            Date date = dateFormat.parse(dateString);
            if (date != null) {
                Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
                calendar.setTime(date);
            }

            Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
            return calendar;
        } catch (Throwable thrown) {
            // Any failure reaches Gson, and through it the Retrofit call, as the original
            // exception rather than a wrapped JsonParseException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
