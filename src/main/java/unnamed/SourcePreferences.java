package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import uy.kohesive.injekt.InjektKt;

/**
 * Each source's own SharedPreferences, from the Application that the reader app registers with
 * Injekt.
 */
public final class SourcePreferences {
    private SourcePreferences() {
    }

    public static final SharedPreferences getPreferences(long sourceId) {
        Application application = (Application) InjektKt.getInjekt().getInstance(Application.class);
        return application.getSharedPreferences("source_" + sourceId, 0);
    }
}
