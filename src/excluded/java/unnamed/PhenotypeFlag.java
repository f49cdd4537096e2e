/*
 * Gives a typed flag that resolves its value lazily and caches it until the shared generation
 * counter moves past the flag's cachedGeneration. Under the flag's own lock, get asks the
 * initializer's provider for an override string, then reads the content provider, then Gservices,
 * then falls back to defaultValue. A present override replaces all of these. Raw values pass
 * through the subclass's convert. get fails its state check when initializer is still null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PhenotypeFlag<T> {
  public static final Object lock = new Object();

  static {
    new AtomicReference<>();
  }

  public static final ViewUtils overrides = new ViewUtils();
  /**
   * get re-reads a flag whenever this counter is greater than that flag's cachedGeneration.
   */
  public static final AtomicInteger generation = new AtomicInteger();
  public static volatile FlagsContext initializer = null;
  public final Object defaultValue;
  public final String flagName;
  public final FilterFactory config;
  public final boolean validated;

  /**
   * Starts below the counter's initial 0, so the first get always resolves.
   */
  public volatile int cachedGeneration = -1;
  public volatile T cachedValue;

  /**
   * The filter must carry a non-null uri; otherwise construction throws.
   */
  public PhenotypeFlag(FilterFactory filter, String flag, Object defaultValue) {
    if (filter.uri == null) {
      throw new IllegalArgumentException(
          "Must pass a valid SharedPreferences file name or ContentProvider URI");
    }
    config = filter;
    flagName = flag;
    this.defaultValue = defaultValue;
    validated = true;
  }

  public final T get()
  {
    if (!this.validated)
    {
      CoroutineLauncher.checkNotNull(flagName, "flagName must not be null");
    }
    // The generation is read once and checked again inside the lock, so concurrent callers resolve
    // at most once per generation. cachedValue is written before cachedGeneration, so a reader
    // that sees the new generation also sees the new value.
    int i = generation.get();
    if (cachedGeneration < i)
    {
      synchronized (this)
      {
        if (cachedGeneration < i)
        {
          FlagsContext localFlagsContext = initializer;
          Lazy localLazy = AbsentOptional.INSTANCE;
          String str = null;
          if (localFlagsContext != null)
          {
            localLazy = localFlagsContext.provider.get();
            if (localLazy.isPresent())
            {
              UriResolver resolver = (UriResolver) localLazy.get();
              str = resolver.resolveUrl(config.value, flagName, config.uri);
            }
          }
          CoroutineLauncher.checkState("Must call PhenotypeFlagInitializer.maybeInit() first", localFlagsContext != null);
          Object obj = getValueFromProvider(localFlagsContext);
          if (obj == null)
          {
            obj = getValueFromGservices(localFlagsContext);
            if (obj == null)
            {
              obj = defaultValue;
            }
          }
          // A resolved override replaces whatever was read from the providers.
          if (localLazy.isPresent())
          {
            // When an override provider is present, a null override string yields defaultValue
            // even if a provider returned a value.
            if (str == null)
            {
              obj = defaultValue;
            }
            else
            {
              obj = convert(str);
            }
          }
          cachedValue = (T) obj;
          cachedGeneration = i;
        }
      }
    }
    return cachedValue;
  }

  public final Object getValueFromGservices(FlagsContext flagsContext) {
    // Gservices is consulted only when config.allowed is false. Its lookup is a process-wide
    // singleton, built with the context only when checkPermission returns 0.
    if (!config.allowed) {
      Context context = flagsContext.context;
      GservicesLookup lookup;
      synchronized (GservicesLookup.class) {
        if (GservicesLookup.instance == null) {
          GservicesLookup.instance = ByteBuffer2.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0
              ? new GservicesLookup(context) : new GservicesLookup();
        }
        lookup = GservicesLookup.instance;
      }
      String key;
      if (config.allowed) {
        key = null;
      } else {
        String prefix = config.prefix;
        key = flagName;
        // A null or non-empty prefix is combined with the flag name through compileToParset3; an
        // empty prefix leaves the bare flag name.
        if (prefix == null || !prefix.isEmpty()) {
          key = StringUtil.compileToParset3(prefix, key);
        }
      }
      Object value = lookup.lookup(key);
      if (value != null) {
        return convert(value);
      }
    }
    return null;
  }

  public final Object getValueFromProvider(final FlagsContext flagsContext) {
    final Uri uri = this.config.uri;
    if (uri == null) {
      final Context context = flagsContext.context;
      final Task future = SettingsRegistry.DEFAULT;
      throw null;
    }
    final Context context2 = flagsContext.context;
    final Lazy<Boolean> supported = PhenotypeClientHelper.supportedLazy;
    final String authority = uri.getAuthority();
    boolean value2 = false;
    checkSupport: {
      // Any authority other than the phenotype one is logged and treated as unsupported.
      if (!"com.google.android.gms.phenotype".equals(authority)) {
        Log.e("PhenotypeClientHelper", new StringBuilder(String.valueOf(authority).length() + 91).append(authority).append(" is an unsupported authority. Only com.google.android.gms.phenotype authority is supported.").toString());
      } else if (PhenotypeClientHelper.supportedLazy.isPresent()) {
        value2 = PhenotypeClientHelper.supportedLazy.get().booleanValue();
      } else {
        // The support result is cached in supportedLazy and checked again under helperLock, so the
        // package checks run at most once.
        Object helperLock = PhenotypeClientHelper.helperLock;
        synchronized (helperLock) {
          if (PhenotypeClientHelper.supportedLazy.isPresent()) {
            value2 = PhenotypeClientHelper.supportedLazy.get().booleanValue();
            break checkSupport;
          }
          resolve: {
            // A caller that is not the gms package itself requires the phenotype provider to
            // resolve to the gms package.
            if (!"com.google.android.gms".equals(context2.getPackageName())) {
              final ProviderInfo resolveContentProvider = context2.getPackageManager().resolveContentProvider("com.google.android.gms.phenotype", 268435456);
              if (resolveContentProvider == null || !"com.google.android.gms".equals(resolveContentProvider.packageName)) {
                break resolve;
              }
            }
            final PackageManager packageManager = context2.getPackageManager();
            final ApplicationInfo applicationInfo;
            try {
              applicationInfo = packageManager.getApplicationInfo("com.google.android.gms", 0);
            }
            catch (PackageManager.NameNotFoundException ex) {
              break resolve;
            }
            // FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
            if ((applicationInfo.flags & 0x81) != 0x0) {
              value2 = true;
            }
          }
          // The result is stored even when false, so later calls skip the package queries.
          PhenotypeClientHelper.supportedLazy = new Present<>(value2);
        }
        value2 = PhenotypeClientHelper.supportedLazy.get().booleanValue();
      }
    }
    PropertyLookup create2;
    if (value2) {
      create2 = ConfigContentObserver.create(flagsContext.context.getContentResolver(), this.config.uri, new CounterIncrementTask());
    }
    else {
      create2 = null;
    }
    if (create2 != null) {
      final String prefix = this.config.value;
      // The key is built the same way as for Gservices, but with config.value as the prefix.
      final Object lookup = create2.lookup(prefix == null || !prefix.isEmpty() ? StringUtil.compileToParset3(prefix, this.flagName) : this.flagName);
      if (lookup != null) {
        return this.convert(lookup);
      }
    }
    return null;
  }

  /**
   * Receives both override strings and raw provider values, so it must accept either.
   */
  public abstract T convert(Object status);
}
