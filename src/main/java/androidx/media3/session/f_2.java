package androidx.media3.session;

import android.app.NotificationChannel;

import java.time.format.DateTimeFormatter;

public final class f_2 {
  /** Returns a formatter for Chinese-style dates (year, month and day with their characters). */
  public static DateTimeFormatter e() {
    // Month and day are unpadded here, unlike the two-digit fields in k().
    return DateTimeFormatter.ofPattern("yyyy\u5e74M\u6708d\u65e5");
  }

  public static void h(NotificationChannel channel) {
    // This only takes effect if set before the channel is created with NotificationManager.
    channel.setShowBadge(false);
  }

  /** Returns a formatter for dd-MM-yyyy dates. */
  public static DateTimeFormatter k() {
    return DateTimeFormatter.ofPattern("dd-MM-yyyy");
  }
}
