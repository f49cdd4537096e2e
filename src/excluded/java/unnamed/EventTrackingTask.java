/*
 * Turns one queued tracker event into a key-value payload and hands it to the emitter. run()
 * builds the payload step by step. It first adds base fields, subject data and the platform name.
 * Plugin decorators then add values to the event's context. Application, device, location, GDPR
 * and plugin entities are attached next. The event data and entities are encoded, and filter
 * plugins may drop the whole event. The event's context map and entity list are changed in place,
 * so the order of these stages decides what ends up encoded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class EventTrackingTask implements Runnable {
	public final Tracker tracker;
	public final ValueHolder4 event;
	public final ListenerRegistry2 callback;

	public EventTrackingTask(Tracker tracker, ValueHolder4 event, ListenerRegistry2 callback) {
		this.tracker = tracker;
		this.event = event;
		this.callback = callback;
	}

	@Override
	public final void run() {
		Unit tracked = null;
		Tracker tracker = this.tracker;
		ValueHolder4 event = this.event;
		ListenerRegistry2 callback = this.callback;
		// event.value must hold a TrackerEvent. Its context map and entity list are changed by the
		// stages below, so decorator values and entities added here become part of the encoded
		// data.
		TrackerEvent protoObject = (TrackerEvent) event.value;
		PayloadBuilder payload = new PayloadBuilder();
		// For the install event, parentId replaces the device timestamp and is then cleared, so no
		// "ttm" is sent. For example, parentId 1700 gives dtm "1700" and no ttm.
		if (Intrinsics.areEqual(protoObject.description, "iglu:com.snowplowanalytics.mobile/application_install/jsonschema/1-0-0")) {
			Number parentId = protoObject.parentId;
			if (parentId != null) {
				protoObject.timestamp = parentId.longValue();
			}

			protoObject.parentId = null;
		}

		payload.add("eid", protoObject.id.toString());
		payload.add("dtm", String.valueOf(protoObject.timestamp));
		Number trueTimestamp = protoObject.parentId;
		if (trueTimestamp != null) {
			payload.add("ttm", String.valueOf(trueTimestamp.longValue()));
		}

		payload.add("aid", tracker.appId);
		payload.add("tna", "Northwind");
		payload.add("tv", tracker.trackerVersion);
		SubjectPayloadBuilder subject = tracker.subject;
		if (subject != null) {
			boolean useAnon = tracker.anonymise;
			HashMap subjectData = (HashMap) subject.target;
			if (useAnon) {
				// Anonymising works on a copy, so the subject's shared map keeps its identifiers
				// for later events. The four identifier keys below are then removed from the copy
				// only.
				subjectData = new HashMap<>(subjectData);
				subjectData.remove("uid");
				subjectData.remove("duid");
				subjectData.remove("tnuid");
				subjectData.remove("ip");
			}
			payload.addAll(new HashMap<>(subjectData));
		}

		String platformName;
		// Platform codes 1 to 8 map to short names; for example, 2 gives "mob". Any other code
		// throws before anything is queued.
		switch (tracker.platform) {
			case 1:
				platformName = "web";
				break;
			case 2:
				platformName = "mob";
				break;
			case 3:
				platformName = "pc";
				break;
			case 4:
				platformName = "srv";
				break;
			case 5:
				platformName = "app";
				break;
			case 6:
				platformName = "tv";
				break;
			case 7:
				platformName = "cnsl";
				break;
			case 8:
				platformName = "iot";
				break;
			default:
				throw null;
		}

		payload.add("p", platformName);
		// Custom events use fallbackName as the event type. All other events are sent as "ue", and
		// their data is wrapped in the envelope built further down.
		if (protoObject.isCustomEvent) {
			payload.add("e", protoObject.fallbackName);
		} else {
			payload.add("e", "ue");
		}

		// Plugins may add values to the event payload
		PluginRegistry decoratorRegistry = tracker.plugins;
		// Decorators are looked up by description only, with event-specific plugins ahead of "*"
		// plugins, all under the registry lock. A plugin runs only if it has a state key, and it
		// receives the resolved state for that key or null.
		synchronized (decoratorRegistry) {
			LinkedList<EventPlugin> candidates = new LinkedList<>();
			List<EventPlugin> specific = decoratorRegistry.decorators.get(protoObject.description);
			if (specific != null) {
				candidates.addAll(specific);
			}

			List<EventPlugin> global = decoratorRegistry.decorators.get("*");
			if (global != null) {
				candidates.addAll(global);
			}

			for (EventPlugin plugin : candidates) {
				String stateKey = decoratorRegistry.stateKeys.get(plugin);
				if (stateKey != null) {
					ResolvableNode node = protoObject.context.lookup(stateKey);
					Map<String, Object> values = plugin.decorate(protoObject, node == null ? null : node.resolve());
					if (values != null) {
						for (Map.Entry<String, Object> entry : values.entrySet()) {
							String key = entry.getKey();
							Object entryValue = entry.getValue();
							// A key is set only when it is absent or null, so existing event data
							// and earlier plugins win. For example, if the event already has
							// "url", a plugin's "url" is dropped.
							if (protoObject.context().get(key) == null) {
								protoObject.context().put(key, entryValue);
							}
						}
					}
				}
			}
		}

		// The application entity carries the version name and build code. It is skipped when
		// versionName is null, and a missing package is only logged.
		if (tracker.applicationContextEnabled) {
			Context context = tracker.context;
			SchemaData applicationContext;
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				String versionName = packageInfo.versionName;
				String versionCode = String.valueOf(packageInfo.getLongVersionCode());
				if (versionName != null) {
					HashMap<String, Object> applicationData = new HashMap<>();
					PrefsHelper.addToMap("version", versionName, applicationData);
					PrefsHelper.addToMap("build", versionCode, applicationData);
					applicationContext = new SchemaData("iglu:com.snowplowanalytics.mobile/application/jsonschema/1-0-0", applicationData);
				} else {
					applicationContext = null;
				}
			} catch (PackageManager.NameNotFoundException e) {
				LogHelper.error(PrefsHelper.TAG, "Failed to find application context: %s", e.getMessage());
				applicationContext = null;
			}

			if (applicationContext != null) {
				protoObject.addEntity(applicationContext);
			}
		}

		if (tracker.platformContextEnabled) {
			PlatformInfo platformInfo = tracker.platformContext;
			boolean useAnon = tracker.anonymise;
			// The check and the refresh happen together under the PlatformInfo lock. Each part
			// refreshes once its interval has passed; for example, last refresh 1000, interval 500
			// and now 1600 trigger a refresh.
			synchronized (platformInfo) {
				long currentTime = System.currentTimeMillis();
				if (currentTime - platformInfo.lastPrimaryRefresh >= platformInfo.primaryRefreshInterval) {
					platformInfo.refreshPrimary();
				}

				if (currentTime - platformInfo.lastSecondaryRefresh >= platformInfo.secondaryRefreshInterval) {
					platformInfo.refreshSecondary();
				}
			}

			SchemaData mobileContext;
			// The mobile entity needs all four OS and device keys. When anonymising, "androidIdfa"
			// is removed from a copy, so the shared platform map stays intact.
			if (!PrefsHelper.mapHasKeys(platformInfo.data, "osType", "osVersion", "deviceManufacturer", "deviceModel")) {
				mobileContext = null;
			} else if (useAnon && platformInfo.data.containsKey("androidIdfa")) {
				HashMap doneData = new HashMap<>(platformInfo.data);
				doneData.remove("androidIdfa");
				mobileContext = new SchemaData("iglu:com.snowplowanalytics.snowplow/mobile_context/jsonschema/1-0-3", doneData);
			} else {
				mobileContext = new SchemaData("iglu:com.snowplowanalytics.snowplow/mobile_context/jsonschema/1-0-3", platformInfo.data);
			}

			if (mobileContext != null) {
				protoObject.addEntity(mobileContext);
			}
		}

		// Service events skip the geolocation and GDPR entities.
		if (!protoObject.isService) {
			if (tracker.geoLocationContextEnabled) {
				Context context = tracker.context;
				String provider = "network";
				Object systemService = context.getSystemService("location");
				Location lastKnownLocation = null;
				LocationManager manager = systemService instanceof LocationManager ? (LocationManager) systemService : null;
				try {
					// The provider is gps if enabled, then network if enabled, else the first
					// enabled provider. With no LocationManager or no enabled provider, the
					// provider is null and no location is read.
					if (manager != null && manager.isProviderEnabled("gps")) {
						provider = "gps";
					} else if (manager == null || !manager.isProviderEnabled("network")) {
						List<String> providers = manager != null ? manager.getProviders(true) : null;
						provider = providers != null && providers.size() > 0 ? providers.get(0) : null;
					}

					if (provider != null && provider.length() > 0 && manager != null) {
						lastKnownLocation = manager.getLastKnownLocation(provider);
					}
				} catch (SecurityException e) {
					LogHelper.error(PrefsHelper.TAG, "Exception occurred when retrieving location: %s", e.toString());
				}

				SchemaData geoContext;
				if (lastKnownLocation != null) {
					HashMap<String, Object> locationData = new HashMap<>();
					PrefsHelper.addToMap("latitude", lastKnownLocation.getLatitude(), locationData);
					PrefsHelper.addToMap("longitude", lastKnownLocation.getLongitude(), locationData);
					PrefsHelper.addToMap("altitude", lastKnownLocation.getAltitude(), locationData);
					PrefsHelper.addToMap("latitudeLongitudeAccuracy", lastKnownLocation.getAccuracy(), locationData);
					PrefsHelper.addToMap("speed", lastKnownLocation.getSpeed(), locationData);
					PrefsHelper.addToMap("bearing", lastKnownLocation.getBearing(), locationData);
					// The timestamp is the time this task runs, not the time of the location fix.
					PrefsHelper.addToMap("timestamp", System.currentTimeMillis(), locationData);
					// The entity is added only when both latitude and longitude made it into the
					// map.
					if (PrefsHelper.mapHasKeys(locationData, "latitude", "longitude")) {
						geoContext = new SchemaData("iglu:com.snowplowanalytics.snowplow/geolocation_context/jsonschema/1-1-0", locationData);
					} else {
						geoContext = null;
					}
				} else {
					geoContext = null;
				}

				if (geoContext != null) {
					protoObject.addEntity(geoContext);
				}
			}

			RequestArgs gdpr = tracker.gdprContext;
			if (gdpr != null) {
				HashMap<String, Object> gdprData = new HashMap<>();
				String basis = gdpr.basis.toString();
				Locale locale = Locale.getDefault();
				// The basis enum text is lowercased with the default locale before it is stored.
				String lowerBasis = basis.toLowerCase(locale);
				gdprData.put("basisForProcessing", lowerBasis);
				gdprData.put("documentId", gdpr.documentId);
				gdprData.put("documentVersion", gdpr.second);
				gdprData.put("documentDescription", gdpr.third);
				protoObject.addEntity(new SchemaData("iglu:com.snowplowanalytics.snowplow/gdpr/jsonschema/1-0-0", gdprData));
			}
		}

		// Plugins may contribute further entities
		PluginRegistry entityRegistry = tracker.plugins;
		// Entity providers are keyed by description, falling back to fallbackName when that is
		// null. Results are collected under the lock and attached to the event only after the lock
		// is released.
		LinkedList<SchemaData> contexts;
		synchronized (entityRegistry) {
			String name = protoObject.description;
			if (name == null) {
				name = protoObject.fallbackName;
			}

			contexts = new LinkedList<>();
			LinkedList<EventPlugin> specific = new LinkedList<>();
			List<EventPlugin> hooks = entityRegistry.entityProviders.get(name);
			if (hooks != null) {
				specific.addAll(hooks);
			}

			hooks = entityRegistry.entityProviders.get("*");
			if (hooks != null) {
				specific.addAll(hooks);
			}

			for (EventPlugin plugin : specific) {
				String stateKey = entityRegistry.stateKeys.get(plugin);
				if (stateKey != null) {
					ResolvableNode node = protoObject.context.lookup(stateKey);
					List<SchemaData> result = plugin.entities(protoObject, node == null ? null : node.resolve());
					if (result != null) {
						contexts.addAll(result);
					}
				}
			}
		}

		for (SchemaData entity : contexts) {
			protoObject.addEntity(entity);
		}

		// Custom events put their context map straight into the payload. Other events with a
		// description are wrapped as schema plus data inside the unstructured-event envelope,
		// under "ue_px" or "ue_pr" depending on the base64 flag. A non-custom event with a null
		// description adds no event data.
		boolean encodeBase64 = tracker.base64Encoded;
		if (protoObject.isCustomEvent) {
			payload.addAll(protoObject.context());
		} else {
			String schema = protoObject.description;
			if (schema != null) {
				Map<String, Object> data = protoObject.context();
				SchemaData eventData = new SchemaData(schema, data);
				HashMap event2 = new HashMap<>();
				event2.put("schema", "iglu:com.snowplowanalytics.snowplow/unstruct_event/jsonschema/1-0-0");
				event2.put("data", eventData.map);
				payload.addEncoded(event2, encodeBase64, "ue_px", "ue_pr");
			}
		}

		boolean encodeContexts = tracker.base64Encoded;
		// Every entity gathered so far, including plugin entities, goes into one contexts envelope
		// under "cx" or "co". With no entities, neither key is set.
		if (!((ArrayList) protoObject.getEntities()).isEmpty()) {
			LinkedList data = new LinkedList<>();
			for (SchemaData entity : (ArrayList<SchemaData>) protoObject.getEntities()) {
				data.add(entity.map);
			}

			payload.addEncoded(new SchemaData("iglu:com.snowplowanalytics.snowplow/contexts/jsonschema/1-0-1", data).map, encodeContexts, "cx", "co");
		}

		PluginRegistry filterRegistry = tracker.plugins;
		// Filters run only after the payload is complete. The first plugin returning Boolean.FALSE
		// nulls the payload, and the labelled break skips URL handling. A null or true result
		// keeps the event.
		filtering: {
			synchronized (filterRegistry) {
				String name = protoObject.description;
				if (name == null) {
					name = protoObject.fallbackName;
				}

				LinkedList<EventPlugin> candidates = new LinkedList<>();
				List<EventPlugin> hooks = filterRegistry.filters.get(name);
				if (hooks != null) {
					candidates.addAll(hooks);
				}

				hooks = filterRegistry.filters.get("*");
				if (hooks != null) {
					candidates.addAll(hooks);
				}

				for (EventPlugin plugin : candidates) {
					String stateKey = filterRegistry.stateKeys.get(plugin);
					if (stateKey != null) {
						ResolvableNode node = protoObject.context.lookup(stateKey);
						if (node != null) {
							node.resolve();
						}

						if (Intrinsics.areEqual(plugin.filter(protoObject), Boolean.FALSE)) {
							payload = null;
							break filtering;
						}
					}
				}
			}

			if (!protoObject.isCustomEvent) {
				String referrer;
				String url;
				// For deep-link events, url and referrer are taken from the context only when they
				// are strings. They are sanitised before being added as "url" and "refr".
				if (Intrinsics.areEqual(protoObject.description, "iglu:com.snowplowanalytics.mobile/deep_link_received/jsonschema/1-0-0")) {
					Object urlValue = protoObject.context().get("url");
					if (urlValue instanceof String) {
						url = (String) urlValue;
					} else {
						url = null;
					}

					Object referrerValue = protoObject.context().get("referrer");
					if (referrerValue instanceof String) {
						referrer = (String) referrerValue;
					} else {
						referrer = null;
					}
				} else {
					if (Intrinsics.areEqual(protoObject.description, "iglu:com.snowplowanalytics.mobile/screen_view/jsonschema/1-0-0")) {
						for (SchemaData entity : (ArrayList<SchemaData>) protoObject.getEntities()) {
							if (entity instanceof PlaceholderViewHolder) {
								throw null;
							}
						}
					}

					referrer = null;
					url = null;
				}

				if (url != null) {
					payload.add("url", PrefsHelper.sanitizeUrl(url));
				}

				if (referrer != null) {
					payload.add("refr", PrefsHelper.sanitizeUrl(referrer));
				}
			}
		}

		// A kept payload is queued as an EmitterTask on the emitter's executor. The callback is
		// then told the event was processed, and plugins are notified after that.
		if (payload != null) {
			LogHelper.debug("SO2", "Adding new payload to event storage: %s", payload);
			Emitter emitter = tracker.emitter;
			EmitterTask task = new EmitterTask(emitter, 1, payload);
			CoroutineUtils3.submit(false, emitter.executorTag, task);
			callback.onEventProcessed(tracker);
			tracker.plugins.notifyTracked((EventInfo) event.value);
			tracked = Unit.INSTANCE;
		}

		// A filtered event is logged by id and is still reported to the callback, so the callback
		// runs on both normal outcomes.
		if (tracked == null) {
			LogHelper.info("SO2", "Event not tracked due to filtering: %s", ((TrackerEvent) event.value).id);
			callback.onEventProcessed(tracker);
		}
	}
}
