package unnamed;

public final class OpaqueKey2 {

    // Both methods always throw; instances are not meant to be hashed or compared.
    @Override
    public final int hashCode() {


        // throw null raises a NullPointerException in the caller.
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {

        throw null;
    }
}
