/*
 * Holds one geolocation result in final fields: accuracy radius, coordinates, postal code, time
 * zone, and nested City, Country and Continent objects plus a list of subdivisions. The nested
 * classes are small value types with field-by-field equals, a 31-based hashCode and a
 * Name(field=value) toString, so the outer equals, hashCode and toString delegate to them.
 * Constructors validate nothing, and equals dereferences each reference field of this object, so
 * those fields are expected to be non-null.
 */
package unnamed;

import java.util.LinkedList;

public final class IpLocation {
    public final int accuracyRadius;
    public final City city;
    public final Continent continent;
    public final Country country;
    public final double latitude;
    public final double longitude;
    public final String postalCode;
    /**
     * Raw LinkedList, so the element type is not checked; equals and hashCode use the list's own
     * ordered, element-by-element comparison.
     */
    public final LinkedList subdivisions;
    public final String timezone;

    /**
     * Parameter order differs from field order: coordinates, postal code and time zone come before
     * city, country, continent and subdivisions. The caller's list reference is stored as given,
     * not copied.
     */
    public IpLocation(int accuracyRadius, double latitude, double longitude, String postalCode, String timezone, City city, Country country, Continent continent, LinkedList subdivisions) {
        this.accuracyRadius = accuracyRadius;
        this.latitude = latitude;
        this.longitude = longitude;
        this.postalCode = postalCode;
        this.timezone = timezone;
        this.city = city;
        this.country = country;
        this.continent = continent;
        this.subdivisions = subdivisions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IpLocation)) {
            return false;
        }
        IpLocation iplocation = (IpLocation) obj;
        // Doubles go through Double.compare rather than ==, so NaN matches NaN and 0.0 differs
        // from -0.0. A null reference field on this side throws NullPointerException instead of
        // returning false.
        return this.accuracyRadius == iplocation.accuracyRadius && Double.compare(this.latitude, iplocation.latitude) == 0 && Double.compare(this.longitude, iplocation.longitude) == 0 && this.postalCode.equals(iplocation.postalCode) && this.timezone.equals(iplocation.timezone) && this.city.equals(iplocation.city) && this.country.equals(iplocation.country) && this.continent.equals(iplocation.continent) && this.subdivisions.equals(iplocation.subdivisions);
    }

    @Override
    public final int hashCode() {
        // The seed is accuracyRadius times 31, because Integer.hashCode returns the int itself, so
        // a radius of 50 gives 1550; MultiTypeHandler.combineHash then mixes latitude into it.
        int latitudeHash = MultiTypeHandler.combineHash(this.latitude, Integer.hashCode(this.accuracyRadius) * 31, 31);
        // Longitude, postal code, time zone and the city's name are folded in turn, each with 31
        // as the multiplier argument; the city contributes only through name, its single field.
        int hash = HashHelper.hashCombine(HashHelper.hashCombine(HashHelper.hashCombine(MultiTypeHandler.combineHash(this.longitude, latitudeHash, 31), 31, this.postalCode), 31, this.timezone), 31, this.city.name);
        // Country, continent and subdivisions are added Horner-style: subdivisions + 31 *
        // (continent + 31 * (country + hash)).
        return this.subdivisions.hashCode() + ((this.continent.hashCode() + ((this.country.hashCode() + hash) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Output lists the fields in constructor order, with nested objects printed by their own
        // toString and the list in its standard bracketed form.
        StringBuilder sb = new StringBuilder("IpLocation(accuracyRadius=");
        sb.append(this.accuracyRadius);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", postalCode=");
        sb.append(this.postalCode);
        sb.append(", timezone=");
        sb.append(this.timezone);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", continent=");
        sb.append(this.continent);
        sb.append(", subdivisions=");
        sb.append(this.subdivisions);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Equality goes through H01.C on the name, and the hash is the name's own hash, so name must
     * be non-null whenever it is hashed.
     */
    public static final class City {
        public final String name;

        public City(String name) {
            this.name = name;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof City)) {
                return false;
            }
            City other = (City) obj;
            if (!H01.C(this.name, other.name)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.name.hashCode();
        }

        @Override
        public final String toString() {
            return StringBuilders.appendClosing(new StringBuilder("City(name="), this.name, ')');
        }
    }

    /**
     * Two instances are equal only when H01.C accepts both the codes and the names, checked code
     * first.
     */
    public static final class Continent {
        public final String code;
        public final String name;

        public Continent(String code, String name) {
            this.code = code;
            this.name = name;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Continent)) {
                return false;
            }
            Continent other = (Continent) obj;
            String otherCode = other.code;
            if (!H01.C(this.code, otherCode)) {
                return false;
            }
            if (!H01.C(this.name, other.name)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hash is 31 * code hash + name hash; code "A" (hash 65) and name "B" (hash 66) give
            // 65 * 31 + 66 = 2081. Both strings must be non-null.
            int codeHash = this.code.hashCode() * 31;
            return this.name.hashCode() + codeHash;
        }

        @Override
        public final String toString() {
            return StringBuilders.appendClosing(new StringBuilder("Continent(code=").append(this.code).append(", name="), this.name, ')');
        }
    }

    /**
     * Same shape and rules as Continent, but the instanceof check keeps a Country from ever
     * equalling a Continent with the same code and name.
     */
    public static final class Country {
        public final String code;
        public final String name;

        public Country(String code, String name) {
            this.code = code;
            this.name = name;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Country)) {
                return false;
            }
            Country other = (Country) obj;
            String otherCode = other.code;
            if (!H01.C(this.code, otherCode)) {
                return false;
            }
            if (!H01.C(this.name, other.name)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int codeHash = this.code.hashCode() * 31;
            return this.name.hashCode() + codeHash;
        }

        @Override
        public final String toString() {
            return StringBuilders.appendClosing(new StringBuilder("Country(code=").append(this.code).append(", name="), this.name, ')');
        }
    }

    /**
     * Uses the same equality and 31-based hash scheme as Country, keyed on isoCode instead of
     * code; IpLocation does not enforce that its subdivisions list holds these.
     */
    public static final class Subdivisions {
        public final String isoCode;
        public final String name;

        public Subdivisions(String isoCode, String name) {
            this.isoCode = isoCode;
            this.name = name;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Subdivisions)) {
                return false;
            }
            Subdivisions other = (Subdivisions) obj;
            String otherIsoCode = other.isoCode;
            if (!H01.C(this.isoCode, otherIsoCode)) {
                return false;
            }
            if (!H01.C(this.name, other.name)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int isoCodeHash = this.isoCode.hashCode() * 31;
            return this.name.hashCode() + isoCodeHash;
        }

        @Override
        public final String toString() {
            return StringBuilders.appendClosing(new StringBuilder("Subdivisions(isoCode=").append(this.isoCode).append(", name="), this.name, ')');
        }
    }
}
