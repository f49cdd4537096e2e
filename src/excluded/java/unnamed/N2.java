/*
 * Describes a callable reference by its receiver, owner class, name, signature, arity and flags,
 * and compares and hashes by all of them. The six-argument constructor unpacks the flags argument,
 * and the five-argument one passes Tz.NO_RECEIVER as the receiver. getOwner turns the owner class
 * into a DeclarationContainer through one of two F62.C lookups, picked by isTopLevel.
 */
package unnamed;

import java.io.Serializable;

public class N2 implements ArityFunction2, Serializable {
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;
    private final int arity;
    private final int flags;

    public N2(int arity, Class owner, String name, String signature, int flags) {
        this(arity, Tz.NO_RECEIVER, owner, name, signature, flags);
    }

    public int getArity() {
        return this.arity;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof N2)) {
            return false;
        } else {
            N2 other = (N2)obj;
            // name and signature are compared with equals(), so both must be non-null on this
            // object. receiver and owner go through H01.C instead.
            return this.isTopLevel == other.isTopLevel && this.arity == other.arity && this.flags == other.flags && H01.C(this.receiver, other.receiver) && H01.C(this.owner, other.owner) && this.name.equals(other.name) && this.signature.equals(other.signature);
        }
    }

    public int hashCode() {
        Object receiver = this.receiver;
        // Uses the same seven values as equals, so equal objects get equal hashes. A null receiver
        // or owner adds 0.
        int result = (receiver != null ? receiver.hashCode() : 0) * 31;
        Class owner = this.owner;
        result = (result + (owner != null ? owner.hashCode() : 0)) * 31;
        result = HashCodes.combine(HashCodes.combine(result, 31, this.name), 31, this.signature);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return ((result + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    public String toString() {
        return F62.C.d(this);
    }

    public N2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // the lowest bit marks a top-level owner, the rest are the flags
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        // Example: flags 5 (binary 101) sets isTopLevel to true and stores 2 here.
        this.flags = flags >> 1;
    }

    public DeclarationContainer getOwner() {
        Class ownerClass = this.owner;
        DeclarationContainer result;
        // With no owner class there is nothing to look up, so the result is null.
        if (ownerClass == null) {
            result = null;
        } else if (this.isTopLevel) {
            result = F62.C.Z(ownerClass);
        } else {
            result = F62.C.Code(ownerClass);
        }

        return result;
    }
}
