/*
 * Bundles several unrelated helpers into one class, each reading the same payload field as a
 * different type. One method checks a camera quirk to decide whether torch mode is used, one looks
 * up values in a map, one builds a JSON body for a three-D-Secure lookup and posts it, a group
 * writes arbitrary values as JSON for Sentry, and getValue serves a delegated property by
 * requesting an ImageLoader from a component. Each method casts payload to its own type, so a
 * method works only on an instance whose payload has that type. The specialised constructors fix
 * kind as 0, 4 or 5, but only toString reads it.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.util.cOm6;
import io.sentry.vendor.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing ReadOnlyProperty lets an instance back a Kotlin delegated property through
 * getValue.
 */
public final class PayloadHelper implements ReadOnlyProperty {
    /**
     * Read only by toString, where 2 means "return the payload as the string".
     */
    public final int kind;
    /**
     * Not final and typed as Object; its real type depends on the constructor used.
     */
    public Object payload;

    public PayloadHelper(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * The result is true only when a quirk is present and its extracted bits differ from 5. A
     * missing quirk gives false, and bits equal to 5 also give false. The result is logged every
     * time.
     */
    public boolean shouldUseFlashTorch() {
        boolean matches;
        boolean useTorch = false;
        TorchFlashRequiredFor3aUpdateQuirk torchFlashRequiredFor3aUpdateQuirk = (TorchFlashRequiredFor3aUpdateQuirk) this.payload;
        if (torchFlashRequiredFor3aUpdateQuirk != null) {
            if (Releasable.extractBits(torchFlashRequiredFor3aUpdateQuirk.C, 5) == 5) {
                matches = true;
            } else {
                matches = false;
            }
            if (!matches) {
                useTorch = true;
            }
        }
        Logger3.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + useTorch);
        return useTorch;
    }

    /**
     * Synchronized on this instance, so concurrent lookups run one at a time. It returns null for
     * an absent key and needs the HashMap payload set by the no-argument constructor.
     */
    public synchronized ResolvableNode lookup(String key) {
        return (ResolvableNode) ((HashMap) this.payload).get(key);
    }

    /**
     * Builds a JSON body and posts it to the lookup path for the payment method; for example, id
     * pm_1 gives /v1/payment_methods/pm_1/three_d_secure/lookup.
     */
    public void startLookup(PaymentRequest paymentRequest, String dfReferenceId, ThreeDSecureCallback threeDSecureCallback) {
        JSONObject additionalInfoJson;
        String path = "payment_methods/" + paymentRequest.paymentMethodId + "/three_d_secure/lookup";
        H01.F(path, "path");
        String url = "/v1/".concat(path);
        JSONObject request = new JSONObject();
        ParcelableConfig additionalInfo = paymentRequest.additionalInfo;
        // With no additional info, an empty object is still sent under additional_info and filled
        // later with the phone, shipping method, email and billing fields.
        if (additionalInfo == null) {
            additionalInfoJson = new JSONObject();
        } else {
            additionalInfoJson = new JSONObject();
            ParcelableData parcelableData = additionalInfo.parcelableData;
            // org.json putOpt does nothing when the value is null, so absent fields are left out
            // of the body rather than written as null.
            try {
                if (parcelableData != null) {
                    additionalInfoJson.putOpt("shipping_given_name", parcelableData.givenName);
                    additionalInfoJson.putOpt("shipping_surname", parcelableData.surname);
                    additionalInfoJson.putOpt("shipping_phone", parcelableData.phone);
                    additionalInfoJson.putOpt("shipping_line1", parcelableData.line1);
                    additionalInfoJson.putOpt("shipping_line2", parcelableData.line2);
                    additionalInfoJson.putOpt("shipping_line3", parcelableData.line3);
                    additionalInfoJson.putOpt("shipping_city", parcelableData.city);
                    additionalInfoJson.putOpt("shipping_state", parcelableData.state);
                    additionalInfoJson.putOpt("shipping_postal_code", parcelableData.postalCode);
                    additionalInfoJson.putOpt("shipping_country_code", parcelableData.countryCode);
                }
                additionalInfoJson.putOpt("shipping_method_indicator", additionalInfo.shippingMethodIndicator);
                additionalInfoJson.putOpt("product_code", additionalInfo.productCode);
                additionalInfoJson.putOpt("delivery_timeframe", additionalInfo.deliveryTimeframe);
                additionalInfoJson.putOpt("delivery_email", additionalInfo.deliveryEmail);
                additionalInfoJson.putOpt("reorder_indicator", additionalInfo.reorderIndicator);
                additionalInfoJson.putOpt("preorder_indicator", additionalInfo.preorderIndicator);
                additionalInfoJson.putOpt("preorder_date", additionalInfo.preorderDate);
                additionalInfoJson.putOpt("gift_card_amount", additionalInfo.giftCardAmount);
                additionalInfoJson.putOpt("gift_card_currency_code", additionalInfo.giftCardCurrencyCode);
                additionalInfoJson.putOpt("gift_card_count", additionalInfo.giftCardCount);
                additionalInfoJson.putOpt("account_age_indicator", additionalInfo.accountAgeIndicator);
                additionalInfoJson.putOpt("account_create_date", additionalInfo.accountCreateDate);
                additionalInfoJson.putOpt("account_change_indicator", additionalInfo.accountChangeIndicator);
                additionalInfoJson.putOpt("account_change_date", additionalInfo.accountChangeDate);
                additionalInfoJson.putOpt("account_pwd_change_indicator", additionalInfo.accountPwdChangeIndicator);
                additionalInfoJson.putOpt("account_pwd_change_date", additionalInfo.accountPwdChangeDate);
                additionalInfoJson.putOpt("shipping_address_usage_indicator", additionalInfo.shippingAddressUsageIndicator);
                additionalInfoJson.putOpt("shipping_address_usage_date", additionalInfo.shippingAddressUsageDate);
                additionalInfoJson.putOpt("transaction_count_day", additionalInfo.transactionCountDay);
                additionalInfoJson.putOpt("transaction_count_year", additionalInfo.transactionCountYear);
                additionalInfoJson.putOpt("add_card_attempts", additionalInfo.addCardAttempts);
                additionalInfoJson.putOpt("account_purchases", additionalInfo.accountPurchases);
                additionalInfoJson.putOpt("fraud_activity", additionalInfo.fraudActivity);
                additionalInfoJson.putOpt("shipping_name_indicator", additionalInfo.shippingNameIndicator);
                additionalInfoJson.putOpt("payment_account_indicator", additionalInfo.paymentAccountIndicator);
                additionalInfoJson.putOpt("payment_account_age", additionalInfo.paymentAccountAge);
                additionalInfoJson.putOpt("address_match", additionalInfo.addressMatch);
                additionalInfoJson.putOpt("account_id", additionalInfo.accountId);
                additionalInfoJson.putOpt("ip_address", additionalInfo.ipAddress);
                additionalInfoJson.putOpt("order_description", additionalInfo.orderDescription);
                additionalInfoJson.putOpt("tax_amount", additionalInfo.taxAmount);
                additionalInfoJson.putOpt("user_agent", additionalInfo.userAgent);
                additionalInfoJson.putOpt("authentication_indicator", additionalInfo.authenticationIndicator);
                additionalInfoJson.putOpt("installment", additionalInfo.installment);
                additionalInfoJson.putOpt("purchase_date", additionalInfo.purchaseDate);
                additionalInfoJson.putOpt("recurring_end", additionalInfo.recurringEnd);
                additionalInfoJson.putOpt("recurring_frequency", additionalInfo.recurringFrequency);
                additionalInfoJson.putOpt("sdk_max_timeout", additionalInfo.sdkMaxTimeout);
                additionalInfoJson.putOpt("work_phone_number", additionalInfo.workPhoneNumber);
            } catch (JSONException e) {
                // Keep whatever was added so far and continue with the request
            }
        }
        try {
            request.put("amount", paymentRequest.amount);
            // The same additionalInfoJson object is stored here and then changed further below;
            // those later entries still reach the body because the request is turned into a string
            // only after the try block.
            request.put("additional_info", additionalInfoJson);
            request.putOpt("account_type", paymentRequest.accountType);
            Boolean cardAdd = paymentRequest.cardAdd;
            // card_add is sent only when it is set; a null Boolean leaves the key out.
            if (cardAdd != null) {
                request.put("card_add", cardAdd);
            }
            HashMap customFields = paymentRequest.customFields;
            // custom_fields is left out both when the map is null and when it is empty.
            if (customFields != null && !customFields.isEmpty()) {
                request.put("custom_fields", new JSONObject(customFields));
            }
            additionalInfoJson.putOpt("mobile_phone_number", paymentRequest.mobilePhoneNumber);
            // Codes 1 to 6 become two-digit strings, for example 3 becomes "03". Any other value
            // passes null to putOpt, which adds nothing, so shipping_method is then absent.
            switch (paymentRequest.shippingMethod) {
                case 1:
                    additionalInfoJson.putOpt("shipping_method", "01");
                    break;
                case 2:
                    additionalInfoJson.putOpt("shipping_method", "02");
                    break;
                case 3:
                    additionalInfoJson.putOpt("shipping_method", "03");
                    break;
                case 4:
                    additionalInfoJson.putOpt("shipping_method", "04");
                    break;
                case 5:
                    additionalInfoJson.putOpt("shipping_method", "05");
                    break;
                case 6:
                    additionalInfoJson.putOpt("shipping_method", "06");
                    break;
                default:
                    additionalInfoJson.putOpt("shipping_method", null);
                    break;
            }
            additionalInfoJson.putOpt("email", paymentRequest.email);
            ParcelableData billingAddress = paymentRequest.billingAddress;
            if (billingAddress != null) {
                additionalInfoJson.putOpt("billing_given_name", billingAddress.givenName);
                additionalInfoJson.putOpt("billing_surname", billingAddress.surname);
                additionalInfoJson.putOpt("billing_line1", billingAddress.line1);
                additionalInfoJson.putOpt("billing_line2", billingAddress.line2);
                additionalInfoJson.putOpt("billing_line3", billingAddress.line3);
                additionalInfoJson.putOpt("billing_city", billingAddress.city);
                additionalInfoJson.putOpt("billing_state", billingAddress.state);
                additionalInfoJson.putOpt("billing_postal_code", billingAddress.postalCode);
                additionalInfoJson.putOpt("billing_country_code", billingAddress.countryCode);
                additionalInfoJson.putOpt("billing_phone_number", billingAddress.phone);
            }
            // Calling equals on the literal also handles a null version; df_reference_id is sent
            // only for version "2".
            if ("2".equals(paymentRequest.threeDsVersion)) {
                request.putOpt("df_reference_id", dfReferenceId);
            }
            request.put("challenge_requested", paymentRequest.challengeRequested);
            request.put("data_only_requested", paymentRequest.dataOnlyRequested);
            request.put("exemption_requested", paymentRequest.exemptionRequested);
            request.put("requested_exemption_type", paymentRequest.requestedExemptionType);
        } catch (JSONException e) {
            // Stop building; the request is sent with the fields added so far
        }
        String data = request.toString();
        // The caller's callback is wrapped before being passed to the post call together with the
        // URL and the serialized body.
        DurationFormatter2 callback = new DurationFormatter2(threeDSecureCallback);
        // This path needs the payload to be an HttpClient2.
        HttpClient2 httpClient = (HttpClient2) this.payload;
        H01.F(url, "url");
        H01.F(data, "data");
        HttpClient2.post(httpClient, url, data, callback);
    }

    /**
     * Only String keys are written; entries with any other key type are skipped along with their
     * values. Each value is written recursively through writeValue.
     */
    public void writeMap(JsonWriterWrapper wrapper, ILogger logger, Map<?, ?> map) throws IOException {
        wrapper.beginObject();
        for (Object key : map.keySet()) {
            if (key instanceof String) {
                wrapper.name((String) key);
                writeValue(wrapper, logger, map.get(key));
            }
        }
        wrapper.endObject();
    }

    /**
     * The opening bracket is written on the underlying JsonWriter directly. The writer's int array
     * Z is doubled when its count F reaches its length (for example 32 grows to 64); then 1 is
     * stored at index F and F is incremented before the bracket is written.
     */
    public void writeCollection(JsonWriterWrapper wrapper, ILogger logger, Collection<?> collection) throws IOException {
        JsonWriter writer = (JsonWriter) wrapper.delegate;
        writer.k();
        writer.Code();
        int size = writer.F;
        int[] stack = writer.Z;
        if (size == stack.length) {
            writer.Z = Arrays.copyOf(stack, size * 2);
        }
        writer.Z[writer.F] = 1;
        writer.F++;
        // 91 is the character code of '[', which pairs with the ']' passed to the closing call
        // after the items.
        writer.C.write(91);
        for (Object item : collection) {
            writeValue(wrapper, logger, item);
        }
        writer.Z(1, 2, ']');
    }

    /**
     * Picks a way to write the value by checking its runtime type in a fixed order. The order
     * decides overlaps: a JsonSerializable that is also a Collection or Map writes itself, and
     * Calendar and enums are tested only after the common types. Null is handed to the writer's B
     * call, and the method returns.
     */
    public void writeValue(JsonWriterWrapper wrapper, ILogger logger, Object value) throws IOException {
        JsonWriter writer = (JsonWriter) wrapper.delegate;
        if (value == null) {
            writer.B();
            return;
        }
        if (value instanceof Character) {
            // A Character is written as a one-character string.
            wrapper.value(Character.toString(((Character) value).charValue()));
        } else if (value instanceof String) {
            wrapper.value((String) value);
        } else if (value instanceof Boolean) {
            wrapper.value((Boolean) value);
        } else if (value instanceof Number) {
            wrapper.value((Number) value);
        } else if (value instanceof Date) {
            Date date = (Date) value;
            // If formatting fails, the error is logged at ERROR level and the writer's B call is
            // made instead, so the stream stays well-formed; the TimeZone branch below does the
            // same.
            try {
                wrapper.value(MiscUtils.formatIsoDate(date));
            } catch (Exception e) {
                logger.log(SentryLevel.ERROR, "Error when serializing Date", e);
                writer.B();
            }
        } else if (value instanceof TimeZone) {
            TimeZone timeZone = (TimeZone) value;
            try {
                wrapper.value(timeZone.getID());
            } catch (Exception e) {
                logger.log(SentryLevel.ERROR, "Error when serializing TimeZone", e);
                writer.B();
            }
        } else if (value instanceof JsonSerializable) {
            ((JsonSerializable) value).serialize(wrapper, logger);
        } else if (value instanceof Collection) {
            writeCollection(wrapper, logger, (Collection) value);
        } else if (value.getClass().isArray()) {
            // An object array is wrapped as a list and written like any collection.
            writeCollection(wrapper, logger, Arrays.asList((Object[]) value));
        } else if (value instanceof Map) {
            writeMap(wrapper, logger, (Map) value);
        } else if (value instanceof Locale) {
            wrapper.value(value.toString());
        } else if (value instanceof AtomicIntegerArray) {
            AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) value;
            Charset charset = cOm6.C;
            // The atomic array is copied element by element into a list of Integers; for example,
            // the elements 3 and 7 are written as a JSON array holding 3 and 7.
            ArrayList arrayList = new ArrayList(atomicIntegerArray.length());
            int length = atomicIntegerArray.length();
            for (int i = 0; i < length; i++) {
                arrayList.add(Integer.valueOf(atomicIntegerArray.get(i)));
            }
            writeCollection(wrapper, logger, arrayList);
        } else if (value instanceof AtomicBoolean) {
            wrapper.value(((AtomicBoolean) value).get());
        } else if (value instanceof URI) {
            wrapper.value(value.toString());
        } else if (value instanceof InetAddress) {
            wrapper.value(value.toString());
        } else if (value instanceof UUID) {
            wrapper.value(value.toString());
        } else if (value instanceof Currency) {
            wrapper.value(value.toString());
        } else if (value instanceof Calendar) {
            // A Calendar is first turned into a map by the utility, then written as a JSON object.
            writeMap(wrapper, logger, cOm6.C((Calendar) value));
        } else if (value.getClass().isEnum()) {
            // An enum constant declared with its own class body reports false for isEnum and falls
            // through to the converter branch.
            wrapper.value(value.toString());
        } else {
            try {
                // Any other type is converted by the ObjectConverter payload and the result is
                // written again through this same dispatch. If the conversion throws, the error is
                // logged and the placeholder string "[OBJECT]" is written.
                writeValue(wrapper, logger, ((ObjectConverter) this.payload).convert(logger, value));
            } catch (Exception e) {
                logger.log(SentryLevel.ERROR, "Failed serializing unknown object.", e);
                wrapper.value("[OBJECT]");
            }
        }
    }

    public PayloadHelper() {
        // This instance is meant for lookup, which needs the HashMap payload.
        this.kind = 4;
        this.payload = new HashMap<>();
    }

    public PayloadHelper(int i) {
        // kind is always 0 here whatever the argument is; the argument goes only to the
        // ObjectConverter used by writeValue.
        this.kind = 0;
        this.payload = new ObjectConverter(i, 0);
    }

    public PayloadHelper(ConfigurationContentLoader configurationContentLoader) {
        this.kind = 5;
        // The quirk is taken from the loader; shouldUseFlashTorch treats a null quirk as false.
        this.payload = (TorchFlashRequiredFor3aUpdateQuirk) configurationContentLoader.provide(TorchFlashRequiredFor3aUpdateQuirk.class);
    }

    @Override
    public Object getValue(Object obj, KProperty property) {
        // Both arguments are passed only to these H01.F calls and are otherwise ignored.
        H01.F(obj, "<unused var>");
        H01.F(property, "<unused var>");
        NetworkClient component = ((SerializableTypeRegistry) this.payload).getComponent();
        g61 kotlinClass = F62.C.Code(ImageLoader.class);
        SerializableTypeRegistry.INSTANCE.getClass();
        // The key is built from the Java class when the Kotlin class of ImageLoader is among the
        // supported types, and from the Kotlin class otherwise; the component then resolves that
        // key.
        Key3 key = SerializableTypeRegistry.SUPPORTED_TYPES.contains(kotlinClass)
                ? new Key3.FromJavaClass(F62.Code(ImageLoader.class))
                : new Key3.FromKClass(kotlinClass);
        return ((Component) component).request(key).get();
    }

    @Override
    public String toString() {
        // Kind 2 returns the payload cast to String, so a null payload gives null and a payload of
        // another type throws ClassCastException. Every other kind uses the default Object string.
        switch (this.kind) {
            case 2:
                return (String) this.payload;
            default:
                return super.toString();
        }
    }
}
