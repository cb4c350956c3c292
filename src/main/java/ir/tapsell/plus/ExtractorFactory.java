/*
 * Factory that returns, for any uri and map, a new array of three extractors: a primary one, a
 * secondary one, and one configured with defaults, 32 and an empty track list.
 */
package ir.tapsell.plus;

import android.net.Uri;

import java.util.Map;

public final class ExtractorFactory implements ExtractorFactoryBase
{
    public ExtractorFactory() {
    }

    @Override
    public final Extractor[] createExtractors(final Uri uri, final Map map) {
        final int flags = ExtractorConfig.flags;
        return new Extractor[] { new PrimaryExtractor(), new SecondaryExtractor(), new ConfiguredExtractor(ExtractorDefaults.DEFAULT, 32, null, null, TrackList.EMPTY, null) };
    }

    public ExtractorFactory(final int n) {
    }
}
