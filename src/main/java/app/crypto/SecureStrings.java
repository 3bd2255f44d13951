package app.crypto;

/**
 * The app's hidden string table, read by index ({@code lookup(104)} is the log tag, {@code lookup(84)}
 * the locale separator, ...). The encoded table and its key are not part of this build and nothing here
 * decodes them: every index answers the empty string, so callers go on with blank texts (a log tag of
 * "", a locale tag "enUS", a reflective lookup that fails and falls back to null).
 */
public final class SecureStrings {

    private SecureStrings() {
    }

    public static String lookup(int index) {
        return "";
    }
}
