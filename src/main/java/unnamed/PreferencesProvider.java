/*
 * A zero-argument function that looks up the SharedPreferences for the wrapped source's id;
 * nothing is cached here, so each invocation repeats the lookup.
 */
package unnamed;

import android.content.SharedPreferences;

import eu.kanade.tachiyomi.source.online.HttpSource;

import kotlin.jvm.functions.Function0;

public final class PreferencesProvider
implements Function0 {
    final HttpSource source;

    public PreferencesProvider(HttpSource httpSource) {
        this.source = httpSource;
    }

    public final SharedPreferences getPreferences() {
        return SourcePreferences.getPreferences(this.source.getId());
    }

    public Object invoke() {
        return this.getPreferences();
    }
}
