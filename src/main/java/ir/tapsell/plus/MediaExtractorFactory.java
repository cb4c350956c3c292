/*
 * Builds the ordered list of media extractors to try for a URI. The first guess comes from the
 * Content-Type response header, the second from the end of the URI's last path segment, and after
 * those comes every other type in DEFAULT_ORDER. addExtractor turns each integer type into zero,
 * one or two extractor instances. The final pass skips both guessed types, so no type is added
 * twice. Every extractor that takes a config shares the single ExtractorConfig, and the transport
 * stream parser list is filled in lazily the first time type 11 is built.
 */
package ir.tapsell.plus;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MediaExtractorFactory implements ExtractorFactoryBase {
    /**
     * The types tried after the two guesses, 21 entries, which the loop in createExtractors walks
     * by a fixed count of 21. Type 13 is not listed, and addExtractor adds nothing for 13 anyway.
     */
    public static final int[] DEFAULT_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};
    /**
     * These loaders are created once and shared by every factory instance; case 15 and case 4 call
     * them. When create returns null, MIDI adds nothing, while FLAC falls back to the built-in
     * FlacExtractor.
     */
    public static final ExtensionLoader midiFactory = new ExtensionLoader(new MidiExtensionSupplier(0));
    public static final ExtensionLoader flacFactory = new ExtensionLoader(new FlacExtensionSupplier(0));
    /**
     * One config object is handed to the Mp3, Mp4, IsoMedia, Ts and Avi extractors this factory
     * builds, so any setting on it reaches all of them.
     */
    public final ExtractorConfig extractorConfig = new ExtractorConfig(0);
    /**
     * Null until the first type 11 request, then set to ImmutableItemList.EMPTY and reused by
     * every later TsExtractor.
     */
    public ImmutableItemList parserFactory;

    /**
     * Appends the extractors for one type to the caller's list and returns nothing. Most types add
     * one. Type 8 adds two, Mp4Extractor then IsoMediaExtractor. Type 15 may add none, and 13 or
     * any number outside 0–21 adds none.
     */
    public final void addExtractor(int type, ArrayList arrayList) {
        ExtractorConfig config = this.extractorConfig;
        switch (type) {
            case 0:
                arrayList.add(new Ac3Extractor());
                return;
            case 1:
                arrayList.add(new Ac4Extractor());
                return;
            case 2:
                arrayList.add(new FragmentedMp4Extractor(0));
                return;
            case 3:
                arrayList.add(new AmrExtractor(0));
                return;
            case 4:
                Object[] args = new Object[1];
                args[0] = 0;
                // The FLAC loader gets a single argument, 0. A null result means no extractor was
                // made, so the plain FlacExtractor takes its place.
                Extractor extractor = flacFactory.create(args);
                if (extractor != null) {
                    arrayList.add(extractor);
                    return;
                } else {
                    arrayList.add(new FlacExtractor(0));
                    return;
                }
            case 5:
                arrayList.add(new FlvExtractor());
                return;
            case 6:
                arrayList.add(new Mp3Extractor(config, 0));
                return;
            case 7:
                arrayList.add(new AdtsExtractor(0));
                return;
            case 8:
                arrayList.add(new Mp4Extractor(config, 0, null, null, ImmutableItemList.EMPTY, null));
                arrayList.add(new IsoMediaExtractor(config, 0));
                return;
            case 9:
                arrayList.add(new OggExtractor(0));
                return;
            case 10:
                arrayList.add(new PsExtractor());
                return;
            case 11:
                // Lazy set-up on the first type 11 request. createExtractors is synchronized, so
                // two calls on one factory cannot both see null here at once.
                if (this.parserFactory == null) {
                    IndexedListIterator2 indexedListIterator2 = ListIteratorHolder.EMPTY_ITERATOR;
                    this.parserFactory = ImmutableItemList.EMPTY;
                }
                // Each call builds a fresh TimestampAdjuster starting at 0, so extractor lists
                // from separate calls share no timestamp state.
                arrayList.add(new TsExtractor(1, 0, config, new TimestampAdjuster(0L), new TsPayloadReaderFactory(0, this.parserFactory), 112800));
                return;
            case 12:
                arrayList.add(new WavExtractor());
                return;
            case 13:
            // Type 13, and any value with no case, leaves the list unchanged.
            default:
                return;
            case 14:
                arrayList.add(new JpegExtractor(0));
                return;
            case 15:
                // MIDI has no built-in fallback: a null from the loader simply skips this type.
                Extractor extractor2 = midiFactory.create();
                if (extractor2 != null) {
                    arrayList.add(extractor2);
                    return;
                }
                return;
            case 16:
                arrayList.add(new AviExtractor(0, config));
                return;
            case 17:
                arrayList.add(new PngExtractor());
                return;
            case 18:
                arrayList.add(new WebpExtractor());
                return;
            case 19:
                arrayList.add(new BmpExtractor());
                return;
            case 20:
                arrayList.add(new HeifExtractor());
                return;
            case 21:
                arrayList.add(new AvifExtractor());
                return;
        }
    }

    @Override
    public final synchronized Extractor[] createExtractors(Uri uri, Map map) {
        ArrayList arrayList = new ArrayList(21);
        int fromMimeType;
        // Only the first Content-Type value is used. A missing key or an empty list leaves no
        // header guess (-1).
        List list = (List) map.get("Content-Type");
        String str = (list == null || list.isEmpty()) ? null : (String) list.get(0);
        if (str != null) {
            // Maps the normalized MIME type to an addExtractor type, and several types share one
            // number. For example, "audio/ac3", "audio/eac3" and "audio/eac3-joc" all give 0.
            // "video/mp2t" gives 11, so a TsExtractor ends up first in the result. Unlisted types
            // give -1.
            switch (MimeTypeUtils.normalize(str)) {
                case "audio/ac3":
                case "audio/eac3":
                case "audio/eac3-joc":
                    fromMimeType = 0;
                    break;
                case "audio/ac4":
                    fromMimeType = 1;
                    break;
                case "audio/midi":
                    fromMimeType = 15;
                    break;
                case "audio/mp4":
                    fromMimeType = 8;
                    break;
                case "audio/mpeg":
                    fromMimeType = 7;
                    break;
                case "audio/wav":
                    fromMimeType = 12;
                    break;
                case "audio/x-matroska":
                    fromMimeType = 6;
                    break;
                case "image/avif":
                    fromMimeType = 21;
                    break;
                case "application/mp4":
                    fromMimeType = 8;
                    break;
                case "audio/3gpp":
                    fromMimeType = 3;
                    break;
                case "audio/amr-wb":
                    fromMimeType = 3;
                    break;
                case "audio/flac":
                    fromMimeType = 4;
                    break;
                case "audio/webm":
                    fromMimeType = 6;
                    break;
                case "image/bmp":
                    fromMimeType = 19;
                    break;
                case "image/heic":
                case "image/heif":
                    fromMimeType = 20;
                    break;
                case "image/jpeg":
                    fromMimeType = 14;
                    break;
                case "image/png":
                    fromMimeType = 17;
                    break;
                case "image/webp":
                    fromMimeType = 18;
                    break;
                case "text/vtt":
                    fromMimeType = 13;
                    break;
                case "video/mp2p":
                    fromMimeType = 10;
                    break;
                case "video/mp2t":
                    fromMimeType = 11;
                    break;
                case "video/mp4":
                    fromMimeType = 8;
                    break;
                case "video/x-flv":
                    fromMimeType = 5;
                    break;
                case "video/x-matroska":
                    fromMimeType = 6;
                    break;
                case "video/x-msvideo":
                    fromMimeType = 16;
                    break;
                case "video/webm":
                    fromMimeType = 6;
                    break;
                case "application/webm":
                    fromMimeType = 6;
                    break;
                case "audio/amr":
                    fromMimeType = 3;
                    break;
                case "audio/ogg":
                    fromMimeType = 9;
                    break;
                default:
                    fromMimeType = -1;
                    break;
            }
        } else {
            fromMimeType = -1;
        }
        // Added before anything else so the header guess is tried first.
        if (fromMimeType != -1) {
            addExtractor(fromMimeType, arrayList);
        }
        // Stays 20 for .heic and .heif segments.
        int fromPath = 20;
        // A URI with no last path segment gives no path guess (-1).
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment != null) {
            if (lastPathSegment.endsWith("") || lastPathSegment.endsWith("")) {
                fromPath = 0;
            } else if (lastPathSegment.endsWith("")) {
                fromPath = 1;
            } else if (lastPathSegment.endsWith(".adts") || lastPathSegment.endsWith("")) {
                fromPath = 2;
            } else if (lastPathSegment.endsWith("")) {
                fromPath = 3;
            } else if (lastPathSegment.endsWith(".flac")) {
                fromPath = 4;
            } else if (lastPathSegment.endsWith("")) {
                fromPath = 5;
            } else if (lastPathSegment.endsWith(".mid") || lastPathSegment.endsWith(".midi")
                    || lastPathSegment.endsWith("")) {
                fromPath = 15;
            } else if (lastPathSegment.startsWith("", lastPathSegment.length() - 4)
                    || lastPathSegment.endsWith("")) {
                fromPath = 6;
            } else if (lastPathSegment.endsWith("")) {
                fromPath = 7;
            } else if (lastPathSegment.endsWith("")
                    || lastPathSegment.startsWith("", lastPathSegment.length() - 4)
                    || lastPathSegment.startsWith("", lastPathSegment.length() - 5)
                    || lastPathSegment.startsWith("", lastPathSegment.length() - 5)) {
                fromPath = 8;
            } else if (lastPathSegment.startsWith("", lastPathSegment.length() - 4)
                    || lastPathSegment.endsWith(".opus")) {
                fromPath = 9;
            } else if (lastPathSegment.endsWith("") || lastPathSegment.endsWith(".mpeg")
                    || lastPathSegment.endsWith("") || lastPathSegment.endsWith("")) {
                fromPath = 10;
            } else if (lastPathSegment.endsWith("")
                    || lastPathSegment.startsWith("", lastPathSegment.length() - 4)) {
                fromPath = 11;
            } else if (lastPathSegment.endsWith(".wav") || lastPathSegment.endsWith(".wave")) {
                fromPath = 12;
            } else if (lastPathSegment.endsWith("") || lastPathSegment.endsWith("")) {
                fromPath = 13;
            } else if (lastPathSegment.endsWith(".jpg") || lastPathSegment.endsWith(".jpeg")) {
                fromPath = 14;
            } else if (lastPathSegment.endsWith(".avi")) {
                fromPath = 16;
            } else if (lastPathSegment.endsWith(".png")) {
                fromPath = 17;
            } else if (lastPathSegment.endsWith("")) {
                fromPath = 18;
            } else if (lastPathSegment.endsWith(".bmp") || lastPathSegment.endsWith("")) {
                fromPath = 19;
            } else if (!lastPathSegment.endsWith(".heic") && !lastPathSegment.endsWith(".heif")) {
                if (lastPathSegment.endsWith(".avif")) {
                    fromPath = 21;
                } else {
                    fromPath = -1;
                }
            }
        } else {
            fromPath = -1;
        }
        // Skipped when it equals the header guess, so with header 11 and path 11 only one
        // TsExtractor is added.
        if (fromPath != fromMimeType && fromPath != -1) {
            addExtractor(fromPath, arrayList);
        }
        int[] order = DEFAULT_ORDER;
        // For example, with header guess 4 and no path guess, the list starts with the FLAC
        // extractor and then follows 5, 12, 8, … with 4 left out. A guess of -1 matches no entry
        // here, so it removes nothing.
        for (int i = 0; i < 21; i++) {
            int type = order[i];
            if (type != fromMimeType && type != fromPath) {
                addExtractor(type, arrayList);
            }
        }
        return (Extractor[]) arrayList.toArray(new Extractor[arrayList.size()]);
    }
}
