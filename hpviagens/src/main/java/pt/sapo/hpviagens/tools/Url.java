/*
 * Static helpers that build and clean URL pieces: they percent-encode and decode values, split and
 * filter query strings against an allowed-name list, and turn names into lowercase ASCII slugs for
 * destination paths. Each method is independent and keeps no shared state beyond the logger.
 */
package pt.sapo.hpviagens.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Url {
    private static Logger log = LoggerFactory.getLogger(Url.class);

    /**
     * Non-printable characters are encoded on their own and then encoded again with the whole
     * string, so "é" becomes "%C3%A9" and then "%25C3%25A9". Printable ASCII is encoded once, for
     * example a space becomes "+".
     */
    public final static String encUri(String value) {
        try {
            final char[] chars = value.toCharArray();
            final StringBuilder sb = new StringBuilder();
            for (final char c : chars) {
                if (isAsciiPrintable(c)) {
                    sb.append(c);
                } else {
                    final char[] sp = {c};
                    sb.append(URLEncoder.encode(new String(sp), "utf8"));
                }
            }
            return URLEncoder.encode(sb.toString(), "utf8");
        } catch (final UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same two-pass encoding as encUri, with the charset given as "utf-8".
     */
    public final static String enc(String value) {
        try {
            final char[] chars = value.toCharArray();
            final StringBuilder sb = new StringBuilder();
            for (final char c : chars) {
                if (isAsciiPrintable(c)) {
                    sb.append(c);
                } else {
                    final char[] sp = {c};
                    sb.append(URLEncoder.encode(new String(sp), "utf-8"));
                }
            }
            return URLEncoder.encode(sb.toString(), "utf-8");
        } catch (final UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Matches JavaScript's encodeURIComponent. "a b!" is form-encoded to "a+b%21" and then becomes
     * "a%20b!". A literal "+" in the input is already "%2B" at that point, so only spaces are
     * turned into "%20".
     */
    public static String encodeURIComponent(String component) {
        String result = null;

        try {
            result = StringUtils.replaceEach(URLEncoder.encode(component, "UTF8"),
                    new String[]{"+", "%21", "%27", "%28", "%29", "%7E"},
                    new String[]{"%20", "!", "'", "(", ")", "~"});
        } catch (UnsupportedEncodingException e) {
            // Falls back to the unencoded input instead of throwing.
            result = component;
        }

        return result;
    }

    private static final boolean isAsciiPrintable(char ch) {
        // Accepts 32 (space) through 126 ("~").
        return ch >= 32 && ch < 127;
    }

    public final static String dec(String value) {
        try {
            return URLDecoder.decode(value, "utf-8");
        } catch (final UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Expects the result of splitting "name=value" on "="; a bare "name" yields "".
     */
    public final static String dec(String[] param_parts) {
        try {
            if (param_parts.length < 2) return "";
            return URLDecoder.decode(param_parts[1], "utf-8");
        } catch (final UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public final static String[] getUrlParameters(String url) {
        // A URL with no "?" gives an empty array, and empty pieces from "&&" are dropped.
        return StringUtils.split(StringUtils.substringAfter(url, "?"), '&');
    }

    /**
     * Keeps allowed parameters in their original order, duplicates included, without re-encoding
     * values. If nothing is allowed, the URL keeps a trailing "?". Any error is logged and the
     * input is returned unchanged.
     */
    public final static String sanitizeQSParameters(String sphoto, String... validParameters) {
        try {
            String qs = StringUtils.substringAfter(sphoto, "?");
            if (StringUtils.isBlank(qs)) return sphoto;
            String url = StringUtils.substringBefore(sphoto, "?");

            String[] params = StringUtils.split(qs, '&');
            StringBuilder sb_url = new StringBuilder(url);
            sb_url.append('?');

            List<String> lstValidParams = Arrays.asList(validParameters);

            for (String param : params) {
                String[] param_parts = StringUtils.split(param, '=');
                String param_name = param_parts[0];
                String param_value = null;
                // A value that itself contains "=" splits into more than two parts, so only the
                // name is kept.
                if (param_parts.length == 2) param_value = param_parts[1];

                if (lstValidParams.contains(param_name)) {
                    sb_url.append(param_name);

                    if (param_parts.length == 2) {
                        sb_url.append('=');
                        sb_url.append(param_value);
                    }

                    sb_url.append('&');
                }

            }

            return StringUtils.removeEnd(sb_url.toString(), "&");
        } catch (Throwable t) {
            log.error("sphoto: {} -> {} ", sphoto, t.toString());
            t.printStackTrace();
            return sphoto;

        }
    }

    /**
     * "São Paulo" becomes "Sa~o-Paulo" with a separate combining mark after NFD. Dropping
     * non-[A-Za-z0-9_-] characters then gives "Sao-Paulo", which is lowercased to "sao-paulo".
     * Non-Latin letters are removed entirely.
     */
    public final static String makeSlug(final String input) {
        final Pattern NONLATIN = Pattern.compile("[^\\w-]");
        final Pattern WHITESPACE = Pattern.compile("[\\s]");
        final String nowhitespace = WHITESPACE.matcher(input).replaceAll("-");
        final String normalized = Normalizer.normalize(nowhitespace, Normalizer.Form.NFD);
        final String slug = NONLATIN.matcher(normalized).replaceAll("");
        return slug.toLowerCase(Locale.ENGLISH);
    }

    public final static String getGenerateDestinationUrl(String name, String locationId) {
        // ("São Paulo", "123") gives "/viajar/destinos/sao-paulo-d123".
        return String.format("/viajar/destinos/%s-d%s", makeSlug(StringUtils.lowerCase(name)), locationId);
    }
}
