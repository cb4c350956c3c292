/*
 * Base class for identifiers wrapping a single string that Checks.validate checks at construction.
 * Equality, hashing and toString all derive from that string.
 */
package ir.tapsell.plus;

public abstract class NamedId {

    public final String id;

    public NamedId(String id) {
        Checks.validate(id);
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Requires the exact same runtime class, so two different subclasses sharing an id are
        // never equal.
        if (getClass() != obj.getClass()) {
            return false;
        }

        NamedId other = (NamedId) obj;
        // Handles a null id, which equals only another null id.
        if (id == null) {
            return other.id == null;
        }

        return id.equals(other.id);
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return id;
    }
}
